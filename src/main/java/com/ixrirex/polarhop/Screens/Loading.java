/*
 * Shows a logo on a stage while the shared asset manager loads everything Assets.queueLoading
 * queued, polling it once per render. When loading finishes it completes Assets setup, builds
 * every other screen on the game object, switches to the main menu and frees its own stage and
 * texture.
 */
package com.ixrirex.polarhop.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.ixrirex.polarhop.PHHelpers.Assets;
import com.ixrirex.polarhop.PolarHop;

public class Loading implements Screen {
	private Stage stage;
	private PolarHop myGame;
	private Texture background;

	public Loading(PolarHop game) {
		myGame = game;
		stage = new Stage(new StretchViewport(320, 480, game.myCam));

		Table table = new Table();
		background = new Texture(
				Gdx.files.internal("data/tallDwarvesLogo.png"));
		background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		// Same 2:3 ratio as the 320 x 480 viewport

		TextureRegion loadingBG = new TextureRegion(background, 0, 0, 1280,
				1920);
		table.background(new TextureRegionDrawable(loadingBG));
		// The table fills the whole 320 by 480 viewport, so the logo covers the screen.
		table.setBounds(0, 0, 320, 480);
		stage.addActor(table);
		// Queued here, then loaded a step at a time by manager.update in render.
		Assets.queueLoading();
	}

	
	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act();
		stage.draw();

		// Once all queued assets are loaded, build the screens
		if (Assets.manager.update()) {
			// Assets.load runs before any screen is built because their constructors read fonts,
			// skins and images from Assets.
			Assets.load();
			myGame.mainMenu = new MainMenu(myGame);
			myGame.gameScreen = new GameScreen(myGame);
			myGame.levelSelection = new LevelSelection(myGame);
			myGame.settings = new Settings(myGame);
			myGame.store = new Store(myGame);
			myGame.stats = new Stats(myGame);
			myGame.setScreen(myGame.mainMenu);
			// The loading screen is not shown again: its stage and logo go now.
			dispose();
		}
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {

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
		stage.dispose();
		background.dispose();
	}

}
