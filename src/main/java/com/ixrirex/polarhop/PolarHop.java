/*
 * Runs as the libGDX game root. create loads saved level progress, builds the shared sprite batch,
 * shape renderer and two 320x480 cameras, and then shows the Loading screen. Level progress lives
 * in the local levelStats.json as Base64-encoded JSON and is read by checkLevelStats and saved by
 * writeLevelStats. The screens, drawing tools and the platform backend passed to the constructor
 * sit in public fields for the screens to use.
 */
package com.ixrirex.polarhop;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.utils.Base64Coder;
import com.badlogic.gdx.utils.Json;
import com.ixrirex.polarhop.PHHelpers.Assets;
import com.ixrirex.polarhop.PHHelpers.LevelStats;
import com.ixrirex.polarhop.PHHelpers.LevelStatsLoader;
import com.ixrirex.polarhop.PHHelpers.ParseInterface;
import com.ixrirex.polarhop.Screens.GameScreen;
import com.ixrirex.polarhop.Screens.LevelSelection;
import com.ixrirex.polarhop.Screens.Loading;
import com.ixrirex.polarhop.Screens.MainMenu;
import com.ixrirex.polarhop.Screens.Settings;
import com.ixrirex.polarhop.Screens.Stats;
import com.ixrirex.polarhop.Screens.Store;

import java.util.ArrayList;

public class PolarHop extends Game implements ApplicationListener{
	private Json json;
	private LevelStatsLoader levelStatsLoader;
	private ArrayList<LevelStats> levelStats;
	public MainMenu mainMenu;
	public Loading loading;
	public GameScreen gameScreen;
	public Store store;
	public Settings settings;
	public Stats stats;
	public String charac;
	public LevelSelection levelSelection;
	public SpriteBatch batcher;
	public BitmapFont font, igFont;
	public ShapeRenderer shapeRenderer;
	public OrthographicCamera guiCam, myCam;
	public final ParseInterface parseInterface;
	public int penguinType;

	public PolarHop(ParseInterface parseInterface){
		this.parseInterface = parseInterface;
	}

    @Override
	public void create() {
		// json must exist before checkLevelStats, which parses with it.
		json = new Json();
		checkLevelStats();
        batcher = new SpriteBatch();
        shapeRenderer = new ShapeRenderer();
        guiCam = new OrthographicCamera(320, 480);
		myCam = new OrthographicCamera(320,480);
        // Passing true makes y grow downward from the top-left, which matches the 480-unit floor
        // the game objects use.
        guiCam.setToOrtho(true,320, 480);
        batcher.setProjectionMatrix(guiCam.combined);
        guiCam.position.x = 320/2;
        guiCam.position.y = 240;
		loading = new Loading(this);
		setScreen(loading);
	}

	// Level stats are stored Base64-encoded; a default with level 1 is written on first run
	public void checkLevelStats(){
		String encodedLevelStats, levelAsText;
		FileHandle file = Gdx.files.local("levelStats.json");
		if(file.exists()){
			encodedLevelStats = file.readString();
			levelAsText = Base64Coder.decodeString(encodedLevelStats);
			levelStatsLoader = json.fromJson(LevelStatsLoader.class, levelAsText);
		}else{
			String baseFile = "{levelStats:[{level:1}]}";
			String baseFileEncoded = Base64Coder.encodeString(baseFile);
			file.writeString(baseFileEncoded, false);
			// The default is written to the file encoded, but the plain text is parsed directly,
			// so no decode is needed on first run.
			levelStatsLoader = json.fromJson(LevelStatsLoader.class, baseFile);
		}
		levelStats = levelStatsLoader.getLevelStats();
	}

	@Override
	public void dispose(){
		super.dispose();
		Assets.dispose();
	}

	public int getPenguinType() {
		return penguinType;
	}

	public void setPenguinType(int penguinType) {
		this.penguinType = penguinType;
	}

	public ArrayList<LevelStats> getLevelStats(){
		return levelStats;
	}

	/**
	 * Overwrites the file with the Base64 of levelStatsLoader's JSON, the same format
	 * checkLevelStats reads.
	 */
	public void writeLevelStats(){
		FileHandle file = Gdx.files.local("levelStats.json");
		String levelStatsUpdate = json.toJson(levelStatsLoader);
		String encodedLevelStats = Base64Coder.encodeString(levelStatsUpdate);
		file.writeString(encodedLevelStats, false);
	}

	/**
	 * Appends the next level number; with 5 entries it adds level 6, and it stops once 100 entries
	 * exist. It does not save, so writeLevelStats has to be called to keep the change.
	 */
	public void unlockNextLevel(){
		if(levelStats.size()<100)
			levelStats.add(new LevelStats(levelStats.size()+1));
	}
}
