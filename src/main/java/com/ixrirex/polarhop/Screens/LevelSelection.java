/*
 * Runs the story map screen: each frame, update recounts gems from the game's level stats and
 * tests a fresh touch against the camera-relative menu button, the heart and the level circles. It
 * opens a scene2d dialog on the stage for whichever was hit, and draw then paints the map with the
 * stage over it. While a dialog is open the stage owns input and map touches are skipped; each
 * dialog button hands input back to the map handler. A Start button only records a level number,
 * and the end of update performs the switch to the game screen.
 */
package com.ixrirex.polarhop.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.ixrirex.polarhop.MapWorld.Level;
import com.ixrirex.polarhop.MapWorld.MapRenderer;
import com.ixrirex.polarhop.MapWorld.MapWorld;
import com.ixrirex.polarhop.PHHelpers.Assets;
import com.ixrirex.polarhop.PHHelpers.GameSettings;
import com.ixrirex.polarhop.PHHelpers.LevelMapInputHandler;
import com.ixrirex.polarhop.PHHelpers.LevelStats;
import com.ixrirex.polarhop.PolarHop;

import java.util.ArrayList;
import java.util.Calendar;

public class LevelSelection implements Screen {
	private PolarHop myGame;
	private OrthographicCamera guiCam;
	private MapWorld myMap;
	private MapRenderer mapRenderer;
	private Rectangle menuBounds;
	private Vector3 touchPoint;
	private LevelMapInputHandler levelMapInputHandler;
	/**
	 * Level number chosen with Start, or 0 when none; update launches it and show resets it.
	 */
	private int levelToStart;
	private Skin uiskin;
	private Stage stage;
	/**
	 * Holds the most recently opened dialog so hide() and the button listeners can close it; each
	 * new dialog replaces it, and it is null before the first tap.
	 */
	private static Dialog dialog;
	/**
	 * One label reused as the body of every dialog this screen opens; actions that rewrite its
	 * text are cleared when their dialog closes.
	 */
	private Label label;
	private Rectangle heartBounds;
	/**
	 * Gem total recounted on every update.
	 */
	private int gems;

	public LevelSelection(PolarHop game) {
		myGame = game;
		guiCam = game.guiCam;

		myMap = new MapWorld();
		mapRenderer = new MapRenderer(myMap, guiCam, game.batcher, Assets.gooddog, game.getLevelStats());
		// Starting positions only; update moves both boxes with the camera each frame.
		menuBounds = new Rectangle(288, 448, 32, 32);
		heartBounds = new Rectangle(0, 0, 40, 40);
		touchPoint = new Vector3();
		levelMapInputHandler = new LevelMapInputHandler(game.guiCam);
		uiskin = Assets.uiskin;
		stage = new Stage(new StretchViewport(320, 480, game.myCam));
		label = new Label("", uiskin);
	}

	@Override
	public void render(float delta) {
		update();
		draw(delta);
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {
		Timer.instance().clear();
		// Y of the last level that has stats, so the level stats list must hold at least one entry
		// or get(-1) throws.
		float y = myMap.getLevels().get(myGame.getLevelStats().size() - 1).getPosition().y;
		// Limit map scrolling to the highest unlocked level
		levelMapInputHandler.updateYLimit((int)y);
		// Cleared so a level chosen on an earlier visit is not launched again on return.
		levelToStart = 0;
		Gdx.input.setInputProcessor(levelMapInputHandler);
		mapRenderer.updateLevelStats(myGame.getLevelStats());

		if (!Assets.menuMusic.isPlaying() && GameSettings.getMusic()) {
			Assets.menuMusic.play();
		}
		// Start the life timer when out of lives
		if (GameSettings.getLivesLeft() <= 0 && GameSettings.getNextLifeMinute() == -1) {
			GameSettings.setLifeCurrentTime();
		}
	}
	
	public void centerCam(int level) {
		// Clamps x to 160..525 and y to 240..2640; for example a level at (100, 3000) puts the
		// camera at (160, 2640).
		Circle pos = myMap.getLevels().get(level).getPosition();
		float x = pos.x, y = pos.y;
		if (x > 525) {
			x = 525;
		} else if (x < 160) {
			x = 160;
		}
		guiCam.position.x = x;
		
		if (y < 240) {
			y = 240;
		} else if (y > 2640) {
			y = 2640;
		}
		guiCam.position.y = y;
	}
	
	@Override
	public void hide() {
		if (dialog != null) {
			dialog.hide(null);
		}
		
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {
		// Pending timer tasks are dropped on resume, as they are in show.
		Timer.instance().clear();
	}

	@Override
	public void dispose() {
		stage.dispose();
	}

	public void draw(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		mapRenderer.render(delta);
		stage.draw();
	}

	public void update() {
		// Acting the stage runs the dialogs and the TemporalAction that refreshes the countdown
		// text.
		stage.act();
		GameSettings.adjustLivesLeft();

		// The menu box sits 128 right of and 208 above the camera centre, the heart box 160 left
		// and 240 below; at camera (160, 240) that gives (288, 448) and (0, 0).
		menuBounds.x = guiCam.position.x + 128;
		menuBounds.y = guiCam.position.y + 208;
		heartBounds.x = guiCam.position.x - 160;
		heartBounds.y = guiCam.position.y - 240;
		ArrayList<LevelStats> levelStats = myGame.getLevelStats();
		int levelStatsCount = levelStats.size();
		gems = 0;
		
		// Each level with stats adds up to three gems: one for a win, one for the min-hops star
		// and one for polar points; a level beaten with the star but not polar points adds 2.
		for (int i = 0; i < levelStatsCount; i++) {
			LevelStats l = levelStats.get(i);
			if (l.isHasBeaten()) {
				gems++;
			}
			if (l.isMinHopsStar()) {
				gems++;
			}
			if (l.isPolarPoints()) {
				gems++;
			}
		}

		// Handle touches on the menu button, the heart and the level icons
		if (Gdx.input.justTouched() && Gdx.input.getInputProcessor() != stage) {
			// Skipped while the stage owns input, so taps under an open dialog never reach the
			// map; screen coordinates are unprojected so they compare with the boxes and level
			// circles in map space.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),
					0));
			if (menuBounds.contains(touchPoint.x, touchPoint.y)) {
				Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
				guiCam.position.x = 160;
				guiCam.position.y = 240;
				myGame.setScreen(myGame.mainMenu);
				return;
			} else if (myGame.getLevelStats().size() >= 6
					&& heartBounds.contains(touchPoint.x, touchPoint.y)) {
				// The heart responds only once at least six levels have stats; the stage takes
				// input so the dialog's button can be pressed.
				Gdx.input.setInputProcessor(stage);
				dialog = new Dialog(GameSettings.getLivesLeft()
						+ " lives left!", uiskin) {
					@Override
					protected void result(Object object) {
					}
				};
				dialog.setColor(Assets.blue);
				int livesLeft = GameSettings.getLivesLeft();
				// With full lives the text is fixed; otherwise a 1000-second TemporalAction
				// rewrites the title and countdown every frame and switches to the full-lives text
				// once lives refill. Seconds shown are 60 minus the current clock second, so at
				// second 15 it reads 45 seconds.
				if (livesLeft == GameSettings.getMaxLives()) {
					label.setText("You have all your lives! Increase your max lives by visiting The Igloo!");
				} else {
					label.addAction(new TemporalAction(1000) {

						@Override
						protected void update(float percent) {
							int lives = GameSettings.getLivesLeft();
							if (GameSettings.getMaxLives() == lives) {
								label.setText("You have all your lives! Increase your max lives by visiting The Igloo!");
								dialog.setTitle(lives + " lives left!");
							} else {
								label.setText("Your next life will be available in "
												+ GameSettings
														.getTimeDifference()
												+ " minute(s), "
												+ (60 - Calendar.getInstance()
														.get(Calendar.SECOND))
												+ " seconds! Or visit The Igloo!");
								if (lives == 1) {
									dialog.setTitle(lives + " life left!");
								} else {
									dialog.setTitle(lives + " lives left!");
								}
							}
						}

					});
				}

				TextButton okayButton = new TextButton("Okay", uiskin);
				okayButton.addListener(new ChangeListener() {
					@Override
					public void changed(ChangeEvent event, Actor actor) {
						Gdx.input.setInputProcessor(levelMapInputHandler);
						// Clearing actions stops the countdown from rewriting the shared label
						// after this dialog is gone.
						label.clearActions();
						dialog.hide(null);
					}
				});
				dialog.getButtonTable().add(okayButton).width(80).height(35);
				label.setWrap(true);
				label.setAlignment(Align.center);
				
				// 260 wide at x 30 leaves 30 on each side of the 320-wide stage.
				dialog.setWidth(260);
				dialog.getContentTable().add(label).width(240).row();
				dialog.getContentTable().setWidth(240);
				
				stage.addActor(dialog);
				dialog.setHeight(175);
				dialog.setPosition(30, 180);
				dialog.getButtonTable().padBottom(6);
				
				return;
			}

			// Without the unlock setting only levels that already have stats can be tapped; with
			// it every map level can.
			for (int i = 0; i < myMap.getLevels().size()
					&& (GameSettings.isUnlockEnabled() || i < myGame
							.getLevelStats().size()); i++) {

				final Level level = myMap.getLevels().get(i);
				if (level.getPosition().contains(touchPoint.x, touchPoint.y)) {
					Gdx.input.setInputProcessor(stage);
					dialog = new Dialog("Level " + level.getLevel(), uiskin) {
						@Override
						protected void result(Object object) {
						}
					};
					dialog.setColor(Assets.blue);
					// Every 25th level is a gem gate needing level*2 + (level/25)*5 gems: level 25
					// needs 55, so with 40 gems the text asks for 15 more.
					if (level.getLevel() % 25 == 0
							&& gems < level.getLevel()*2 + (level.getLevel()/25) * 5
							&& !GameSettings.isUnlockEnabled()) {
						label.setText("Oh no! You haven't earned enough gems to do that! You need to earn "
								+ (level.getLevel()*2 + (level.getLevel()/25) * 5 - gems) + " more gems!");
						TextButton okayButton = new TextButton("Okay", uiskin);
						okayButton.addListener(new ChangeListener() {
							@Override
							public void changed(ChangeEvent event, Actor actor) {
								Gdx.input.setInputProcessor(levelMapInputHandler);
								dialog.hide(null);
							}
						});
						dialog.getButtonTable().add(okayButton).width(80).height(35);
					} else if (GameSettings.getLivesLeft() <= 0
							&& level.getLevel() >= 6
							&& !GameSettings.isUnlockEnabled()) {
						// Out of lives, levels from 6 up show a live countdown instead of Start;
						// lower levels stay playable.
						label.addAction(new TemporalAction(1000) {
							@Override
							protected void update(float percent) {
								label.setText("Hopping is hard work! Your next life will be available in "
										+ GameSettings.getTimeDifference()
										+ " minute(s), "
										+ (60 - Calendar.getInstance().get(
												Calendar.SECOND))
										+ " seconds! Or visit The Igloo!");
							}
						});
						TextButton okayButton = new TextButton("Okay", uiskin);
						okayButton.addListener(new ChangeListener() {
							@Override
							public void changed(ChangeEvent event, Actor actor) {
								label.clearActions();
								Gdx.input.setInputProcessor(levelMapInputHandler);
								dialog.hide(null);
							}
						});
						dialog.getButtonTable().add(okayButton).width(80).height(35);
					} else {
						// Assets.getText is indexed by loop position i, not by level number.
						label.setText(Assets.getText(i));
						TextButton startButton = new TextButton("Start!", uiskin);
						startButton.setUserObject(true);
						startButton.addListener(new ChangeListener() {
							@Override
							public void changed(ChangeEvent event, Actor actor) {
								dialog.hide(null);
								// Only records the choice; the check at the end of update performs
								// the switch.
								levelToStart = level.getLevel();
							}
						});
						dialog.getButtonTable().add(startButton).width(80).height(35);
						TextButton goBackButton = new TextButton("Go Back", uiskin);
						goBackButton.addListener(new ChangeListener() {
							@Override
							public void changed(ChangeEvent event, Actor actor) {
								Gdx.input.setInputProcessor(levelMapInputHandler);
								dialog.hide(null);
							}
						});
						dialog.getButtonTable().add(goBackButton).width(80).height(35);
					}
					
					
					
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
		}
		// The lives rule is checked again before leaving: out of lives at level 6 or above only
		// returns input to the map. Otherwise the camera is reset, the game world's timer cleared
		// and the level set before the screen changes.
		if (levelToStart != 0) {
			if (!GameSettings.isUnlockEnabled()
					&& GameSettings.getLivesLeft() <= 0 && levelToStart >= 6) {
				Gdx.input.setInputProcessor(levelMapInputHandler);
			} else {
				Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
				guiCam.position.x = 160;
				guiCam.position.y = 240;
				myGame.gameScreen.world.clearTimer();
				myGame.gameScreen.setLevel(levelToStart);
				myGame.setScreen(myGame.gameScreen);
			}
		}
	}
	
	public void updateMap() {
		myMap.updateMap();
		
	}
	
	public int getGems() {
		return gems;
	}
}
