/*
 * Builds the title menu as a bottom-aligned scene2d table of buttons, two per row, each switching
 * the game to a screen that Loading created beforehand. Survival starts the game screen at level
 * -1, first showing a tutorial dialog until its Get Started button sets the one-time flag. Story
 * refreshes the level map and centres its camera on the last level with stats before switching.
 * Each render draws the stage and then a falling-snow effect over it with the shared batch.
 */
package com.ixrirex.polarhop.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.ixrirex.polarhop.PHHelpers.Assets;
import com.ixrirex.polarhop.PHHelpers.GameSettings;
import com.ixrirex.polarhop.PHHelpers.LevelStats;
import com.ixrirex.polarhop.PolarHop;

import java.util.ArrayList;

public class MainMenu implements Screen {
	private Stage stage;
	final String playEndless = "PLAY ENDLESS", playStory = "PLAY STORY",
			settings = "SETTINGS", store = "STORE", stats = "STATS";
	private Table table;
	private TextButton.TextButtonStyle style;
	private TextButton.TextButtonStyle icyStyle;

	private PolarHop myGame;

	public MainMenu(PolarHop game) {
		myGame = game;
		create();
	}

	public void create() {
		// Default style: white text that takes a pale tint while pressed, over the two button
		// images.
		style = new TextButton.TextButtonStyle();
		style.font = Assets.gooddog;

		stage = new Stage(new StretchViewport(320, 480, myGame.myCam));
		table = new Table();
		table.background(new TextureRegionDrawable(Assets.menuImage));
		
		style.down = new TextureRegionDrawable(Assets.storeButton);
		style.up = new TextureRegionDrawable(Assets.buttonClicked);
		style.fontColor = new Color(Color.WHITE);
		style.downFontColor = new Color(225 / 255f, 1, 250 / 255f, 1);
		
		// Separate style used only by The Igloo button, sharing the same font.
		icyStyle = new TextButton.TextButtonStyle();
		icyStyle.font = style.font;
		icyStyle.up = new TextureRegionDrawable(Assets.icyButton);
		icyStyle.fontColor = Color.WHITE;
		icyStyle.down = new TextureRegionDrawable(Assets.icyButtonClicked);


		// The table covers the full 320 by 480 viewport with its rows packed toward the bottom
		// edge.
		table.setBounds(0, 0, 320, 480);
		table.align(Align.bottom);
		stage.addActor(table);

		TextButton playEndButton = new TextButton("Survival", style);
		playEndButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				// Once the tutorial has been seen the game starts at once, with the camera reset
				// to 160, 240 first.
				if (GameSettings.getOneTimeDialog()) {
					Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
					myGame.guiCam.position.x = 160;
					myGame.guiCam.position.y = 240;
					myGame.gameScreen.setLevel(-1);
					myGame.setScreen(myGame.gameScreen);
				} else {
					// We must show the tutorial...
					final Dialog dialog = new Dialog("Polar Pointers!",
							Assets.uiskin) {
						@Override
						protected void result(Object object) {
						}
					};
					dialog.setColor(Assets.blue);

					Label label = new Label("", Assets.uiskin);

					label.setText(Assets.getText(0));
					
					TextButton getStartedButton = new TextButton(
							"Get Started!", Assets.uiskin);
					getStartedButton.addListener(new ChangeListener() {
						@Override
						public void changed(ChangeEvent event, Actor actor) {
							Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
							myGame.guiCam.position.x = 160;
							myGame.guiCam.position.y = 240;
							myGame.gameScreen.setLevel(-1);
							myGame.setScreen(myGame.gameScreen);
							// The flag is set only from this button, so the tutorial keeps
							// appearing until Get Started is pressed.
							GameSettings.setOneTimeDialog();
							dialog.hide(null);
						}
					});
					dialog.getButtonTable().add(getStartedButton).width(110).height(45);

					label.setWrap(true);
					label.setAlignment(Align.center);
					dialog.setWidth(260);
					dialog.getContentTable().add(label).width(240).row();
					dialog.getContentTable().setWidth(240);
					stage.addActor(dialog);
					dialog.setHeight(175);
					dialog.setPosition(30, 180);
					dialog.getButtonTable().padBottom(6);
				}
			}
		});
		table.add(playEndButton).width(120).height(30).padRight(3)
				.padBottom(8);

		TextButton playMapButton = new TextButton("Story", style);
		playMapButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				myGame.levelSelection.updateMap();
				ArrayList<LevelStats> levelStats = myGame.getLevelStats();
				// Centres on the last level with stats, the same one LevelSelection.show uses as
				// its scroll limit.
				myGame.levelSelection.centerCam(levelStats.size() - 1);
				myGame.setScreen(myGame.levelSelection);
			}
		});
		table.add(playMapButton).width(120).height(30).padLeft(3)
				.padBottom(8).row();

		TextButton settingsButton = new TextButton("Settings", style);
		settingsButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				myGame.setScreen(myGame.settings);
			}
		});
		table.add(settingsButton).width(120).height(30).padRight(3).padBottom(8);

		TextButton statsButton = new TextButton("Stats", style);
		statsButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				myGame.setScreen(myGame.stats);
			}
		});
		table.add(statsButton).width(120).height(30).padLeft(3).padBottom(8).row();

		TextButton storeButton = new TextButton("The Igloo", icyStyle);
		storeButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				myGame.setScreen(myGame.store);
			}
		});
		// The Igloo sits alone on the last row with a larger bottom pad.
		table.add(storeButton).width(120).height(30).padBottom(27).padRight(3).row();
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// The font is Assets.gooddog, also handed to the map renderer, so its scale is set back to
		// 0.3 before the stage draws.
		if (style.font.getScaleX() != .3f) {
			style.font.setScale(.3f);
		}
		stage.act();
		stage.draw();
		// Snow is drawn after the stage so it falls over the buttons, projected through the game
		// camera.
		myGame.batcher.begin();
		myGame.batcher.setProjectionMatrix(myGame.guiCam.combined);
		myGame.batcher.enableBlending();
		Assets.snowFalling.setPosition(0, 0);
		Assets.snowFalling.draw(myGame.batcher, delta);
		myGame.batcher.end();
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {
		// Lives are brought up to date, the snow restarted and the camera reset before saved
		// progress loads and the stage takes input.
		GameSettings.adjustLivesLeft();
		Assets.snowFalling.reset();
		myGame.guiCam.position.x = 160;
		myGame.guiCam.position.y = 240;
		// Load saved progress
		myGame.parseInterface.loadGame();
		Gdx.input.setInputProcessor(stage);
		if (GameSettings.getMusic()) {
			Assets.menuMusic.play();
		}
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {
		// Pending timer tasks are dropped when the app resumes.
		Timer.instance().clear();
	}

	@Override
	public void dispose() {

	}
	
	
}
