/*
 * Shows scores and statistics: a header, a two-column table of rows inside a 240x200 scroll pane,
 * a row of two tab buttons, and a back button. show() asks the game's parseInterface to update
 * high scores, rebuilds the stage with create(), and then calls switchTab("local"). switchTab
 * stores the chosen scale, rebuilds the two tab buttons in buttonHolder and the sHolder group, and
 * fills the table through switchScroller. Each tab's listener passes its actor name to
 * switchScroller. switchScroller uses the current scale to choose a filler: personal scores or
 * combined stats for "local", and day or all-time score lists for "global". The stage, table, pane
 * and styles are static fields that every create() call replaces.
 */
package com.ixrirex.polarhop.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.ixrirex.polarhop.PHHelpers.Assets;
import com.ixrirex.polarhop.PHHelpers.GameSettings;
import com.ixrirex.polarhop.PolarHop;

import java.util.ArrayList;

public class Stats implements Screen {
    private PolarHop myGame;
    private OrthographicCamera myCam;
    private static Stage stage;
    private static Table table;
    private Table buttonHolder;
    private Table selectionScaleHolder;
    private static Skin uiskin;
    private Table titleHolder;
    /**
     * Created once in the constructor and cleared on each tab switch; create() limits it to one
     * checked button, so the tab buttons behave as radio buttons.
     */
    private static ButtonGroup<TextButton> sHolder;
    private static TextButton.TextButtonStyle style, sStyle;
    private Label.LabelStyle tableDark, tableLight;
    /**
     * Holds the last query passed to switchTab and selects which branch switchScroller uses.
     */
    private static String selectionScale;
    private static ButtonGroup<TextButton> lvg;
    private static ScrollPane pane;
    private ScrollPane.ScrollPaneStyle paneStyle;
    private Table container;


    public Stats(PolarHop myGame){
        this.myGame = myGame;
        // The skin is loaded once per instance and released only in dispose().
        uiskin = new Skin(Gdx.files.internal("data/uiskin.json"));
        myCam = myGame.myCam;
        sHolder = new ButtonGroup<TextButton>();
        create();
    }

    /**
     * textBlob is a flat list of pairs: an entry at each even index and its value at the next odd
     * index, so every two items make one row. Shading changes every four items, so rows alternate
     * light and dark. The rank is i/2 + 1: i=0 gives 1 and i=2 gives 2. The rank is computed only
     * for even indices, so it matches the row number.
     */
    public void setButtons(ArrayList<String> textBlob){
        table.clear();
        for (int i = 0, len = textBlob.size(); i < len; i++) {
            Label label = null;
            if (i%4 == 0)
            {
                label = new Label("  " + (i/2 + 1) + ". " + textBlob.get(i), tableLight);
            }
            else if (i%4 == 1)
            {
                label = new Label(textBlob.get(i), tableLight);
            }
            else if (i%4 == 2)
            {
                label = new Label("  " + (i/2 + 1) + ". " + textBlob.get(i), tableDark);
            }
            else if (i%4 == 3)
            {
                label = new Label(textBlob.get(i), tableDark);
            }
            // The negative top and bottom padding overlaps neighbouring cells by 2 units each, so
            // the row backgrounds meet without gaps.
            table.add(label).width(120).height(30).padTop(-2).padBottom(-2);
            if (i%2 == 1)
            {
                // An odd index ends a pair, so the value is centred and the row is closed.
                label.setAlignment(Align.center);
                table.row();
            }
            else
            {
                label.setAlignment(Align.left);
            }
        }
    }

    /**
     * Adds one row per score with rank i + 1 and alternates shading by parity. The loop stops at
     * the first zero, so [50, 30, 0, 10] shows only two rows.
     */
    public void setPersonalButtons(ArrayList<Integer> scores)
    {
        table.clear();
        for (int i = 0, len = scores.size(); i < len; i++){
            if (scores.get(i) != 0) {
                Label l;
                if (i % 2 == 0) {
                    l = new Label("  " + (i + 1) + ". ", tableLight);
                } else {
                    l = new Label("  " + (i + 1) + ". ", tableDark);
                }
                l.setAlignment(Align.left);
                table.add(l).width(120).height(30).padTop(-2).padBottom(-2);
                if (i % 2 == 0)
                {
                    l = new Label(String.valueOf(scores.get(i)), tableLight);
                }
                else
                {
                    l = new Label(String.valueOf(scores.get(i)), tableDark);
                }
                l.setAlignment(Align.center);
                table.add(l).width(120).height(30).padTop(-2).padBottom(-2);
                table.row();
            }
            else
            {
                break;
            }
        }
    }

    /**
     * Reads fixed indices 0 to 8, so the list must hold at least nine values or ArrayList.get
     * throws. The more deeply indented labels, indices 3 to 7, are shown as a breakdown beneath
     * Total Deaths, and the rows alternate light and dark.
     */
    public void setPersonalStatButtons(ArrayList<Integer> stats)
    {
        table.clear();
        Label l;
        l = new Label("  Total Distance:", tableLight);
        l.setAlignment(Align.left);
        table.add(l).width(120).height(30).padTop(-2).padBottom(-2);
        // Values above 100000 are shown in thousands using integer division: 123456 shows as
        // "123k", while exactly 100000 is shown in full.
        if (stats.get(0) > 100000)
        {
            l = new Label(String.valueOf(stats.get(0) / 1000) + "k", tableLight);
        }
        else
        {
            l = new Label(String.valueOf(stats.get(0)), tableLight);
        }
        l.setAlignment(Align.center);
        table.add(l).width(120).height(30).padTop(-2).padBottom(-2);
        table.row();

        l = new Label("  Num. Hops:", tableDark);
        l.setAlignment(Align.left);
        table.add(l).width(120).height(30).padTop(-2).padBottom(-2);
        l = new Label(String.valueOf(stats.get(1)), tableDark);
        l.setAlignment(Align.center);
        table.add(l).width(120).height(30).padTop(-2).padBottom(-2);
        table.row();

        l = new Label("  Total Deaths:", tableLight);
        l.setAlignment(Align.left);
        table.add(l).width(120).height(30).padTop(-2).padBottom(-2);
        l = new Label(String.valueOf(stats.get(2)), tableLight);
        l.setAlignment(Align.center);
        table.add(l).width(120).height(30).padTop(-2).padBottom(-2);
        table.row();

        l = new Label("     Falling:", tableDark);
        l.setAlignment(Align.left);
        table.add(l).width(120).height(30).padTop(-2).padBottom(-2);
        l = new Label(String.valueOf(stats.get(3)), tableDark);
        l.setAlignment(Align.center);
        table.add(l).width(120).height(30).padTop(-2).padBottom(-2);
        table.row();

        l = new Label("     Time:", tableLight);
        l.setAlignment(Align.left);
        table.add(l).width(120).height(30).padTop(-2).padBottom(-2);
        l = new Label(String.valueOf(stats.get(4)), tableLight);
        l.setAlignment(Align.center);
        table.add(l).width(120).height(30).padTop(-2).padBottom(-2);
        table.row();

        l = new Label("     Bears:", tableDark);
        l.setAlignment(Align.left);
        table.add(l).width(120).height(30).padTop(-2).padBottom(-2);
        l = new Label(String.valueOf(stats.get(5)), tableDark);
        l.setAlignment(Align.center);
        table.add(l).width(120).height(30).padTop(-2).padBottom(-2);
        table.row();

        l = new Label("     Falling Icicles:", tableLight);
        l.setAlignment(Align.left);
        table.add(l).width(120).height(30).padTop(-2).padBottom(-2);
        l = new Label(String.valueOf(stats.get(6)), tableLight);
        l.setAlignment(Align.center);
        table.add(l).width(120).height(30).padTop(-2).padBottom(-2);
        table.row();

        l = new Label("     Ice Spikes:", tableDark);
        l.setAlignment(Align.left);
        table.add(l).width(120).height(30).padTop(-2).padBottom(-2);
        l = new Label(String.valueOf(stats.get(7)), tableDark);
        l.setAlignment(Align.center);
        table.add(l).width(120).height(30).padTop(-2).padBottom(-2);
        table.row();

        l = new Label("  Total Fish:", tableLight);
        l.setAlignment(Align.left);
        table.add(l).width(120).height(30).padTop(-2).padBottom(-2);
        l = new Label(String.valueOf(stats.get(8)), tableLight);
        l.setAlignment(Align.center);
        table.add(l).width(120).height(30).padTop(-2).padBottom(-2);
        table.row();
    }

    public void create(){
        stage = new Stage(new StretchViewport(320,480, myCam));
        Image background = new Image(Assets.bgUpright);
        background.setWidth(320);
        background.setHeight(480);
        stage.addActor(background);
        table = new Table();
        style = new TextButton.TextButtonStyle();
        sStyle = new TextButton.TextButtonStyle();
        sStyle.font = Assets.gooddog;
        sStyle.fontColor = Color.BLACK;

        tableLight = new Label.LabelStyle();
        tableLight.font = Assets.gooddog;
        tableLight.fontColor = Color.BLACK;
        tableLight.background = new TextureRegionDrawable(Assets.mediumTable);
        tableDark = new Label.LabelStyle();
        tableDark.font = Assets.gooddog;
        tableDark.fontColor = Color.BLACK;
        tableDark.background = new TextureRegionDrawable(Assets.darkTable);

        sStyle.fontColor = Color.BLACK;
        sStyle.up = new TextureRegionDrawable(Assets.lightTable);
        sStyle.checked = new TextureRegionDrawable(Assets.lightTableSelected);
        // Down shares the checked drawable, so pressing a tab looks the same as having it
        // selected.
        sStyle.down = sStyle.checked;

        style.font = Assets.gooddog;
        buttonHolder = new Table();
        sHolder.setMaxCheckCount(1);
        style.up = new TextureRegionDrawable(Assets.icyButton);
        style.down = new TextureRegionDrawable(Assets.icyButtonClicked);
        style.checked = style.down;

        titleHolder = new Table();
        titleHolder.setBackground(new TextureRegionDrawable(Assets.statsHeader));
        titleHolder.setBounds(0, 420, 320, 62);

        paneStyle = new ScrollPane.ScrollPaneStyle();
        container = new Table();
        // The pane wraps the table so rows beyond 200 units scroll. The container's x of 40
        // centres it, since (320 - 240) / 2 = 40, and it spans y 110 to 310.
        pane = new ScrollPane(table, paneStyle);
        container.add(pane).width(240).height(200);
        container.setBounds(0, 0, 240, 200);
        container.setX(40);
        container.setY(110);
        stage.addActor(container);
        // Top alignment makes short lists start at the top of the pane instead of the middle.
        table.align(Align.top);

        stage.addActor(titleHolder);
        table.setWidth(320);
        table.setHeight(100);

        selectionScaleHolder = new Table();
        selectionScaleHolder.setBounds(40, 335, 240, 30);

        Button button = new Button(Assets.back);
        button.addListener(new ChangeListener() {
            public void changed (ChangeEvent event, Actor actor) {
                myGame.setScreen(myGame.mainMenu);
            }
        });
        button.setWidth(40);
        button.setHeight(40);
        button.setX(320 - button.getWidth());
        button.setY(0);
        stage.addActor(button);

        // The tab row sits above the scroll area, below the header at y 420.
        buttonHolder.setBounds(40, 305, 240, 30);
        stage.addActor(buttonHolder);
    }

    public void switchScroller(String type)
    {
        if (selectionScale == "local")
        {
            switch(type) {
                case "scores":
                    setPersonalButtons(GameSettings.getPersonalScores());
                    break;
                case "stats":
                    setPersonalStatButtons(GameSettings.getCombinedStats());
                    break;
            }
        }
        else if (selectionScale == "global")
        {
            switch(type) {
                case "last day":
                    setButtons(myGame.parseInterface.getHighScoresDay());
                    break;
                case "all time":
                    setButtons(myGame.parseInterface.getHighScores());
                    break;
                case "stats":
                    // For the global scale, "stats" only empties the table.
                    table.clear();
                    break;
            }
        }
    }

    public void switchTab(String query)
    {
        // The scale must be stored before the switch, because the switchScroller calls inside it
        // branch on this value.
        selectionScale = query;
        // Both holders are cleared so tabs from the previous scale do not remain in the layout or
        // the group.
        buttonHolder.clear();
        sHolder.clear();
        switch(query)
        {
            case "global":
                // Fills the table with the default view for this scale before the tab buttons are
                // built.
                switchScroller("last day");

                final TextButton lastDay = new TextButton("last day", sStyle);
                // The actor name is what the listener passes to switchScroller, so it must match a
                // case label there.
                lastDay.setName("last day");
                lastDay.addListener(new ChangeListener() {
                    @Override
                    public void changed(ChangeEvent event, Actor actor) {
                        switchScroller(actor.getName());
                    }
                });
                buttonHolder.add(lastDay).width(120).height(25);
                sHolder.add(lastDay);
                final TextButton allTime = new TextButton("all time", sStyle);
                allTime.setName("all time");
                allTime.addListener(new ChangeListener() {
                    @Override
                    public void changed(ChangeEvent event, Actor actor) {
                        switchScroller(actor.getName());
                    }
                });
                buttonHolder.add(allTime).width(120).height(25);
                sHolder.add(allTime);
                break;
            case "local":
                switchScroller("scores");
                final TextButton scores = new TextButton("scores", sStyle);
                scores.setName("scores");
                scores.addListener(new ChangeListener() {
                    @Override
                    public void changed(ChangeEvent event, Actor actor) {
                        switchScroller(actor.getName());
                    }
                });
                buttonHolder.add(scores).width(120).height(25);
                sHolder.add(scores);
                final TextButton statsTab = new TextButton("stats", sStyle);
                statsTab.setName("stats");
                statsTab.addListener(new ChangeListener() {
                    @Override
                    public void changed(ChangeEvent event, Actor actor) {
                        switchScroller(actor.getName());
                    }
                });
                sHolder.add(statsTab);
                buttonHolder.add(statsTab).width(120).height(25);
                break;
        }
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act();
	      stage.draw();
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void show() {
        myGame.parseInterface.updateHighScores();
        create();
        Gdx.input.setInputProcessor(stage);
        // Must run after create(), because switchTab writes into buttonHolder and table, which
        // create() builds.
        switchTab("local");
    }

    @Override
    public void hide() {
        // The stage is disposed when the screen is hidden; show() builds a new one each time.
        stage.dispose();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        // Releases only the skin; the stage is disposed in hide().
        uiskin.dispose();
    }
}
