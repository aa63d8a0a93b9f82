/*
 * Runs one play session of the game, in survival mode (level -1) or in a numbered level. On each
 * render frame it clamps the time step, runs the update logic for the current GameState, lets
 * GameRenderer draw the world, draws the HUD with the shared SpriteBatch, and then acts and draws
 * a scene2d Stage that holds a header, one overlay table and any dialogs. The screen's GameState
 * and the GameWorld state constants are switched together whenever play is paused, resumed, ended
 * or restarted. setTable fills the overlay table with the ready, paused, game-over or level-end
 * view and moves input between the stage and the InputHandler. Currency, lives and level stats
 * change through myGame.parseInterface, GameSettings and myGame's level stats. create, which
 * setLevel calls, builds the header labels that the update, present and clearText methods write
 * to, so setLevel has to run before the first render.
 */
package com.ixrirex.polarhop.Screens;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.ixrirex.polarhop.GameObjects.Penguin;
import com.ixrirex.polarhop.GameWorld.GameRenderer;
import com.ixrirex.polarhop.GameWorld.GameWorld;
import com.ixrirex.polarhop.PHHelpers.Assets;
import com.ixrirex.polarhop.PHHelpers.GameSettings;
import com.ixrirex.polarhop.PHHelpers.InputHandler;
import com.ixrirex.polarhop.PolarHop;

/**
 * Implements TextInputListener so that a text prompt's result arrives in input(), which stores the
 * entered name and submits it with the current score.
 */
public class GameScreen implements Screen, Input.TextInputListener {

	/**
	 * Small currency readout at the top-left of the ready and story-pause views. It is made anew
	 * each time one of those views is built.
	 */
	public Table currencyTable;
	/**
	 * Currency icon that create adds to the header in survival mode only.
	 */
	private Image ppImage;
	/**
	 * Currency figure inside currencyTable. ppSetText, purchaseMore and purchaseDialog rewrite it.
	 * Several setTable cases declare a local ppLabel that hides this field inside that case.
	 */
	private Label ppLabel;
	private Label polarPoints;
	private Label score;
	private Label currency;
	/**
	 * Running total of the power-up costs chosen in the ready view. It is reset to 0 each time
	 * that view is built, and the go button charges it against the player's currency.
	 */
	private static int pointsSpent;
	/**
	 * Id of the view now built into table. setTable rebuilds only when asked for a different id,
	 * so handlers set it to -1 to force a fresh build next time.
	 */
	private int selectedTable;
	/**
	 * Currency snapshot taken when the ready or story-pause view is built. Power-up toggles test
	 * value - pointsSpent against each cost, so a balance change after the build is not seen until
	 * the view is rebuilt.
	 */
	public static int value;
	
	 /* Providing game tables for pausing/game over/etc */
	public final int TABLE_PAUSED_ENDLESS = 0;
	/**
	 * These ids are the case labels of setTable's switch.
	 */
	public final int TABLE_PAUSED_STORY = 1;
	public final int TABLE_GAMEOVER_ENDLESS = 2;
	public final int TABLE_GAMEOVER_STORY = 3;
	public final int TABLE_LEVELEND = 4;
	public final int TABLE_READY = 5;
	/**
	 * Levels numbered this high or higher take a life when a run starts, give one back on a win
	 * and can be blocked from restarting when no lives are left.
	 */
	public final int LIVES_THRESHOLD = 6;
	
	/**
	 * Picks between accelerometer steering on Android or iOS and keyboard steering everywhere
	 * else.
	 */
	private Application.ApplicationType appType;
	private PolarHop myGame;
	/**
	 * Time accumulated while RUNNING and passed to the renderer each frame. restart sets it back
	 * to 0.
	 */
	private float runTime;
	
	/**
	 * Screen-side state machine. update and draw switch on it, while GameWorld keeps its own
	 * integer state that is set alongside it.
	 */
	public enum GameState {
    READY, RUNNING, GAME_OVER, GAME_PAUSED, LEVEL_END
	}
	public GameState currentState;
	
	private OrthographicCamera guiCam;
	/**
	 * A single vector reused for every tap, which unproject overwrites in place.
	 */
	private Vector3 touchPoint;
	private SpriteBatch batcher;
	public GameWorld world;
	public GameRenderer renderer;
	private InputHandler inputHandler;
	/**
	 * A 32 by 32 tap area in the top-right corner of the 320 by 480 world (288 + 32 = 320 and 448
	 * + 32 = 480), where the seal is drawn.
	 */
	private Rectangle pauseBounds;
	
	private BitmapFont font;
	private Label.LabelStyle labelStyle, scoreLabelStyle, smallLabelStyle;
	
	private Stage stage;
	private TextButton.TextButtonStyle style, styleBig;
	
	public Table table;
	private Table header;
	private int level;
	
	/**
	 * Builds the world, renderer, input handler, stage, styles and the hidden overlay table. The
	 * header labels come later, in create.
	 */
	public GameScreen(PolarHop game) {
		appType = Gdx.app.getType();
		// The back key is caught so that updateRunning can react to Keys.BACK instead of the
		// platform closing the app.
		GameSettings.flush();
		myGame = game;
		
		/*
		 * Catches keypress for back button on Android to pause game.
		 */
		Gdx.input.setCatchBackKey(true);
		
		// The world is built around a vertical midpoint of 480 / 2 = 240.
		float gameHeight = 480f;
		int midPointY = (int) (gameHeight / 2);
		runTime = 0f;
		currentState = GameState.READY;
		
		guiCam = myGame.guiCam;
		touchPoint = new Vector3();
		batcher = myGame.batcher;
		
		// level still holds its default of 0 at this point; setLevel later passes the real level
		// to the world and restarts it.
		world = new GameWorld(midPointY, level, myGame.penguinType);
		
		renderer = new GameRenderer(world, guiCam, batcher, myGame.shapeRenderer);		
		
		// The handler is bound to the world's current penguin, and restart and setLevel bind it
		// again after world.restart.
		inputHandler = new InputHandler(world.getPenguin(), world);
		
		pauseBounds = new Rectangle(288, 448, 32, 32);
		
		font = Assets.gooddog;
		
		// The stage uses a 320 by 480 StretchViewport, so overlay coordinates match the game's own
		// 320 by 480 layout on any screen size.
		stage = new Stage(new StretchViewport(320, 480, myGame.myCam));		
		/*
		 * Button styles
		 */
		style = new TextButton.TextButtonStyle();
		style.font = Assets.gooddog;
		// setScale changes the font object shared through Assets, and font and labelStyle point to
		// the same object, so every label and button using it is drawn at 0.8.
		style.font.setScale(.8f);
		styleBig = new TextButton.TextButtonStyle();
		styleBig.font = Assets.gooddogLarge;
		styleBig.font.setScale(.5f);
		style.down = new TextureRegionDrawable(Assets.storeButton);
		style.up = new TextureRegionDrawable(Assets.buttonClicked);
		// The large button style reuses the same up and down drawables and differs only in font.
		styleBig.down = style.down;
		styleBig.up = style.up;
		style.fontColor = Color.WHITE;
		/*
		 * Label styles
		 */
		header = new Table();
		// The header covers the top 50 units of the screen, from y 430 to 480.
		header.setBounds(0, 430, 320, 50);
		labelStyle = new Label.LabelStyle();
		scoreLabelStyle = new Label.LabelStyle();
		scoreLabelStyle.fontColor = Assets.blue;
		labelStyle.font = font;
		scoreLabelStyle.font = font;
		labelStyle.fontColor = Assets.blue;
		smallLabelStyle = new Label.LabelStyle();
		smallLabelStyle.font = Assets.gooddogs;
		smallLabelStyle.fontColor = Assets.blue;
		// This scales the shared small font to 0.25 for every user of smallLabelStyle, including
		// the power-up captions and the currency readout.
		smallLabelStyle.font.setScale(.25f);
	
		/*
		 * Main table which game tables will be placed on.
		 */
		table = new Table();
		table.align(Align.top);
		// 50 + 220 + 50 = 320 centres the table horizontally, and it spans y 50 to 430, ending
		// just below the header.
		table.setBounds(50, 50, 220, 380);
		table.background(Assets.gameTable);
		// Stays hidden until setTable makes it visible.
		table.setVisible(false);
		stage.addActor(table);
		
	}
	
	/**
	 * Caps the step at 0.0167 s, about one 60 fps frame. After a 0.1 s stall the world therefore
	 * advances only 0.0167 s, which keeps physics from jumping.
	 */
	public void update(float delta) {
		if (delta > .0167f) {
            delta = .0167f;
		}
		batcher.begin();		
		
		// The state updates run between begin and end of the shared batch, and draw opens its own
		// batch pass afterwards.
		switch (currentState) {
        case READY:
            updateReady();
            break;
        case RUNNING:
            updateRunning(delta);
            break;
        case GAME_PAUSED:
        	updatePaused();
        	break;
        case GAME_OVER:
        	updateGameOver(delta);
        	break;
        case LEVEL_END:
        	updateLevelEnd();
		}
		batcher.end();
	}
	
	/**
	 * Nothing to step while READY; presentReady in draw shows the ready view.
	 */
	public void updateReady() {
		
	}
	
	/**
	 * Per-frame logic while RUNNING: first the pause tap or a hop tap, then steering and the world
	 * step, and last the checks for game over or a won level.
	 */
	public void updateRunning(float delta) {
		if (Gdx.input.justTouched()) {
			// unproject turns screen pixels into guiCam world units, so the tap can be tested
			// against pauseBounds in 320 by 480 coordinates.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if (pauseBounds.contains(touchPoint.x, touchPoint.y)) {
				// Pausing stops the world's timer, moves both state machines to paused, shows the
				// pause view for the mode and hands input to the stage.
				world.pauseTimer();
				currentState = GameState.GAME_PAUSED;
				world.setState(GameWorld.PAUSED);
				if (level == -1) this.setTable(TABLE_PAUSED_ENDLESS);
				else this.setTable(TABLE_PAUSED_STORY);
				
				Gdx.input.setInputProcessor(stage);
				// Returning here keeps the pausing tap from also counting as a hop and skips this
				// frame's world step.
				return;
			}
			// Equivalent to !isHopsBased() || getScore() != 0, so in hops-based levels taps stop
			// counting once getScore() reads 0.
			if ((!world.isHopsBased()) || (world.isHopsBased() && world.getScore() != 0)) {
				// The counters change only when onClick reports that the tap was taken as a hop.
				if (world.getPenguin().onClick()) {
					if (world.isHopsBased()) world.decrementHops();
					// hopsThisLevel counts every accepted hop in both kinds of level, while
					// decrementHops applies only to hops-based ones.
					world.hopsThisLevel++;
				}
			}
		}
		// Holding back while running routes through pause(), which accepts only RUNNING and
		// GAME_PAUSED.
		if (Gdx.input.isKeyPressed(Keys.BACK)) {
			this.pause();
		}
		runTime += delta;
		
		if (appType == Application.ApplicationType.Android || appType == Application.ApplicationType.iOS) {
			world.update(delta, Gdx.input.getAccelerometerX());
		} else {
			float accel = 0;
			// Left or A gives 5 and right or D gives -5. When both are held, right wins because it
			// is checked second.
			if (Gdx.input.isKeyPressed(Keys.LEFT) || Gdx.input.isKeyPressed(Keys.A)) accel = 5.0f;
			if (Gdx.input.isKeyPressed(Keys.RIGHT) || Gdx.input.isKeyPressed(Keys.D)) accel = -5.0f;
			world.update(delta, accel);
		}
		
		// GameWorld.GAME_OVER is handled as game over. Switching currentState out of RUNNING stops
		// this method from running again, so currency and level stats are written only once per
		// run.
		if (world.getState() == GameWorld.GAME_OVER) {
			currentState = GameState.GAME_OVER;
			// Runs while the world state is still GAME_OVER, which updateCurrency checks before
			// paying out survival currency.
			updateCurrency();
			myGame.writeLevelStats();
		}
		// GameWorld.WON is handled as a completed level. The same state switch below keeps the
		// stat writes to a single frame.
		if (world.getState() == GameWorld.WON) {
			// With the unlock setting on, nothing is recorded and the screen only moves to
			// LEVEL_END.
			if (!GameSettings.isUnlockEnabled()) {
				// Gives one back to the lives count for lives-based levels, matching the
				// putLivesLeft(-1) made when such a level starts from the ready view.
				if (level >= LIVES_THRESHOLD) {
					GameSettings.putLivesLeft(1);
				}
				// The level stats list is zero-based, so level 1 reads index 0.
				if (world.checkPolarPoints()) myGame.getLevelStats().get(level - 1).setPolarPoints(true);
				if (world.checkMinHops()) myGame.getLevelStats().get(level - 1).setMinHopsStar(true);
				// Keeps the larger of the stored best and this run's score.
				if (myGame.getLevelStats().get(level - 1).getBestHops() < world.getScore()) {
					myGame.getLevelStats().get(level - 1).setBestHops(world.getScore());
				}
				
				// On a first clear the level is marked beaten, its best is set to this score, the
				// next level is unlocked and the game is synced.
				if (!myGame.getLevelStats().get(level - 1).isHasBeaten()) {
					myGame.getLevelStats().get(level - 1).setHasBeaten(true);
					myGame.getLevelStats().get(level - 1).setBestHops(world.getScore());
					
					myGame.unlockNextLevel();
					myGame.parseInterface.syncGame();
				}
				
				// Stats are written on every win, not only on first clears.
				myGame.writeLevelStats();
  			}
			// Leaving RUNNING means this method is not called again, and updateLevelEnd takes
			// over.
			currentState = GameState.LEVEL_END;
		}
	}

	public void updatePaused() {
		
	}
		
	/**
	 * Waits for the world's delay to reach 0 before showing the level-end view. Because of the
	 * selectedTable check in setTable, calling this every frame builds that view only once.
	 */
	public void updateLevelEnd() {
		if (world.getDelay() <= 0) this.setTable(TABLE_LEVELEND);
	}
	
	/**
	 * Rebuilds the two header rows: the score and fish count on top, the currency below.
	 * header.clear keeps repeated setLevel calls from stacking old labels.
	 */
	public void create() {
	   header.clear();
	   score = new Label("", scoreLabelStyle);
	   score.setAlignment(Align.left);
	   
	   // Survival moves the score almost to the left edge (padLeft 3), while levels indent it by
	   // 40.
	   if (level != -1) header.add(score).width(155).height(30).padLeft(40).colspan(2);
	   else header.add(score).width(155).height(30).padLeft(3).colspan(2);
	   
	   polarPoints = new Label("", labelStyle);
	   polarPoints.setAlignment(Align.right);
	   header.add(polarPoints).width(155).height(30).row();
	   
	   currency = new Label("", labelStyle);
	   // Survival adds the currency icon and pulls the number 60 units left toward it; levels show
	   // the number alone.
	   if (level == -1) {
		   ppImage = new Image(Assets.polarPoints);
		   header.add(ppImage).height(20).width(24).align(Align.left);
		   header.add(currency).height(20).width(24).padLeft(-60).align(Align.left);
	   }
	   else header.add(currency).height(20).width(25).align(Align.left);

	   stage.addActor(header);
	}
	
	/**
	 * While the world's delay is above 0, the world's game-over sequence is advanced. Once it
	 * reaches 0, the game-over view for the mode is shown, and it is built only once.
	 */
	public void updateGameOver(float delta) {			
		if (world.getDelay() <= 0) {
			if (level == -1) this.setTable(TABLE_GAMEOVER_ENDLESS);
			else this.setTable(TABLE_GAMEOVER_STORY);
		}
		else world.updateGameOver(delta);
		
		// The score label is refreshed every frame, whether the delay is running or finished.
		score.setText(String.valueOf(world.getScore()));
		
		
	}
	
	@Override
	public void render(float delta) {
		update(delta);
		stage.act();
		draw(delta);
		stage.draw();
	}

	/**
	 * Called every READY frame. setTable turns repeat calls into a visibility and input-processor
	 * refresh once the ready view is built.
	 */
	public void presentReady() {
		this.setTable(TABLE_READY);	
	}
	
	public void presentRunning() {
		// The seal is drawn opaque unless the penguin is in the top-right corner, with y above 380
		// and x above 200. There it is drawn at 65% alpha.
		if (world.getPenguin().getY() <= 380 || world.getPenguin().getX() <= 200){
			batcher.draw(Assets.seal, 260, 430, 60, 53);
		} else {
			// transparent version if overlapping with penguin
			batcher.setColor(1, 1, 1, 0.65f);
			batcher.draw(Assets.seal, 260, 430, 60, 53);
			// Resets the batch tint so later draws are not faded.
			batcher.setColor(1, 1, 1, 1);
		}		
		
		score.setText(String.valueOf(world.getScore()));
		if (level == -1) {
			// score is the only label built with scoreLabelStyle. Changing this style's
			// fontColor recolours the score: red when getMinLeft() is 0 or below, orange up to 5,
			// blue otherwise.
			scoreLabelStyle.fontColor = Assets.blue;
			currency.setText(String.valueOf(world.getCurrency()));
		} else {
			if (world.getMinLeft() <= 0) scoreLabelStyle.fontColor = Color.RED;
			else if (world.getMinLeft() <= 5) scoreLabelStyle.fontColor = Color.ORANGE;
			else scoreLabelStyle.fontColor = Assets.blue;

			// With 3 fish the label reads "GONE FISHIN!", otherwise a count such as "2/3". The
			// story-pause view later reuses this label's text.
			int fish = world.getNumPolarPoints();
			if (fish == 3) polarPoints.setText("GONE FISHIN!");
			else polarPoints.setText(fish + "/3");
		}		
	}

	/**
	 * Same HUD refresh as presentRunning without the seal, so the header stays current under the
	 * pause overlay.
	 */
	public void presentPaused() {
		score.setText(String.valueOf(world.getScore()));
		if (level == -1) {
			scoreLabelStyle.fontColor = Assets.blue;
			currency.setText(String.valueOf(world.getCurrency()));
		} else {
			if (world.getMinLeft() <= 0) scoreLabelStyle.fontColor = Color.RED;
			else if (world.getMinLeft() <= 5) scoreLabelStyle.fontColor = Color.ORANGE;
			else scoreLabelStyle.fontColor = Assets.blue;
	
			int fish = world.getNumPolarPoints();
			if (fish == 3) polarPoints.setText("GONE FISHIN!");
			else polarPoints.setText(fish + "/3");
		}		
	}	
	
	/**
	 * Warning dialog raised when a power-up toggle costs more than the currency left. At 260 wide
	 * and placed at x 30 it sits centred on the 320-wide stage.
	 */
	public void notEnoughPoints() {
		// result is left empty; each button reacts through its own ChangeListener.
		final Dialog dialog = new Dialog("Oh no!", Assets.uiskin) {
			public void result(Object obj) {
			}
		};
			
		Label message = new Label("Not enough Polar Points!", Assets.uiskin);	
						
		dialog.setColor(Assets.blue);
		
		TextButton okayButton = new TextButton("Okay", Assets.uiskin);
		okayButton.addListener(new ChangeListener(){
			public void changed(ChangeEvent event, Actor actor) {
				dialog.hide(null);
			}
		});
		dialog.getButtonTable().add(okayButton).width(80).height(35);
		
		TextButton getMorePointsButton = new TextButton("Get More", Assets.uiskin);
		getMorePointsButton.addListener(new ChangeListener() {
			
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				// Setting -1 forces a fresh ready view, with a fresh currency snapshot and
				// pointsSpent back at 0, when play returns to this screen.
				selectedTable = -1;
				dialog.hide(null);
				clearText();
				myGame.setScreen(myGame.store);
				myGame.gameScreen.world.clear();
				// After the switch to the store screen, the store is asked to scroll to its entry
				// 3.
				Store.changeScroller(3);
			}
		});
		dialog.getButtonTable().add(getMorePointsButton).width(80).height(35);
		message.setWrap(true);
		message.setAlignment(Align.center);
		dialog.setWidth(260);
		dialog.setColor(Assets.blue);
		dialog.getContentTable().add(message).width(240).row();
		dialog.getContentTable().setWidth(240);
		dialog.setHeight(175);
		dialog.setPosition(30, 180);
		dialog.getButtonTable().padBottom(6);
		
		stage.addActor(dialog);
	}
	
	/**
	 * Same HUD refresh as presentPaused, applied while the level-end view is up.
	 */
	public void presentLevelEnd() {
		score.setText(String.valueOf(world.getScore()));
		if (level == -1){
			scoreLabelStyle.fontColor = Assets.blue;
			currency.setText(String.valueOf(world.getCurrency()));
		} else {
			if (world.getMinLeft() <= 0) scoreLabelStyle.fontColor = Color.RED;
			else if (world.getMinLeft() <= 5) scoreLabelStyle.fontColor = Color.ORANGE;
			else scoreLabelStyle.fontColor = Assets.blue;
			
			int fish = world.getNumPolarPoints();
			if (fish == 3) polarPoints.setText("GONE FISHIN!");
			else polarPoints.setText(fish + "/3");
		}		
	}
	
	/**
	 * Refreshes the header colour and currency once the world's delay has run out; the score label
	 * is handled in updateGameOver.
	 */
	public void presentGameOver() {
		if (world.getDelay() <= 0) {
			if (level == -1){
				scoreLabelStyle.fontColor = Assets.blue;
				currency.setText(String.valueOf(world.getCurrency()));
			} else {
				if (world.getMinLeft() <= 0) scoreLabelStyle.fontColor = Color.RED;
				else if (world.getMinLeft() <= 5) scoreLabelStyle.fontColor = Color.ORANGE;
				else scoreLabelStyle.fontColor = Assets.blue;
				
				int fish = world.getNumPolarPoints();
				if (fish == 3) polarPoints.setText("GONE FISHIN!");
				else polarPoints.setText(fish + "/3");
			}
		}

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {
		// Menu music is paused and game music starts only when the music setting is on.
		Assets.menuMusic.pause();
		if (GameSettings.getMusic()) Assets.gameMusic.play();
		
		batcher.setProjectionMatrix(guiCam.combined);
	    guiCam.position.x = 160;
	    guiCam.position.y = 240;
	    
	    // Applies only to timed levels (getTime() nonzero) whose countdown has not begun
	    // (getSeconds() still equals getTime()). It schedules a task that runs decrementSeconds
	    // every second after a 1 s delay, with getTime() repeats after the first run.
	    if (world.getTime() != 0 && world.getSeconds() == world.getTime()) {
	    	Timer.schedule(new Timer.Task(){
	        	@Override
	        	public void run() {
	        		world.decrementSeconds();
	        	}
	        }, 1, 1, world.getTime());
		    // Stopping the library's default Timer holds the countdown until the timer is started
		    // again. The ready view's go button calls world.resumeTimer for timed levels.
		    Timer.instance().stop();
		}
        
	}
	
	@Override
	public void hide() {
		this.pause();
		Assets.gameMusic.stop();
	}
	
	@Override
	public void pause() {
		if (currentState != GameState.GAME_OVER && currentState != GameState.LEVEL_END
			&& currentState != GameState.READY) {
			world.pauseTimer();
			currentState = GameState.GAME_PAUSED;
			world.setState(GameWorld.PAUSED);
			if (level == -1) this.setTable(TABLE_PAUSED_ENDLESS);
			else this.setTable(TABLE_PAUSED_STORY);
		}
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void dispose() {
		batcher.dispose();
		font.dispose();
		renderer.dispose();
		stage.dispose();
	}
	
	/**
	 * The world is drawn by the renderer first, then a separate batch pass draws the HUD for the
	 * current state.
	 */
	public void draw(float delta) {
		renderer.render(runTime, delta);
		
		batcher.begin();
		
		switch(currentState) {
		case READY:
			presentReady();
			break;
		case RUNNING:
			presentRunning();
			break;
		case GAME_PAUSED:
			presentPaused();
			break;
		case LEVEL_END:
			presentLevelEnd();
			break;
		}
	
		
		batcher.end();
	}

	/**
	 * Puts the current level back to its ready state: clears the HUD, shows the ready view, stops
	 * the lose sound, restarts music if it is on, resets runTime and the world, and binds input to
	 * the world's penguin.
	 */
	public void restart() {
		clearText();
		// The replay and restart handlers set selectedTable to -1 before calling here, so this
		// call builds a fresh ready view.
		setTable(TABLE_READY);
		Assets.lose.stop();
		if (GameSettings.getMusic()) Assets.gameMusic.play();
		currentState = GameState.READY;
		runTime = 0;
		world.restart();
		world.setState(GameWorld.READY);
		// world.restart may leave a different penguin in the world, so the handler is pointed at
		// getPenguin() again.
		inputHandler.setPenguin(world.getPenguin());
		currentState = GameState.READY;
	}

	public void updateCurrency() {
		// Only survival runs that ended in GameWorld.GAME_OVER add their earned currency.
		if (level == -1 && world.getState() == GameWorld.GAME_OVER)
			myGame.parseInterface.updateCurrency(world.getCurrency());		
	}

	/**
	 * The order matters: the field is set first because create uses level for the header layout,
	 * and the world is told its level before restart so it rebuilds for that level.
	 */
	public void setLevel(int newLevel) {
		level = newLevel;
		world.setLevel(newLevel);
		world.restart();
		inputHandler.setPenguin(world.getPenguin());
		create();
	}
	
	@Override
	public void input(String text) {
		GameSettings.setUsername(text.substring(0, Math.min(text.length(), 20)));
		myGame.parseInterface.submitScore(text.substring(0, Math.min(text.length(), 20)), world.getScore());
	}

	@Override
	public void canceled() {
		//do nothing
	}
	
	/**
	 * Blanks the three header labels. They must already exist, so create has to have run.
	 */
	public void clearText() {
		polarPoints.setText("");
		score.setText("");
		currency.setText("");
	}
	
	/**
	 * Always makes the table visible and hands input to the stage. The contents are rebuilt only
	 * when tableId differs from selectedTable, and an id with no case leaves the old contents
	 * showing.
	 */
	public void setTable(int tableId) {
		table.setVisible(true);
		
		switch(tableId) {
		// Paused, endless
		case TABLE_PAUSED_ENDLESS:
			Gdx.input.setInputProcessor(stage);
			if (selectedTable != TABLE_PAUSED_ENDLESS) {
				selectedTable = TABLE_PAUSED_ENDLESS;
				// Each case starts with table.clear() so the new view does not add to the cells of
				// the previous one.
				table.clear();

				Label pausedLabel = new Label("PAUSED", labelStyle);
				pausedLabel.setColor(Assets.blue);
				table.add(pausedLabel).colspan(6).padTop(4).row();
				
				Image pengImage = new Image(Assets.activePengReadyTable);
				table.add(pengImage).height(90).width(90).padBottom(10).padTop(15).colspan(6).row();
				
				Label endlessLabel = new Label("SLOPE REPORT", labelStyle);
				endlessLabel.setColor(Assets.blue);
				
				table.add(endlessLabel).colspan(6).padTop(5).padBottom(5).row();
				
				// The figures in this report are read once, when the view is built, so they show
				// the moment of pausing.
				Label scoreLabel = new Label("Score:", labelStyle);
				scoreLabel.setAlignment(Align.left, Align.center);
				table.add(scoreLabel).width(40).colspan(2);
				Label scoreTotalLabel = new Label(String.valueOf(world.getScore()), labelStyle);
				scoreTotalLabel.setAlignment(Align.right, Align.center);
				table.add(scoreTotalLabel).width(90).colspan(4).row();

				Label numCaughtLabel = new Label("Fish:", labelStyle);
				numCaughtLabel.setAlignment(Align.left, Align.center);
				table.add(numCaughtLabel).width(40).colspan(2);
				Label numCaughtTotalLabel = new Label(String.valueOf(world.getNumPolarPoints()), labelStyle);
				numCaughtTotalLabel.setAlignment(Align.right, Align.center);
				table.add(numCaughtTotalLabel).width(90).colspan(4).row();
				
				Label ppLabel = new Label("Polar Points:", labelStyle);
				ppLabel.setAlignment(Align.left, Align.center);
				table.add(ppLabel).width(40).colspan(2).padBottom(10);
				Label ppTotalLabel = new Label(String.valueOf(world.getCurrency()), labelStyle);
				ppTotalLabel.setAlignment(Align.right, Align.center);
				table.add(ppTotalLabel).width(90).colspan(4).padBottom(10).row();
				
				TextButton resumeButton = new TextButton("Resume", styleBig);
				resumeButton.addListener(new ChangeListener() {				
					@Override
					public void changed(ChangeEvent event, Actor actor) {
						// Setting -1 makes the next pause rebuild the report with fresh figures.
						// Input goes back to the game, both state machines return to running, the
						// timer resumes, and the button's parent table is hidden.
						selectedTable = -1;
						Gdx.input.setInputProcessor(inputHandler);
						currentState = GameState.RUNNING;
						world.setState(GameWorld.RUNNING);
						world.resumeTimer();
						actor.getParent().setVisible(false);
					}			
				});
				table.add(resumeButton).width(160).colspan(6).padBottom(10).height(60).row();
				
				TextButton restartButton = new TextButton("Restart", style);
				restartButton.addListener(new ChangeListener() {				
					@Override
					public void changed(ChangeEvent event, Actor actor) {
						// The table is hidden first; restart then makes it visible again with the
						// ready view.
						selectedTable = -1;
						Gdx.input.setInputProcessor(inputHandler);
						actor.getParent().setVisible(false);
						restart();				
					}			
				});
				table.add(restartButton).width(77).height(35).colspan(3).padRight(3);
				
				TextButton endlessMenuButton = new TextButton("Menu", style);
				endlessMenuButton.addListener(new ChangeListener() {				
					@Override
					public void changed(ChangeEvent event, Actor actor) {
						// Leaving for the menu stops the lose sound, blanks the HUD, switches
						// screen, clears the world and resets both state machines to ready.
						Assets.lose.stop();	
						selectedTable = -1;
						clearText();
						myGame.setScreen(myGame.mainMenu);
						myGame.gameScreen.world.clear();
						myGame.gameScreen.currentState  = GameState.READY;
						world.setState(GameWorld.READY);
					}			
				});
				table.add(endlessMenuButton).width(77).height(35).colspan(3).padLeft(3).row();
			}
			break;
			
		// Paused, story
		case TABLE_PAUSED_STORY:
			Gdx.input.setInputProcessor(stage);
			if (selectedTable != TABLE_PAUSED_STORY) {
				selectedTable = TABLE_PAUSED_STORY;
				table.clear();
				
				// Snapshot of the current balance for the readout, and the same field the ready
				// view's power-up checks use.
				value = GameSettings.getCurrency();

				Label pausedLabel = new Label("PAUSED", labelStyle);
				pausedLabel.setColor(Assets.blue);
				table.add(pausedLabel).colspan(6).padTop(4).row();
				
				currencyTable = new Table();
				// Negative padding pulls the readout up and left into the space beside the PAUSED
				// title.
				table.add(currencyTable).padTop(-20).padLeft(-10).align(Align.left).colspan(6).row();
				
				Image ppIcon = new Image(Assets.polarPoints);
				currencyTable.align(Align.top);
				currencyTable.align(Align.left);
				// Balances above 100000 are shown in thousands with integer division, so 234567
				// shows as "234k". Exactly 100000 shows in full.
				if (value > 100000) ppLabel = new Label(String.valueOf(value / 1000) + "k", smallLabelStyle);
				else ppLabel = new Label(String.valueOf(value), smallLabelStyle);
				currencyTable.add(ppLabel).padLeft(5);
				currencyTable.add(ppIcon).height(15).width(15);
				
				Label storyLabel = new Label("SLOPE REPORT", labelStyle);
				storyLabel.setColor(Assets.blue);
				
				table.add(storyLabel).colspan(6).padTop(10).padBottom(5).row();
				
				Image greenGem = new Image(Assets.greenGem);
				table.add(greenGem).height(16).width(16);
				Label novoiceLabel = new Label("Novice:", labelStyle);
				novoiceLabel.setAlignment(Align.left, Align.center);
				table.add(novoiceLabel).width(60).height(20).padLeft(-15).colspan(1);
				Label scoreLabel;
				// Hops-based levels label the score in hops, all others in seconds.
				if (world.isHopsBased()) {
					scoreLabel = new Label(String.valueOf(world.getScore()) + " Hops", labelStyle);
					scoreLabel.setAlignment(Align.right, Align.center);
					table.add(scoreLabel).width(60).colspan(4).height(20).row();	
				} else {
					scoreLabel = new Label(String.valueOf(world.getScore()) + " Seconds", labelStyle);
					scoreLabel.setAlignment(Align.right, Align.center);
					table.add(scoreLabel).width(60).colspan(4).height(20).row();	
				}
				
				Image blueGem = new Image(Assets.blueGem);
				table.add(blueGem).height(15).width(15);
				Label advancedLabel = new Label("Advanced:", labelStyle);
				advancedLabel.setAlignment(Align.left, Align.center);
				table.add(advancedLabel).width(60).colspan(1).padLeft(-15).height(20);
				Label fishLabel;
				// Reuses the HUD fish text, giving for example "2/3 Caught", or "GONE FISHIN!"
				// alone when all 3 are caught.
				if (world.getNumPolarPoints() != 3) fishLabel = new Label(polarPoints.getText() + " Caught", labelStyle);
				else fishLabel = new Label(polarPoints.getText(), labelStyle);
				fishLabel.setAlignment(Align.right, Align.center);
				table.add(fishLabel).width(60).colspan(4).height(20).row();	

				Label expertLabel = new Label("Expert:", labelStyle);
				expertLabel.setAlignment(Align.left, Align.center);
				Image blackGem = new Image(Assets.blackGem);
				table.add(blackGem).height(18).width(12).padBottom(15);
				table.add(expertLabel).width(60).colspan(1).padLeft(-15).padBottom(15).height(20);
			
				Label minLabel;
				if (world.isHopsBased()) {
					minLabel = new Label(String.valueOf(world.getMinLeft()) + " Hops", labelStyle);
					minLabel.setAlignment(Align.right, Align.center);
					table.add(minLabel).width(60).colspan(4).padBottom(13).height(20).row();	
				} else {
					minLabel = new Label(String.valueOf(world.getMinLeft()) + " Seconds", labelStyle);
					minLabel.setAlignment(Align.right, Align.center);
					table.add(minLabel).width(60).colspan(4).padBottom(13).height(20).row();	
				}
				
				// The button's images and caption depend on whether the level counts hops or time.
				ImageButton.ImageButtonStyle morePointsButtonStyle = new ImageButton.ImageButtonStyle();
				Label morePointsLabel;
				if (world.isHopsBased()) {
					morePointsButtonStyle.up = new TextureRegionDrawable(Assets.hopsButton);
					morePointsButtonStyle.down = new TextureRegionDrawable(Assets.hopsButtonClicked);
					morePointsLabel = new Label(" +5 Hops!", labelStyle);	
				}
				else {
					morePointsButtonStyle.up = new TextureRegionDrawable(Assets.timerButton);
					morePointsButtonStyle.down = new TextureRegionDrawable(Assets.timerButtonClicked);
					morePointsLabel = new Label(" +5 Seconds!", labelStyle);	
				}
				
				ImageButton morePointsButton = new ImageButton(morePointsButtonStyle);
				morePointsButton.addListener(new ChangeListener() {
					@Override
					public void changed(ChangeEvent event, Actor actor) {
						// Checks the live balance, not the snapshot. At 15000 or more it asks to
						// confirm buying 5 more, otherwise it opens the currency purchase dialog.
						if (GameSettings.getCurrency() >= 15000) purchaseMore(5);
				    	else purchaseDialog();
					}				
				});
				
				table.add(morePointsButton).width(50).padLeft(5).height(50).colspan(6).row();
				
				morePointsLabel.setAlignment(Align.center);
				table.add(morePointsLabel).colspan(6).row();
				
				
				Image ppSmallIcon = new Image(Assets.polarPoints);
				table.add(ppSmallIcon).colspan(2).height(15).width(15).padLeft(46).row();
				
				// This price label matches the threshold above and the amount purchaseMore
				// deducts.
				Label extraPointsLabel = new Label("15000", labelStyle);
				table.add(extraPointsLabel).colspan(6).height(15).padLeft(18).padTop(-18).row();
				
				
				TextButton morePointsGoButton = new TextButton("Get More Polar Points!", style);
				table.add(morePointsGoButton).colspan(6).height(35).padTop(5).padBottom(15).row();
				morePointsGoButton.addListener(new ChangeListener() {
					@Override
					public void changed(ChangeEvent event, Actor actor) {
						purchaseDialog();						
					}					
				});
				
				
				TextButton resumeButton = new TextButton("Resume", style);
				resumeButton.addListener(new ChangeListener() {				
					@Override
					public void changed(ChangeEvent event, Actor actor) {
						selectedTable = -1;
						Gdx.input.setInputProcessor(inputHandler);
						currentState = GameState.RUNNING;
						world.setState(GameWorld.RUNNING);
						world.resumeTimer();
						actor.getParent().setVisible(false);
					}			
				});
				table.add(resumeButton).width(80).height(35).colspan(2).padLeft(-15).padBottom(6);
				
				TextButton restartButton = new TextButton("Restart", style);
				restartButton.addListener(new ChangeListener() {				
					@Override
					public void changed(ChangeEvent event, Actor actor) {
						// Restart is refused when lives are enforced (unlock off), none are left
						// and the level is lives-based. In that case a dialog offers the store or
						// going back; otherwise loseLifeDialog(0) asks for confirmation.
						if (!GameSettings.isUnlockEnabled() && GameSettings.getLivesLeft() <= 0 &&
								world.getLevel() >= LIVES_THRESHOLD) {
							final Dialog dialog = new Dialog("Oops!", Assets.uiskin) {
								public void result(Object obj) {
								}
							};
							
							TextButton buyLivesButton = new TextButton("Get More!", Assets.uiskin);
							buyLivesButton.addListener(new ChangeListener() {
								
								@Override
								public void changed(ChangeEvent event, Actor actor) {
									selectedTable = -1;
									// After the screen switch, the store scrolls to its entry 2,
									// then the world and both state machines are reset.
									myGame.setScreen(myGame.store);
									Store.changeScroller(2);
									dialog.hide(null);
									myGame.gameScreen.world.clear();
									myGame.gameScreen.currentState  = GameState.READY;
									world.setState(GameWorld.READY);
								}
							});
							dialog.getButtonTable().add(buyLivesButton).width(80).height(35);
							TextButton goBackButton = new TextButton("Go Back", Assets.uiskin);
							goBackButton.addListener(new ChangeListener(){
								public void changed(ChangeEvent event, Actor actor) {
									dialog.hide(null);
								}
							});
							dialog.getButtonTable().add(goBackButton).width(80).height(35);
							dialog.setColor(Assets.blue);
							
							Label message = new Label("Hopping is hard work! Your penguin is tired, " +
									"and their next life isn't quite ready yet.", Assets.uiskin);
							message.setWrap(true);
							message.setAlignment(Align.center);
							dialog.setWidth(260);
							
							dialog.getContentTable().add(message).width(240).row();
							dialog.getContentTable().setWidth(240);
							message.setWrap(true);
							message.setAlignment(Align.center);
							dialog.getContentTable().add(message).width(260).row();
							// Dialog.show centres the dialog on the stage, unlike the other
							// dialogs here, which are placed at a fixed position.
							dialog.show(stage);
							
						} else {
							loseLifeDialog(0);
						}
					}			
				});
				table.add(restartButton).width(80).height(35).colspan(4).padBottom(6).row();
				
				TextButton menuButton = new TextButton("Menu", style);
				menuButton.addListener(new ChangeListener() {				
					@Override
					public void changed(ChangeEvent event, Actor actor) {
						// Origin 2 sends a confirmed choice to the main menu; the map button below
						// uses origin 1.
						loseLifeDialog(2);						
					}			
				});
				table.add(menuButton).width(80).height(35).padLeft(-15).colspan(2);
				
				TextButton mapButton = new TextButton("Map", style);
				mapButton.addListener(new ChangeListener() {				
					@Override
					public void changed(ChangeEvent event, Actor actor) {
						loseLifeDialog(1);
					}			
				});
				table.add(mapButton).width(80).height(35).colspan(4).row();
				}
			break;
			
		// Game over, endless
		case TABLE_GAMEOVER_ENDLESS:
			// Survival game over shows the final report and offers replay or menu, with no lives
			// check.
			Gdx.input.setInputProcessor(stage);
			if (selectedTable != TABLE_GAMEOVER_ENDLESS) {
				selectedTable = TABLE_GAMEOVER_ENDLESS;
				table.clear();
				Label gameOverLabel = new Label("GAME OVER!", labelStyle);
				gameOverLabel.setColor(Assets.blue);
				table.add(gameOverLabel).colspan(6).padTop(4).row();
				
				Image pengImage;
				
				// The penguin picture depends on whether the run ended in a fall.
				if (!world.isFallingDeath()) pengImage = new Image(Assets.activePengDazedTable);
				else pengImage = new Image(Assets.activePengFallingTable);
				
				table.add(pengImage).height(90).width(90).padBottom(5).padTop(15).colspan(6).row();
				
				Label endlessLabel = new Label("SLOPE REPORT", labelStyle);
				endlessLabel.setColor(Assets.blue);
				
				table.add(endlessLabel).colspan(6).padTop(10).padBottom(5).row();
				
				Label scoreLabel = new Label("Score:", labelStyle);
				scoreLabel.setAlignment(Align.left, Align.center);
				table.add(scoreLabel).width(40).colspan(2);
				Label scoreTotalLabel = new Label(String.valueOf(world.getScore()), labelStyle);
				scoreTotalLabel.setAlignment(Align.right, Align.center);
				table.add(scoreTotalLabel).width(90).colspan(4).row();

				Label numCaughtLabel = new Label("Fish:", labelStyle);
				numCaughtLabel.setAlignment(Align.left, Align.center);
				table.add(numCaughtLabel).width(40).colspan(2);
				Label numCaughtTotalLabel = new Label(String.valueOf(world.getNumPolarPoints()), labelStyle);
				numCaughtTotalLabel.setAlignment(Align.right, Align.center);
				table.add(numCaughtTotalLabel).width(90).colspan(4).row();
				
				Label ppLabel = new Label("Polar Points:", labelStyle);
				ppLabel.setAlignment(Align.left, Align.center);
				table.add(ppLabel).width(40).colspan(2).padBottom(10);
				Label ppTotalLabel = new Label(String.valueOf(world.getCurrency()), labelStyle);
				ppTotalLabel.setAlignment(Align.right, Align.center);
				table.add(ppTotalLabel).width(90).colspan(4).padBottom(10).row();
				
				TextButton replayButton = new TextButton("Replay", style);
				replayButton.addListener(new ChangeListener() {				
					@Override
					public void changed(ChangeEvent event, Actor actor) {
						
						selectedTable = -1;
						Gdx.input.setInputProcessor(inputHandler);
						actor.getParent().setVisible(false);
						// restart rebuilds the ready view, since selectedTable was just set to -1.
						restart();
					}			
				});
				table.add(replayButton).width(140).height(45).colspan(6).padBottom(6).row();
				
				
				TextButton endlessMenuButton = new TextButton("Menu", style);
				endlessMenuButton.addListener(new ChangeListener() {				
					@Override
					public void changed(ChangeEvent event, Actor actor) {
						selectedTable = -1;
						Assets.lose.stop();
						clearText();
						myGame.setScreen(myGame.mainMenu);
						myGame.gameScreen.world.clear();
						myGame.gameScreen.currentState  = GameState.READY;
						world.setState(GameWorld.READY);
					}			
				});
				table.add(endlessMenuButton).width(100).height(45).colspan(6).padBottom(6).row();

			}
			break;
		// Game over, story
		case TABLE_GAMEOVER_STORY:
				Gdx.input.setInputProcessor(stage);
			// The story game-over view shows the three goal sockets empty, then replay, map and
			// menu.
			if (selectedTable != TABLE_GAMEOVER_STORY) {
				selectedTable = TABLE_GAMEOVER_STORY;
				table.clear();
			
				Label storyLabel = new Label("GAME OVER!", labelStyle);
				storyLabel.setColor(Assets.blue);
				
				Image pengImage;
				if (!world.isFallingDeath()) pengImage = new Image(Assets.activePengDazedTable);
				else pengImage = new Image(Assets.activePengFallingTable);
				
				table.add(storyLabel).colspan(6).padBottom(6).padTop(4).row();
				table.add(pengImage).height(90).width(90).padBottom(20).padTop(15).colspan(6).row();
				
				Image greenSocket;
				Image blueSocket;
				Image blackSocket;
				
				greenSocket = new Image(Assets.greenSocket);
				table.add(greenSocket).height(54).width(54).colspan(2);

				blueSocket = new Image(Assets.blueSocket);
				table.add(blueSocket).height(50).width(50).padBottom(15).colspan(2);
							
				blackSocket = new Image(Assets.blackSocket);
				table.add(blackSocket).height(60).width(50).colspan(2).padLeft(-3).row();
				
				TextButton replayButton = new TextButton("Replay", style);
				replayButton.addListener(new ChangeListener() {				
					@Override
					public void changed(ChangeEvent event, Actor actor) {
						// The same lives gate as the story-pause restart; when it passes, the
						// replay starts at once without a confirmation dialog.
						if (!GameSettings.isUnlockEnabled() && GameSettings.getLivesLeft() <= 0 &&
								world.getLevel() >= LIVES_THRESHOLD) {
							final Dialog dialog = new Dialog("Oops!", Assets.uiskin) {
								public void result(Object obj) {
								}
							};
							
							TextButton buyLivesButton = new TextButton("Get More!", Assets.uiskin);
							buyLivesButton.addListener(new ChangeListener() {
								
								@Override
								public void changed(ChangeEvent event, Actor actor) {
									selectedTable = -1;
									myGame.setScreen(myGame.store);
									dialog.hide(null);
								    Store.changeScroller(2);
									myGame.gameScreen.world.clear();
									myGame.gameScreen.currentState  = GameState.READY;
									world.setState(GameWorld.READY);
								}
							});
							dialog.getButtonTable().add(buyLivesButton).width(80).height(35);
							TextButton goBackButton = new TextButton("Go Back", Assets.uiskin);
							goBackButton.addListener(new ChangeListener(){
								public void changed(ChangeEvent event, Actor actor) {
									dialog.hide(null);
								}
							});
							dialog.getButtonTable().add(goBackButton).width(80).height(35);
							dialog.setColor(Assets.blue);
							
							Label message = new Label("Hopping is hard work! Your penguin is tired, " +
									"and their next life isn't quite ready yet.", Assets.uiskin);
							message.setWrap(true);
							message.setAlignment(Align.center);
							dialog.setWidth(260);
							
							dialog.getContentTable().add(message).width(240).row();
							dialog.getContentTable().setWidth(240);
							message.setWrap(true);
							message.setAlignment(Align.center);
							dialog.getContentTable().add(message).width(260).row();
							dialog.show(stage);
							
						} else {
							Assets.won.stop();
							selectedTable = -1;
							Gdx.input.setInputProcessor(inputHandler);
							actor.getParent().setVisible(false);
							restart();
						}
					}			
				});
				table.add(replayButton).width(140).height(45).colspan(6).padBottom(6).row();
				
				TextButton mapButton = new TextButton("Map", style);
				mapButton.addListener(new ChangeListener() {				
					@Override
					public void changed(ChangeEvent event, Actor actor) {
						selectedTable = -1;
						Assets.lose.stop();
						clearText();
						// The map is centred on this level's zero-based index before the screen
						// switch.
						myGame.levelSelection.centerCam(level - 1);
						myGame.setScreen(myGame.levelSelection);
						myGame.gameScreen.world.clear();
						myGame.gameScreen.currentState  = GameState.READY;
						world.setState(GameWorld.READY);					}			
				});
				table.add(mapButton).width(100).height(35).colspan(6).padBottom(6).row();
				
				TextButton menuButton = new TextButton("Menu", style);
				menuButton.addListener(new ChangeListener() {				
					@Override
					public void changed(ChangeEvent event, Actor actor) {		
						selectedTable = -1;
						Assets.lose.stop();
						clearText();
						myGame.setScreen(myGame.mainMenu);
						myGame.gameScreen.world.clear();
						myGame.gameScreen.currentState  = GameState.READY;
						world.setState(GameWorld.READY);
					}			
				});
				table.add(menuButton).width(100).height(35).colspan(6).row();
			}
			break;
				
			// Level end
			case TABLE_LEVELEND:
			Gdx.input.setInputProcessor(stage);
			// The level-end view always shows the green gem. The blue gem appears when
			// checkPolarPoints passes and the black gem when checkMinHops passes; otherwise their
			// empty sockets are shown.
			if (selectedTable != TABLE_LEVELEND) {
				table.clear();
				selectedTable = TABLE_LEVELEND;
				
				Label levelEndLabel = new Label("LEVEL COMPLETE!", labelStyle);
				levelEndLabel.setColor(Assets.blue);
				table.add(levelEndLabel).colspan(6).padTop(4).padBottom(6).row();
				
				Image pengImage = new Image(Assets.activePengPeace);
				table.add(pengImage).height(90).width(90).padBottom(20).padTop(15).colspan(6).row();
				
				Image greenGem = new Image(Assets.greenGem);
				table.add(greenGem).height(54).width(54).colspan(2);
				
				Image blueGem;
				if (world.checkPolarPoints()) blueGem = new Image(Assets.blueGem);
				else blueGem = new Image(Assets.blueSocket);
				
				table.add(blueGem).height(50).width(50).padBottom(15).colspan(2);
				
				Image blackGem;
				if (world.checkMinHops()) blackGem = new Image(Assets.blackGem);
				else blackGem = new Image(Assets.blackSocket);
				
				table.add(blackGem).height(60).width(50).colspan(2).row();
	
				Label novoiceLabel = new Label("Novice", smallLabelStyle);
				novoiceLabel.setAlignment(Align.center, Align.center);
				table.add(novoiceLabel).width(30).padLeft(-10).colspan(2);
				Label advancedLabel = new Label("Advanced", smallLabelStyle);
				advancedLabel.setAlignment(Align.center, Align.center);
				table.add(advancedLabel).width(50).padRight(5).padLeft(5).colspan(2);
				Label expertLabel = new Label("Expert", smallLabelStyle);
				expertLabel.setAlignment(Align.center, Align.center);
				table.add(expertLabel).width(50).padLeft(5).colspan(2).row();
				
				TextButton continueButton = new TextButton("Continue", style);
				continueButton.addListener(new ChangeListener() {				
					@Override
					public void changed(ChangeEvent event, Actor actor) {
						selectedTable = -1;
						Assets.won.stop();
						clearText();
						// Continue returns to the level map centred on the level just played.
						myGame.levelSelection.centerCam(level - 1);
						myGame.setScreen(myGame.levelSelection);
						myGame.gameScreen.world.clear();
						myGame.gameScreen.currentState  = GameState.READY;
						world.setState(GameWorld.READY);
					}			
				});
				table.add(continueButton).width(80).height(35).padRight(3).padBottom(6).padTop(10).colspan(3);
				
				TextButton replayButton = new TextButton("Replay", style);
				replayButton.addListener(new ChangeListener() {				
					@Override
					public void changed(ChangeEvent event, Actor actor) {
						// The win sound is stopped before restarting into the ready view.
						Assets.won.stop();
						selectedTable = -1;
						Gdx.input.setInputProcessor(inputHandler);
						actor.getParent().setVisible(false);
						restart();
					}			
				});
				table.add(replayButton).width(80).height(35).padLeft(3).padBottom(6).padTop(10).colspan(3).row();
				
				TextButton mainMenuButton = new TextButton("Menu", style);
				mainMenuButton.addListener(new ChangeListener() {				
					@Override
					public void changed(ChangeEvent event, Actor actor) {
						selectedTable = -1;	
						Assets.won.stop();
						clearText();	
						myGame.setScreen(myGame.mainMenu);
						myGame.gameScreen.world.clear();
						myGame.gameScreen.currentState  = GameState.READY;
						world.setState(GameWorld.READY);
					}			
				});
				table.add(mainMenuButton).width(80).height(35).colspan(6).padRight(3);
			}
			break;
			
			//ready
			case TABLE_READY:
			Gdx.input.setInputProcessor(stage);
			if (selectedTable != TABLE_READY) {
				// Resetting the total here matches the freshly built toggles, which all start
				// unselected.
				pointsSpent = 0;
				selectedTable = TABLE_READY;
				table.clear();
				
				value = GameSettings.getCurrency();

				Label readyLabel;
				// Survival is titled "SURVIVAL", a level by its number, for example "LEVEL 7".
				if (level == -1) readyLabel = new Label("SURVIVAL", labelStyle);
				else readyLabel = new Label("LEVEL " + level, labelStyle);
				
				readyLabel.setColor(Assets.blue);
				table.add(readyLabel).colspan(6).padTop(4).row();
				
				currencyTable = new Table();
				table.add(currencyTable).padTop(-20).padLeft(-10).align(Align.left).colspan(6).row();
				
				Image ppIcon = new Image(Assets.polarPoints);
				currencyTable.align(Align.top);
				currencyTable.align(Align.left);
				if (value > 100000) ppLabel = new Label(String.valueOf(value / 1000) + "k", smallLabelStyle);
				else ppLabel = new Label(String.valueOf(value), smallLabelStyle);
				currencyTable.add(ppLabel).padLeft(5);
				currencyTable.add(ppIcon).height(15).width(15);
				
				Label powerUpLabel = new Label("Choose your Power-Ups!", labelStyle);
				powerUpLabel.setAlignment(Align.center, Align.center);
				table.add(powerUpLabel).colspan(6).width(180).padTop(10).padBottom(5).row();
				
				ImageButton.ImageButtonStyle imageStyle1 = new ImageButton.ImageButtonStyle();

				imageStyle1.up = new TextureRegionDrawable(Assets.feather);
				imageStyle1.down = new TextureRegionDrawable(Assets.featherDown);
				// With checked set to the down image, a selected power-up stays drawn pressed.
				imageStyle1.checked = imageStyle1.down;
				
				final ImageButton first = new ImageButton(imageStyle1);
				table.add(first).width(50).height(50).padRight(10).colspan(2);
				// The name marks whether this toggle's cost is counted in pointsSpent, "e" when
				// counted and "d" when not. The go button reads the button's checked state
				// instead.
				first.setName("d");
				
				int SLOW_FALL;
				// Slow fall costs 100 in survival and 2500 in levels. The other two power-ups cost
				// 150 or 3000 and 300 or 3500 in the same way.
				if (level == -1) SLOW_FALL = 100;
				else SLOW_FALL = 2500;
				final int slowFallCost = SLOW_FALL;
				
				// A click on a counted toggle refunds its cost. An uncounted one is counted if the
				// rest still covers it, otherwise the warning appears and the checked toggle is
				// undone. For example, with value 5000 in a level, slow fall leaves 2500, then
				// shield needs 3500, 2500 - 3500 < 0 is refused.
				first.addListener(new ClickListener(){
					@Override
					public void clicked(InputEvent event, float x, float y) {
						if (first.getName() == "e") {
							first.setName("d");
							pointsSpent -= slowFallCost;
							// The readout shows what would be left after the current picks, in the
							// same format as ppSetText.
							ppSetText(value - pointsSpent);
						} else if (value - pointsSpent - slowFallCost >= 0) {
							first.setName("e");
							pointsSpent += slowFallCost;
							ppSetText(value - pointsSpent);
						} else {
							notEnoughPoints();
							first.setChecked(false);
						}	
					}
				});
					
				
				ImageButton.ImageButtonStyle imageStyle3 = new ImageButton.ImageButtonStyle();

				imageStyle3.up = new TextureRegionDrawable(Assets.wings);
				imageStyle3.down = new TextureRegionDrawable(Assets.wingsDown);
				imageStyle3.checked = imageStyle3.down;
				
				final ImageButton third = new ImageButton(imageStyle3);
				table.add(third).width(50).height(50).padRight(5).padLeft(5).colspan(2);
				third.setName("d");
				
				int THIRD;
				if (level == -1) THIRD = 150;
				else THIRD = 3000;
				final int thirdCost = THIRD;
				
				third.addListener(new ClickListener(){
					@Override
					public void clicked(InputEvent event, float x, float y) {
						if (third.getName() == "e") {
							third.setName("d");
							pointsSpent -= thirdCost;
							ppSetText(value - pointsSpent);
						} else if (value - pointsSpent - thirdCost >= 0) {
							third.setName("e");
							pointsSpent += thirdCost;
							ppSetText(value - pointsSpent);
						} else {
							notEnoughPoints();
							third.setChecked(false);
						}	
					}
				});
				
				ImageButton.ImageButtonStyle imageStyle5 = new ImageButton.ImageButtonStyle();
				
				imageStyle5.up = new TextureRegionDrawable(Assets.shield);
				imageStyle5.down = new TextureRegionDrawable(Assets.shieldDown);
				imageStyle5.checked = imageStyle5.down;
				
				final ImageButton fifth = new ImageButton(imageStyle5);
				table.add(fifth).width(50).height(50).colspan(2).padLeft(5).row();
				fifth.setName("d");
				
				int FIFTH;
				if (level == -1) FIFTH = 300;
				else FIFTH = 3500;
				final int fifthCost = FIFTH;
				
				fifth.addListener(new ClickListener(){
					@Override
					public void clicked(InputEvent event, float x, float y) {
						if (fifth.getName() == "e") {
							fifth.setName("d");
							pointsSpent -= fifthCost;
							ppSetText(value - pointsSpent);
						} else if (value - pointsSpent - fifthCost >= 0) {
							fifth.setName("e");
							pointsSpent += fifthCost;
							ppSetText(value - pointsSpent);
						} else {
							notEnoughPoints();
							fifth.setChecked(false);
						}	
					}
				});
				
				
				Label slowFallLabel = new Label("Slow Fall", smallLabelStyle);
				slowFallLabel.setAlignment(Align.center, Align.center);
				table.add(slowFallLabel).width(30).padLeft(-10).colspan(2);
				Label fourthHopLabel = new Label("4th Hop", smallLabelStyle);
				fourthHopLabel.setAlignment(Align.center, Align.center);
				table.add(fourthHopLabel).width(50).padRight(5).padLeft(5).colspan(2);
				Label shieldLabel = new Label("Shield", smallLabelStyle);
				shieldLabel.setAlignment(Align.center, Align.center);
				table.add(shieldLabel).width(50).padLeft(5).colspan(2).row();
				
				
				// The cost labels reuse the same numbers the listeners charge.
				Label slowFallCostLabel = new Label(String.valueOf(SLOW_FALL), smallLabelStyle);
				slowFallCostLabel.setAlignment(Align.right, Align.center);
				Image ppIcon1 = new Image(Assets.polarPoints);
				
				table.add(slowFallCostLabel).width(20);
				table.add(ppIcon1).width(15).height(15).padLeft(-20);
				
				
				Label thirdCostLabel = new Label(String.valueOf(THIRD), smallLabelStyle);
				thirdCostLabel.setAlignment(Align.right, Align.center);
				Image ppIcon2 = new Image(Assets.polarPoints);
				
				table.add(thirdCostLabel).width(27);
				table.add(ppIcon2).width(15).height(15).padLeft(-15);
				
				
				Label fifthCostLabel = new Label(String.valueOf(FIFTH), smallLabelStyle);
				fifthCostLabel.setAlignment(Align.right, Align.center);
				
				Image ppIcon3 = new Image(Assets.polarPoints);
				table.add(fifthCostLabel).width(33);
				table.add(ppIcon3).width(15).height(15).padLeft(-14);
				

				table.row();
				
				Label statsLabel = new Label("SLOPE REPORT", labelStyle);
				statsLabel.setColor(Assets.blue);
				table.add(statsLabel).colspan(6).padTop(10).padBottom(5).row();
				
				// Levels list the three goals: novice needs getNumHops() hops or getTime()
				// seconds, advanced shows the fish goal, and expert shows getMinHops() or
				// getMinTime(). Survival lists best run, last run and best catch from
				// GameSettings.
				if (level != -1) {
					Image greenGem = new Image(Assets.greenGem);
					table.add(greenGem).height(16).width(16);
					Label novoiceLabel = new Label("Novice:", labelStyle);
					novoiceLabel.setAlignment(Align.left, Align.center);
					table.add(novoiceLabel).width(60).height(20).padLeft(-15).colspan(2);
					Label scoreLabel;
					if (world.isHopsBased()) {
						scoreLabel = new Label(String.valueOf(world.getNumHops()) + " Hops", labelStyle);
						scoreLabel.setAlignment(Align.right, Align.center);
						table.add(scoreLabel).width(60).colspan(3).height(20).row();
					} else {
						scoreLabel = new Label(String.valueOf(world.getTime()) + " Seconds", labelStyle);
						scoreLabel.setAlignment(Align.right, Align.center);
						table.add(scoreLabel).width(60).colspan(3).height(20).row();
					}
					
					Image blueGem = new Image(Assets.blueGem);
					table.add(blueGem).height(15).width(15);
					Label advancedLabel = new Label("Advanced:", labelStyle);
					advancedLabel.setAlignment(Align.left, Align.center);
					table.add(advancedLabel).width(60).colspan(2).padLeft(-15).height(20);
					Label fishLabel;
					// Unless the fish count already reads 3, the advanced row reads "GO FISH!".
					if (world.getNumPolarPoints() != 3) fishLabel = new Label("GO FISH!", labelStyle);
					else fishLabel = new Label(polarPoints.getText(), labelStyle);
					fishLabel.setAlignment(Align.right, Align.center);
					table.add(fishLabel).width(60).colspan(3).height(20).row();	
					
					Label expertLabel = new Label("Expert:", labelStyle);
					expertLabel.setAlignment(Align.left, Align.center);
					
					Image blackGem = new Image(Assets.blackGem);
					table.add(blackGem).height(18).width(12).padBottom(2);
					table.add(expertLabel).width(60).colspan(2).padLeft(-15).padBottom(5).height(20);
				
					Label minLabel;
					if (world.isHopsBased()) {
						minLabel = new Label(String.valueOf(world.getMinHops()) + " Hops", labelStyle);
						minLabel.setAlignment(Align.right, Align.center);
						table.add(minLabel).width(60).colspan(3).height(20).row();	
					} else {
						minLabel = new Label(String.valueOf(world.getMinTime()) + " Seconds", labelStyle);
						minLabel.setAlignment(Align.right, Align.center);
						table.add(minLabel).width(60).colspan(3).height(20).row();	
					}
					
				} else {
					Label bestRunLabel = new Label("Best Run:", labelStyle);
					bestRunLabel.setAlignment(Align.left, Align.center);
					table.add(bestRunLabel).width(40).colspan(2);
					Label bestRunScoreLabel = new Label(String.valueOf(GameSettings.getHighestScore()), labelStyle);
					bestRunScoreLabel.setAlignment(Align.right, Align.center);
					table.add(bestRunScoreLabel).width(90).colspan(4).row();
					
					Label lastRunLabel = new Label("Last Run:", labelStyle);
					lastRunLabel.setAlignment(Align.left, Align.center);
					table.add(lastRunLabel).width(40).colspan(2);
					Label lastRunScoreLabel = new Label(String.valueOf(GameSettings.getLastScore()), labelStyle);
					lastRunScoreLabel.setAlignment(Align.right, Align.center);
					table.add(lastRunScoreLabel).width(90).colspan(4).row();
					
					Label bestCatchLabel = new Label("Best Catch:", labelStyle);
					bestCatchLabel.setAlignment(Align.left, Align.center);
					table.add(bestCatchLabel).width(40).colspan(2);
					Label bestCatchScoreLabel = new Label(String.valueOf(GameSettings.getMostFish()), labelStyle);
					bestCatchScoreLabel.setAlignment(Align.right, Align.center);
					table.add(bestCatchScoreLabel).width(90).colspan(4).row();			
				}		
				
				TextButton goButton = new TextButton("I'm ready!", styleBig);
				goButton.addListener(new ChangeListener() {				
					@Override
					public void changed(ChangeEvent event, Actor actor) {	
						// Applies each checked power-up to the world: the third button sets a hop
						// limit of 3, the first turns on slow mode and the fifth turns on armor.
						if (third.isChecked() == true) {
							world.setHopsLimit(3);
						}
						if (first.isChecked() == true) {
							world.setSlowMode(true);
						}
						if (fifth.isChecked() == true) {
							world.setArmor(true);
						}
						
						// Charges the total picked, for example 2500 + 3500 = 6000 passed as
						// -6000.
						myGame.parseInterface.updateCurrency(-pointsSpent);
						// Lives-based levels take one life as the run starts. Times-played counts
						// only for levels with the unlock setting off.
						if (level >= LIVES_THRESHOLD) GameSettings.putLivesLeft(-1);
						if (level != -1 && !GameSettings.isUnlockEnabled()) myGame.getLevelStats().get(level - 1).incrementTimesPlayed();
						
						actor.getParent().setVisible(false);
						// The table is emptied while selectedTable still reads TABLE_READY, so a
						// later setTable(TABLE_READY) rebuilds only after selectedTable changes.
						// The replay and restart handlers do this by setting it to -1.
						table.clear();
						Gdx.input.setInputProcessor(inputHandler);
						currentState = GameState.RUNNING;
						world.setState(GameWorld.RUNNING);
						// The penguin starts resting, and the timer resumes only for timed levels.
						world.getPenguin().setState(Penguin.RESTING);
						if (world.getTime() != 0) world.resumeTimer();
					}
				});
				table.add(goButton).width(160).height(60).colspan(6).padBottom(5).padTop(5).row();
				
				TextButton goBackButton = new TextButton("Go Back", style);
				goBackButton.addListener(new ChangeListener() {				
					@Override
					public void changed(ChangeEvent event, Actor actor) {
						selectedTable = -1;
						Assets.lose.stop();
						clearText();
						// Going back from the ready view leads to the main menu in survival and to
						// the level map in levels.
						if (level == -1) myGame.setScreen(myGame.mainMenu);
						else {
							myGame.levelSelection.centerCam(level - 1);
							myGame.setScreen(myGame.levelSelection);
						}
						myGame.gameScreen.world.clear();
						myGame.gameScreen.currentState  = GameState.READY;
						world.setState(GameWorld.READY);
					}			
				});
				table.add(goBackButton).width(80).height(35).colspan(6).row();
			}
			break;
		}	
	}
	
	/**
	 * Asks before spending 15000 for numHops more hops or seconds, with the wording chosen by
	 * level type. Yes passes numHops to world.increaseHops in both kinds of level.
	 */
	public void purchaseMore(final int numHops) {
		final Dialog dialog = new Dialog("Are you sure?", Assets.uiskin) {
			public void result(Object obj) {
			}
		};
		Label message;
		
		if (world.isHopsBased()) message = new Label("Are you sure you'd like to buy " + numHops + " more hops for 15,000 Polar Points?", Assets.uiskin);
		else message = new Label("Are you sure you'd like to buy " + numHops + " more seconds for 15,000 Polar Points?", Assets.uiskin);
		
		dialog.setColor(Assets.blue);
	
		TextButton okayButton = new TextButton("Yes", Assets.uiskin);
		okayButton.addListener(new ChangeListener(){
			@Override
			public void changed(final ChangeEvent event, final Actor actor) {
				myGame.parseInterface.updateCurrency(-15000);
				world.increaseHops(numHops);
				// After the charge, the balance is read again so the readout shows the new figure
				// in its usual format.
				value = GameSettings.getCurrency();
				if (value > 100000) {
					ppLabel.setText(String.valueOf(value / 1000) + "k");
				}
				else ppLabel.setText(String.valueOf(value));
				dialog.hide(null);
			}
		});
		dialog.getButtonTable().add(okayButton).width(80).height(35);
		TextButton goBackButton = new TextButton("Go Back", Assets.uiskin);
		goBackButton.addListener(new ChangeListener(){
			public void changed(ChangeEvent event, Actor actor) {
				dialog.hide(null);
			}
		});
		dialog.getButtonTable().add(goBackButton).width(80).height(35);
		message.setWrap(true);
		message.setAlignment(Align.center);
		dialog.setWidth(260);
		dialog.getContentTable().add(message).width(240).row();
		dialog.getContentTable().setWidth(240);
		dialog.setHeight(175);
		dialog.setPosition(30, 180);
		dialog.getButtonTable().padBottom(6);
		stage.addActor(dialog);
	}
	
	/**
	 * Confirms a choice that abandons the current run. origin 0 restarts the level, 1 goes to the
	 * level map and 2 goes to the main menu. The warning mentions a life only for lives-based
	 * levels, and no life is taken here; the putLivesLeft(-1) call happens when a run starts from
	 * the ready view.
	 */
	public void loseLifeDialog(final int origin) {
		// Confirm selection to avoid losing a life
		final Dialog dialog = new Dialog("Oh no!", Assets.uiskin) {
			public void result(Object obj) {
			}
		};
		
		Label message;				
		if (level >= LIVES_THRESHOLD ) message = new Label("Are you sure? You'll lose a life!", Assets.uiskin);			
		else message = new Label("Are you sure?", Assets.uiskin);			
		dialog.setColor(Assets.blue);
		
		TextButton goBackButton = new TextButton("Go Back", Assets.uiskin);
		goBackButton.addListener(new ChangeListener(){
			public void changed(ChangeEvent event, Actor actor) {
				dialog.hide(null);
			}
		});
		dialog.getButtonTable().add(goBackButton).width(80).height(35);
		
		
		TextButton okayButton = new TextButton("Yes", Assets.uiskin);
		okayButton.addListener(new ChangeListener(){
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				dialog.hide(null);
				clearText();
				switch (origin) {
					case 0:
						// Restart hands input to the game and forces a fresh ready view through
						// selectedTable -1.
						Gdx.input.setInputProcessor(inputHandler);
						selectedTable = -1;
						actor.getParent().setVisible(false);
						restart();
						break;
					case 1:
						selectedTable = -1;
						clearText();
						myGame.levelSelection.centerCam(level - 1);
						myGame.setScreen(myGame.levelSelection);
						myGame.gameScreen.world.clear();
						myGame.gameScreen.currentState  = GameState.READY;
						world.setState(GameWorld.READY);
						break;	
					case 2:
						selectedTable = -1;
						clearText();
						myGame.setScreen(myGame.mainMenu);
						myGame.gameScreen.world.clear();
						myGame.gameScreen.currentState  = GameState.READY;
						world.setState(GameWorld.READY);
						break;	
				}
				
			
			}
		});
		dialog.getButtonTable().add(okayButton).width(80).height(35);
		
		
		message.setWrap(true);
		message.setAlignment(Align.center);
		dialog.setWidth(260);
		dialog.getContentTable().add(message).width(240).row();
		dialog.getContentTable().setWidth(240);
		dialog.setHeight(175);
		dialog.setPosition(30, 180);
		dialog.getButtonTable().padBottom(6);
		
		stage.addActor(dialog);
	}
	
	/**
	 * Offers four currency packs. Each button passes a product id and a points amount (7500,
	 * 45000, 125000 or 350000) to parseInterface.buy, and these amounts match the 7.5k, 45k, 125k
	 * and 350k captions.
	 */
	public void purchaseDialog() {
		final Dialog dialog = new Dialog("Purchase Polar Points", Assets.uiskin) {
			public void result(Object obj) {
			}
		};
		
		dialog.setColor(Assets.blue);
		
		Image smallPurchaseImage = new Image(Assets.smallPurchase);
		dialog.getContentTable().add(smallPurchaseImage).width(45).height(45);
		
		Image medPurchaseImage = new Image(Assets.medPurchase);
		dialog.getContentTable().add(medPurchaseImage).width(45).height(45);

		Image largePurchaseImage = new Image(Assets.largePurchase);
		dialog.getContentTable().add(largePurchaseImage).width(45).height(45);
		
		Image largerPurchaseImage = new Image(Assets.largerPurchase);
		dialog.getContentTable().add(largerPurchaseImage).width(45).height(45).row();
		
		Label priceLabel1 = new Label("7.5k", labelStyle);
		dialog.getContentTable().add(priceLabel1).width(45);
		priceLabel1.setAlignment(Align.center, Align.center);
		
		Label priceLabel2 = new Label("45k", labelStyle);
		priceLabel2.setAlignment(Align.center, Align.center);
		dialog.getContentTable().add(priceLabel2).width(45);
		
		Label priceLabel3 = new Label("125k", labelStyle);
		priceLabel3.setAlignment(Align.center, Align.center);
		dialog.getContentTable().add(priceLabel3).width(45);
		
		Label priceLabel4 = new Label("350k", labelStyle);
		priceLabel4.setAlignment(Align.center, Align.center);
		dialog.getContentTable().add(priceLabel4).width(45).row();
		
		TextButton smallPriceButton = new TextButton("$0.99", Assets.icyStyle);
		smallPriceButton.addListener(new ClickListener() {				
			@Override
			public void clicked(InputEvent event, float x, float y) {
				myGame.parseInterface.buy("smallPurchase", 7500);
			}			
		});
		dialog.getContentTable().add(smallPriceButton).width(45).height(25);
		
		TextButton medPriceButton = new TextButton("$4.99", Assets.icyStyle);
		medPriceButton.addListener(new ClickListener() {				
			@Override
			public void clicked(InputEvent event, float x, float y) {
				myGame.parseInterface.buy("medPurchase", 45000);
			}			
		});
		dialog.getContentTable().add(medPriceButton).width(45).height(25);
		
		TextButton largePriceButton = new TextButton("$9.99", Assets.icyStyle);
		largePriceButton.addListener(new ClickListener() {				
			@Override
			public void clicked(InputEvent event, float x, float y) {
				myGame.parseInterface.buy("largePurchase", 125000);
			}			
		});
		dialog.getContentTable().add(largePriceButton).width(45).height(25);
		
		TextButton largerPriceButton = new TextButton("$19.99", Assets.icyStyle);
		largerPriceButton.addListener(new ClickListener() {				
			@Override
			public void clicked(InputEvent event, float x, float y) {
				myGame.parseInterface.buy("largerPurchase", 350000);
			}			
		});
		dialog.getContentTable().add(largerPriceButton).width(45).height(25).row();
		

		TextButton goBackButton = new TextButton("Go Back", Assets.uiskin);
		goBackButton.addListener(new ChangeListener(){
			public void changed(ChangeEvent event, Actor actor) {
				// The balance may have changed while the dialog was open, so the readout is
				// refreshed from GameSettings before it closes.
				value = GameSettings.getCurrency();
				if (value > 100000) ppLabel.setText(String.valueOf(value / 1000) + "k");
				else ppLabel.setText(String.valueOf(value));
				dialog.hide(null);
			}
		});
		dialog.getButtonTable().add(goBackButton).width(80).height(35);
		
		dialog.setWidth(260);
		// Same 260-wide, fixed-position layout as the other dialogs, centred on the 320-wide
		// stage.
		dialog.getContentTable().setWidth(240);
		dialog.setHeight(175);
		dialog.setPosition(30, 180);
		dialog.getButtonTable().padBottom(6);
		
		stage.addActor(dialog);
	}
	
	/**
	 * Returns 5 for 50 or less, otherwise points / 10 + 1 with integer division. For example 50
	 * gives 5, 51 gives 6 and 123 gives 13.
	 */
	public int scale(int points) {
		if (points <= 50) return 5;
		else return (points / 10) + 1;
	}
	
	/**
	 * The parameter hides the static value field. Amounts above 100000 show in thousands, so
	 * 150000 reads "150k", while 99999 reads "99999".
	 */
	public void ppSetText(int value){
		if (value > 100000) ppLabel.setText(String.valueOf(value / 1000) + "k");
		else ppLabel.setText(String.valueOf(value));
	}
	
}
