/*
 * Shows a start screen over the menu background with a "Play!" button, which switches to the
 * game's main menu, and a second "Connect!" button in icy textures. The constructor builds both
 * button styles and an initial stage. show() rebuilds the stage and table and routes input to the
 * stage, and render() clears the screen and draws the stage each frame.
 */
package com.ixrirex.polarhop.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.ixrirex.polarhop.PHHelpers.Assets;
import com.ixrirex.polarhop.PolarHop;

public class Connect implements Screen {
    private PolarHop myGame;
    private Stage stage;
    private TextButton.TextButtonStyle style;
    private TextButton.TextButtonStyle icyStyle;
    private Table table;

    public Connect(PolarHop g) {
        myGame = g;
        icyStyle = new TextButton.TextButtonStyle();
        icyStyle.font = Assets.gooddogLarge;
        icyStyle.fontColor = Color.WHITE;
        icyStyle.up = new TextureRegionDrawable(Assets.icyButton);
        icyStyle.down = new TextureRegionDrawable(Assets.icyButtonClicked);

        style = new TextButton.TextButtonStyle();
        style.font = Assets.gooddogLarge;
        // The stage maps a 320 by 480 virtual screen onto the game's camera and stretches it to
        // fill the display.
        stage = new Stage(new StretchViewport(320f, 480f, myGame.myCam));
        table = new Table();
        table.background(new TextureRegionDrawable(Assets.menuImage));

        style.down = new TextureRegionDrawable(Assets.storeButton);
        style.up = new TextureRegionDrawable(Assets.buttonClicked);
        style.fontColor = new Color(Color.WHITE);

        // Pressed text is tinted light cyan: 225/255, 1, 250/255, which is roughly 0.88, 1, 0.98.
        style.downFontColor = new Color(225f / 255f, 1f, 250f / 255f, 1f);
    }

    @Override
    public void render(float delta) {
        // Only the colour buffer is cleared, with whatever clear colour is currently set.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // The scale is checked every frame, so any change made to this font elsewhere is undone to
        // 0.3 before drawing.
        if (Assets.icyStyle.font.getScaleX() != 0.3f) {
            Assets.icyStyle.font.setScale(0.3f);
        }

        stage.act();
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void show() {
        // The stage and table are rebuilt on every show, so buttons never pile up across visits.
        // The stage from the constructor or the last show is disposed and replaced.
        stage.dispose();
        stage = new Stage(new StretchViewport(320f, 480f, myGame.myCam));
        Gdx.input.setInputProcessor(stage);
        table = new Table();
        // The table covers the whole 320 by 480 stage and packs its rows at the bottom. Play sits
        // above Connect, which keeps 60 units of space below it.
        table.align(Align.bottom);
        table.background(new TextureRegionDrawable(Assets.menuImage));
        table.setBounds(0, 0, 320f, 480f);
        stage.addActor(table);

        TextButton tmp = new TextButton("Play!", style);
        tmp.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                myGame.setScreen(myGame.mainMenu);
            }
        });

        // row() ends the row so the next button is placed beneath this one.
        table.add(tmp).width(160f).height(40f).padBottom(10f).row();

        tmp = new TextButton("Connect!", icyStyle);
        tmp.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {

            }
        });

        table.add(tmp).width(160f).height(40f).padBottom(60f).row();

    }

    @Override
    public void hide() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        // Only the current stage is released; earlier ones were disposed in show().
        stage.dispose();
    }
}
