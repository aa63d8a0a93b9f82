/*
 * Builds the settings screen as a 320x480 scene2d stage with a background, a header, a table
 * holding sound and music toggle buttons, and a back button that returns to the main menu. The
 * constructor and show() both call create(), so each time the screen is shown it gets a new stage
 * built from the current GameSettings values, and hide() disposes that stage. Each toggle starts
 * checked when its stored setting is on, and every change writes the new state back to
 * GameSettings. As a text input listener, input() stores a username of at most 20 characters.
 */
package com.ixrirex.polarhop.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.ixrirex.polarhop.PHHelpers.Assets;
import com.ixrirex.polarhop.PHHelpers.GameSettings;
import com.ixrirex.polarhop.PolarHop;

public class Settings implements Screen, Input.TextInputListener{
    private PolarHop myGame;
    private Stage stage;
    private Table table;
    private TextButton.TextButtonStyle style;
    private Label.LabelStyle lStyle, lStyleDark;

    final String godMode = "GOD MODE", unlockAll = "UNLOCK ALL", giveMaxLives = "RESET LIVES", changeUsername = "SET USERNAME";

    public Settings (PolarHop game)
    {
        myGame = game;
        create();
    }

    public void create(){
        // the stage is rebuilt every time the screen is shown
        stage = new Stage(new StretchViewport(320, 480, myGame.myCam));

        lStyle = new Label.LabelStyle();
        lStyle.font = Assets.gooddog;
        lStyle.fontColor = Color.BLACK;
        // The two label styles differ only in background, so the Sound row is drawn light and the
        // Music row dark.
        lStyle.background = new TextureRegionDrawable(Assets.mediumTable);

        lStyleDark = new Label.LabelStyle();
        lStyleDark.font = Assets.gooddog;
        lStyleDark.fontColor = Color.BLACK;
        lStyleDark.background = new TextureRegionDrawable(Assets.darkTable);

        Image background = new Image(Assets.bgUpright);
        background.setWidth(320);
        background.setHeight(480);
        stage.addActor(background);

        Image header = new Image(Assets.settingsHeader);
        header.setWidth(320);
        header.setHeight(60);
        // The y axis grows upward, so a 60-high header at y 420 fills the top strip from 420 to
        // 480.
        header.setY(420);
        stage.addActor(header);

        table = new Table();

        style = new TextButton.TextButtonStyle();
        style.font = Assets.gooddog;
        style.up = new TextureRegionDrawable(Assets.icyButton);
        style.down = new TextureRegionDrawable(Assets.icyButtonClicked);
        // Checked reuses the down drawable, so a toggle that is on keeps the pressed look.
        style.checked = style.down;
        style.fontColor = Color.WHITE;

        // The table spans the whole stage, and its rows are laid out in the middle of that area.
        table.setBounds(0, 0, 320, 480);

        stage.addActor(table);
        String text;

        Label soundLabel = new Label(" Sound", lStyle);
        soundLabel.setAlignment(Align.left);
        // Each row is 90 + 30 + 90 = 210 units wide: label, gap, then button.
        table.add(soundLabel).width(90).padRight(30).height(25);

        boolean check = false;
        if (GameSettings.getSound())
        {
            text = "ON";
            check = true;
        }
        else
        {
            text = "OFF";
        }
        final TextButton sound = new TextButton(text, style);
        // The checked state is set before the listener is attached, so restoring the saved value
        // does not run the handler or write back to GameSettings.
        sound.setChecked(check);
        sound.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // By the time the handler runs, the click has already flipped the checked state,
                // so unchecked means the setting has just turned off.
                if (!sound.isChecked()) {
                    sound.setText("OFF");
                    GameSettings.toggleSound(false);
                } else {
                    sound.setText("ON");
                    GameSettings.toggleSound(true);
                }
            }
        });
        table.add(sound).width(90).height(25).row();


        // The flag is reset here so the music row does not inherit the sound row's value.
        check = false;
        if (GameSettings.getMusic())
        {
            text = "ON";
            check = true;
        }
        else
        {
            text = "OFF";
        }

        Label musicLabel = new Label(" Music", lStyleDark);
        musicLabel.setAlignment(Align.left);
        table.add(musicLabel).width(90).padRight(30).height(25);

        final TextButton music = new TextButton(text, style);
        music.setChecked(check);
        music.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if (!music.isChecked()) {
                    music.setText("OFF");
                    GameSettings.toggleMusic(false);
                    // Besides storing the choice, the menu music stops or starts at once so the
                    // change is heard immediately.
                    Assets.menuMusic.stop();
                } else {
                    music.setText("ON");
                    GameSettings.toggleMusic(true);
                    Assets.menuMusic.play();
                }
            }
        });
        table.add(music).width(90).height(25).row();

        Button button = new Button(Assets.back);
        button.addListener(new ChangeListener() {
            public void changed (ChangeEvent event, Actor actor) {
                myGame.setScreen(myGame.mainMenu);
            }
        });
        button.setWidth(40);
        button.setHeight(40);
        // x = 320 - 40 = 280 places the 40x40 back button in the bottom-right corner.
        button.setX(320 - button.getWidth());
        button.setY(0);
        stage.addActor(button);
    }

    @Override
    public void render(float delta){
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.act();
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void show() {
        // The stage is rebuilt first so the input processor points at the new stage rather than
        // the one hide() disposed.
        create();
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void hide() {
        // The stage is freed here, not in dispose(), because show() always builds a new one.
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
    }

    @Override
    public void input(String text) {
        // Math.min keeps substring in bounds: a 26-character entry keeps its first 20 characters,
        // and a 5-character entry is stored whole.
        GameSettings.setUsername(text.substring
                (0, Math.min(text.length(), 20))); // trim username to 20 chars
    }


    @Override
    public void canceled() {
        // ignore
    }
}
