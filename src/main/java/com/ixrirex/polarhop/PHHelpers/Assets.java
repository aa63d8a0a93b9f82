/*
 * Holds the game's shared graphics, fonts, sounds, music, particle effects and button styles as
 * public static fields that other code reads directly. Loading happens in order: queueLoading()
 * puts the files on the shared AssetManager, the manager must then finish loading them, and load()
 * fetches each asset once, sets linear filtering, cuts regions from the sprite sheets and builds
 * the animations and styles. loadingScreen() reads its image straight from disk, so it can run
 * before the manager has loaded anything. setActivePeng() and setAccessory() rebuild the player
 * sprite fields from the current GameSettings choice; they read sheets that load() sets, and
 * load() calls both at its end. getText() maps a tip index to a fixed hint string.
 */
package com.ixrirex.polarhop.PHHelpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Every member is static, so the whole process shares one set of these assets, and nothing here
 * creates an instance of the class.
 */
public class Assets {
	/**
	 * Whole sprite-sheet textures. Apart from polarPole and the unassigned ones, load() fetches
	 * them from the manager, so the manager owns them and is what releases them. The regions below
	 * are rectangles cut from these sheets.
	 */
	public static Texture background, peace, penguins, uiElements, store, seals, penguinsNerd, penguins2, platforms,
				   icicles, polarBears, polarPoint, ledge, fish, wind, headerGradient, penguinsPound, menu, polarPole,
				   gameFunctions;
	/**
	 * Created when the class is initialised. queueLoading() adds paths to it and load() takes the
	 * finished assets back out by the same path and type, so the strings in the two methods must
	 * match exactly.
	 */
	public static AssetManager manager = new AssetManager();
	/**
	 * Regions are cut by pixel rectangle (x, y, width, height) from the sheets above. Most regions
	 * meant for gameplay are flipped vertically as soon as they are made. Regions that are not
	 * flipped, such as the headers and menuImage, are drawn upright.
	 */
	public static TextureRegion blueFish, yellowFish, greenFish, redFish, heart, menuImage, 
								wings, feather, activePeng, polarPoints, storeSidebar, storeButton,
								storeItem, activePengPeace, activePengDazed, darkTable, mediumTable, 
								lightTable, shield, activePengWon, lightTableSelected, shieldDown, 
								wingsDown, featherDown, character, characterClicked, buttonClicked,
								timerButtonClicked, timerButton, hopsButtonClicked, hopsButton, 
								hGradient, wingsGame, shieldGame, featherGame, greenGem,
								greenSocket, blueSocket, blackSocket, storeHeader, 
								settingsHeader, statsHeader, refreshHearts, iceCube, blueGem, blackGem, 
								heartButton, heartButtonClicked, icyButton, icyButtonClicked, refreshHeart, 
								dresserClicked, dresser, bg,
								addHeart, backButton, backButtonFlipped,
								seal, timer,
								levelLock, icyHeart,
								highBanner, lastBanner, polarPoles, polarBear1, polarBear2, polarBear3, polarBear4,
								crackedPlatform, snowyPlatform, bgUpright, flake, flakeClicked, icicle, topHat, happyNewYear, 
								bgBotLeft, bgBotRight, backButtonPressed, baker, santa, sombrero, cowboy, shades, mustache,
								beats, flatBill, pirate, smallPurchase, medPurchase, largePurchase, largerPurchase,
								pogoStick, stationaryIcicleUp, stationaryIcicleDown, stationaryIcicleLeft,
								stationaryIcicleRight, polarBearLeft1, polarBearLeft2, polarBearLeft3, polarBearLeft4, activePengFallingTable,
								accessory, activePengFlap1, activePengFlap2, activePengFlap3, activePengFlap4, activePengFlap5,
								activePengReadyTable, activePengDazedTable, activePengFalling, ledges, loadingBG,
								pebbleGray, pebbleBlack;
	/**
	 * Both arrays have six entries and load() fills them from backgroundImages. Thin entries are
	 * 346 px wide and Full entries are 1024 px wide.
	 */
	public static TextureRegion[] backgroundImageThin, backgroundImageFull;
	/**
	 * blue is also the font colour of icyStyle, which holds this very instance, so changing blue's
	 * components recolours that button text too.
	 */
	public static Color blue, orange;
	/**
	 * Nine textures read straight from disk rather than through the manager, so the manager
	 * neither tracks nor unloads them.
	 */
	public static Texture[] backgroundImages;
	public static Skin uiskin;
	/**
	 * Both styles are built in load(). Only style sets checked, so a checked icy button keeps its
	 * normal up look.
	 */
	public static TextButton.TextButtonStyle style, icyStyle;
	public static ImageButton.ImageButtonStyle back;
	public static Texture fb;
	/**
	 * Each name refers to the manager's instance for its path. Starting or moving an effect
	 * through one name therefore changes it for every user of that name.
	 */
	public static ParticleEffect levelWon, lastBannerEffect, highBannerEffect, blueFishE, orangeFish, greenFishE, deadStars, 
								 snowFalling;
	/**
	 * Each animation holds an array of regions and steps through it by elapsed time. The wind and
	 * polar bear animations loop forever. activePengAnimation is replaced whenever setActivePeng()
	 * runs.
	 */
	public static Animation polarBearLeft, polarBearRight, windAnimation, windAnimationLR, activePengAnimation;
	public static Music menuMusic, gameMusic;
	/**
	 * After load(), these five names cover three BitmapFont objects: font, gooddog and gooddogs
	 * are one shared instance, while gameFont and gooddogLarge are separate copies.
	 */
	public static BitmapFont font, gooddogs, gooddog, gooddogLarge, gameFont;
	public static Sound lose, won, purchase, cashRegister;
	public static String level1, noLives;
	/**
	 * Drawables for the store and table screens. Most of the store cells match the ReadyTable cell
	 * that setActivePeng() picks for the matching character, for example pStore and case "Puck"
	 * both use penguins at (0, 0).
	 */
	public static TextureRegionDrawable armyPounderStore, masterPingStore, superPuckStore, astroPetriStore, princessPeniStore, flowerPollyStore, 
	fbLogo, pStore, pNerdStore, pGirlStore, pNinjaStore, pPoundStore, gameTable, pollyStore;		
	
	/**
	 * Only adds entries to the manager's queue. The files are actually read later, when the
	 * manager is updated or told to finish loading, and that must be complete before load() calls
	 * manager.get.
	 */
	public static void queueLoading(){
		manager.load("data/background.png", Texture.class);
		manager.load("data/peace_signs.png", Texture.class);
		manager.load("data/pounder_combined.png", Texture.class);
		manager.load("data/penguins_combined.png", Texture.class);
		manager.load("data/uiElements.png", Texture.class);
		manager.load("data/menuImage.png", Texture.class);
		manager.load("data/store.png", Texture.class);
		manager.load("data/seal.png", Texture.class);
		manager.load("data/polar_pole.png", Texture.class);
		manager.load("data/penguins.png", Texture.class);
		manager.load("data/penguins_nerd.png", Texture.class);
		manager.load("data/platforms_combined.png", Texture.class);
		manager.load("data/icicle.png", Texture.class);
		manager.load("data/polar_bear.png", Texture.class);
		manager.load("data/polarPoint.png", Texture.class);
		manager.load("data/ledges.png", Texture.class);
		manager.load("data/fish_combined.png", Texture.class);
		manager.load("data/wind.png", Texture.class);
		manager.load("data/headerGradient.png", Texture.class);
		// Particle effects are queued by file name without an extension. Their image files are
		// resolved by the effect loader, not listed here.
		manager.load("data/snowflakeExplosion", ParticleEffect.class);
		manager.load("data/orangeFishExplosion", ParticleEffect.class);
		manager.load("data/greenExplosion", ParticleEffect.class);
		manager.load("data/orangeExplosion", ParticleEffect.class);
		manager.load("data/blueFishExplosion", ParticleEffect.class);
		manager.load("data/greenFishExplosion", ParticleEffect.class);
		manager.load("data/deadStars", ParticleEffect.class);
		manager.load("data/snowFalling", ParticleEffect.class);
		// Music assets stream from the file while they play. The Sound assets below are decoded
		// whole into memory, which suits the short effects.
		manager.load("data/menuMusic.mp3", Music.class);
		manager.load("data/gameplayMusic.mp3", Music.class);
		manager.load("data/lose.mp3", Sound.class);
		manager.load("data/gameWon.mp3", Sound.class);
		manager.load("data/purchase.mp3", Sound.class);
		manager.load("data/cashRegister.mp3", Sound.class);
		// Only one manager entry exists for this font. load() asks for it three times and gets the
		// same instance each time.
		manager.load("data/gooddog.fnt", BitmapFont.class);
		manager.load("data/snowflakeExplosion", ParticleEffect.class);
		// With no loader parameters, the skin loader also loads a texture atlas whose path is this
		// file's path with an .atlas extension.
		manager.load("data/uiskin.json", Skin.class);
	}

	/**
	 * Pulls every queued asset out of the manager and builds the derived regions, animations and
	 * styles. manager.get throws if an asset is not loaded yet, so loading must be finished before
	 * this runs.
	 */
	public static void load(){
			// background doubles as the run-once flag. It stays null until this block assigns it,
			// so every later call returns at once and the regions, styles and animations are built
			// only once. loadingScreen() deliberately avoids this field.
			if(background==null){
				background = manager.get("data/background.png", Texture.class);
				// Linear filtering on both minification and magnification blends neighbouring
				// texels, so the sheets scale smoothly on any screen size instead of showing
				// blocky pixels. Every sheet fetched here gets the same setting.
				background.setFilter(TextureFilter.Linear, TextureFilter.Linear);
				peace = manager.get("data/peace_signs.png", Texture.class);
				peace.setFilter(TextureFilter.Linear, TextureFilter.Linear);
				penguinsPound = manager.get("data/pounder_combined.png", Texture.class);
				penguinsPound.setFilter(TextureFilter.Linear, TextureFilter.Linear);
				penguins2 = manager.get("data/penguins_combined.png", Texture.class);
				penguins2.setFilter(TextureFilter.Linear, TextureFilter.Linear);
				uiElements = manager.get("data/uiElements.png", Texture.class);
				uiElements.setFilter(TextureFilter.Linear, TextureFilter.Linear);
				menu = manager.get("data/menuImage.png", Texture.class);
				menu.setFilter(TextureFilter.Linear, TextureFilter.Linear);
				store = manager.get("data/store.png", Texture.class);
				store.setFilter(TextureFilter.Linear, TextureFilter.Linear);
				seals = manager.get("data/seal.png", Texture.class);
				seals.setFilter(TextureFilter.Linear, TextureFilter.Linear);
				polarPole = manager.get("data/polar_pole.png", Texture.class);
				polarPole.setFilter(TextureFilter.Linear, TextureFilter.Linear);
				penguins = manager.get("data/penguins.png", Texture.class);
				penguins.setFilter(TextureFilter.Linear, TextureFilter.Linear);
				penguinsNerd = manager.get("data/penguins_nerd.png", Texture.class);
				penguinsNerd.setFilter(TextureFilter.Linear, TextureFilter.Linear);
				platforms = manager.get("data/platforms_combined.png", Texture.class);
				platforms.setFilter(TextureFilter.Linear, TextureFilter.Linear);
				icicles = manager.get("data/icicle.png", Texture.class);
				icicles.setFilter(TextureFilter.Linear, TextureFilter.Linear);
				polarBears = manager.get("data/polar_bear.png", Texture.class);
				polarBears.setFilter(TextureFilter.Linear, TextureFilter.Linear);
				polarPoint = manager.get("data/polarPoint.png", Texture.class);
				polarPoint.setFilter(TextureFilter.Linear, TextureFilter.Linear);
				ledge = manager.get("data/ledges.png", Texture.class);
				ledge.setFilter(TextureFilter.Linear, TextureFilter.Linear);
				fish = manager.get("data/fish_combined.png", Texture.class);
				fish.setFilter(TextureFilter.Linear, TextureFilter.Linear);
				wind = manager.get("data/wind.png", Texture.class);
				wind.setFilter(TextureFilter.Linear, TextureFilter.Linear);
				headerGradient = manager.get("data/headerGradient.png", Texture.class);
				headerGradient.setFilter(TextureFilter.Linear, TextureFilter.Linear);
				// levelWon takes the snowflakeExplosion effect. The other effects use the file
				// names that follow.
				levelWon = manager.get("data/snowflakeExplosion", ParticleEffect.class);
				orangeFish = manager.get("data/orangeFishExplosion", ParticleEffect.class);
				lastBannerEffect = manager.get("data/greenExplosion", ParticleEffect.class);
				highBannerEffect = manager.get("data/orangeExplosion", ParticleEffect.class);
				blueFishE = manager.get("data/blueFishExplosion", ParticleEffect.class);
				greenFishE = manager.get("data/greenFishExplosion", ParticleEffect.class);
				deadStars = manager.get("data/deadStars", ParticleEffect.class);
				// Mirrors the effect's emitters on the Y axis so it lines up with the vertically
				// flipped gameplay regions.
				deadStars.flipY();
				snowFalling = manager.get("data/snowFalling", ParticleEffect.class);
				menuMusic = manager.get("data/menuMusic.mp3", Music.class);
				// Both tracks repeat until stopped, so callers only need to start and stop them.
				menuMusic.setLooping(true);
				gameMusic = manager.get("data/gameplayMusic.mp3", Music.class);
				gameMusic.setLooping(true);
				// Both colours are fully opaque, with alpha 1.
				blue = new Color(0.2f, 0.6f, 0.8f, 1f);
				orange = new Color(1f, 0.41960785f, 0.03529412f, 1f);
				lose = manager.get("data/lose.mp3", Sound.class);
				won = manager.get("data/gameWon.mp3", Sound.class);
				purchase = manager.get("data/purchase.mp3", Sound.class);
				cashRegister = manager.get("data/cashRegister.mp3", Sound.class);
				// font, gooddog and gooddogs all come from the same queued file, and AssetManager
				// hands back one shared instance for a path. They are therefore one BitmapFont, and
				// setScale or setColor on any of these names changes all three, including the font
				// inside style and icyStyle.
				font = manager.get("data/gooddog.fnt", BitmapFont.class);
				// gameFont is a copy of its own, like gooddogLarge below, so the shared font's
				// later scales leave its own alone.
				gameFont = new BitmapFont(Gdx.files.internal("data/gooddog.fnt"));
				// gameFont has its own page texture, separate from the manager's font, so it needs
				// its own filter call.
				gameFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
				// White at 75% alpha. The negative Y scale mirrors the glyphs to match the
				// vertically flipped gameplay regions.
				gameFont.setColor(new Color(1f, 1f, 1f, 0.75f));
				gameFont.setScale(0.45f, -0.45f);
				gooddog = manager.get("data/gooddog.fnt", BitmapFont.class);
				gooddogs = manager.get("data/gooddog.fnt", BitmapFont.class);
				// These three lines, together with the ones at 188 and 189, all reach the single
				// page texture of the shared font, so one of them alone would be enough to set it.
				gooddogs.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
				// This copy is built directly rather than through the manager, so it is a separate
				// BitmapFont whose scale and colour are independent of the three shared names
				// above. The manager does not own it, so unloading or clearing the manager leaves
				// it alive.
				gooddogLarge = new BitmapFont(Gdx.files.internal("data/gooddog.fnt"));
				gooddogLarge.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
				gooddog.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
				font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
				uiskin = manager.get("data/uiskin.json", Skin.class);
				uiskin.getFont("default-font").setScale(0.35f);
				uiskin.getFont("default-font").getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
				// Nine separate textures are read directly from disk here, outside the manager's
				// queue.
				backgroundImages = new Texture[9];
				for(int i=0; i<9; i++)
				{
					// Index i reads the file numbered i + 1. For example, i = 0 reads data/bg1.png
					// and i = 8 reads data/bg9.png.
					backgroundImages[i] = new Texture(Gdx.files.internal("data/bg"+(i+1)+".png"));
					backgroundImages[i].setFilter(TextureFilter.Linear, TextureFilter.Linear);
				}
				backgroundImageThin = new TextureRegion[6];
				// Thin strips come from bg7, bg8 and bg9 (indices 6 to 8). Each 346 px column
				// starts at x = 0 or x = 347, so the first strip covers x 0 to 345 and the second
				// covers 347 to 692, with one column of pixels between them.
				backgroundImageThin[0] = new TextureRegion(backgroundImages[6], 0, 0, 346, 1024);
				backgroundImageThin[1] = new TextureRegion(backgroundImages[6], 347, 0, 346, 1024);
				backgroundImageThin[2] = new TextureRegion(backgroundImages[7], 0, 0, 346, 1024);
				backgroundImageThin[3] = new TextureRegion(backgroundImages[7], 347, 0, 346, 1024);
				backgroundImageThin[4] = new TextureRegion(backgroundImages[8], 347, 0, 346, 1024);
				// The last strip is only 640 px tall, where the others are 1024. Index 4 takes the
				// right-hand column of bg9 and index 5 the left-hand one.
				backgroundImageThin[5] = new TextureRegion(backgroundImages[8], 0, 0, 346, 640);
				// Every thin strip is flipped vertically after it is cut, matching the other
				// gameplay regions.
				for(int i=0; i<6; i++)
					backgroundImageThin[i].flip(false, true);
				backgroundImageFull = new TextureRegion[6];
				// Entries 0 to 4 take the full 1024 by 1024 area of bg1 to bg5. Entry 5 is handled
				// separately because it is only 640 px tall.
				for(int i=0; i<5; i++){
					backgroundImageFull[i] = new TextureRegion(backgroundImages[i], 0, 0, 1024, 1024);
					backgroundImageFull[i].flip(false, true);
				}
				// bg6 supplies the last full entry, which has the same 640 px height as the last
				// thin strip.
				backgroundImageFull[5] = new TextureRegion(backgroundImages[5], 0, 0, 1024, 640);
				backgroundImageFull[5].flip(false, true);
				// 640 by 100, the same size as each wind animation frame built below.
				hGradient = new TextureRegion(headerGradient, 0, 0, 640, 100);
				hGradient.flip(false, true);
				// The two pebbles sit side by side on the store sheet, 130 px apart on the same
				// row, and both are flipped for gameplay drawing.
				pebbleGray = new TextureRegion(store, 127, 588, 128, 128);
				pebbleGray.flip(false, true);
				pebbleBlack = new TextureRegion(store, 257, 588, 128, 128);
				pebbleBlack.flip(false, true);
				// Header and sidebar regions stay unflipped, so they draw upright.
				storeHeader = new TextureRegion(store, 161, 0, 640, 120);
				settingsHeader = new TextureRegion(menu, 1311, 1, 640, 120);
				statsHeader = new TextureRegion(store, 1, 891, 640, 120);
				storeSidebar = new TextureRegion(store, 0, 71, 119, 520);
				storeButton = new TextureRegion(store, 0, 0, 160, 70);
				storeItem = new TextureRegion(store, 122, 121, 520, 206);
				// Ends with "in " so that a value joined onto the end reads as one sentence.
				noLives = "Hopping is hard work! Your penguin is tired. Your next life will be available in ";
				// menuImage, bg and bgUpright all cover 1280 by 1920 px from the top-left corner
				// of their sheets.
				menuImage = new TextureRegion(menu, 0, 0, 1280, 1920);
				ledges = new TextureRegion(ledge, 0, 0, 256, 256);
				polarPoints = new TextureRegion(polarPoint, 0, 0, 128, 128);
				polarPoints.flip(false, true);
				greenGem = new TextureRegion(store, 132, 345, 86, 90);
				greenSocket = new TextureRegion(store, 391, 474, 86, 86);
				blueSocket = new TextureRegion(store, 481, 474, 80, 80);
				blackSocket = new TextureRegion(store, 566, 474, 70, 100);
				blueGem = new TextureRegion(store, 220, 345, 80, 80);
				blackGem = new TextureRegion(store, 304, 345, 74, 100);
				shield = new TextureRegion(store, 525, 339, 132, 132);
				feather = new TextureRegion(store, 384, 340, 132, 132);
				wings = new TextureRegion(store, 675, 340, 132, 132);
				icyButton = new TextureRegion(store, 802, 0, 162, 72);
				icyButtonClicked = new TextureRegion(store, 841, 595, 162, 72);
				buttonClicked = new TextureRegion(store, 803, 76, 160, 70);
				lightTable = new TextureRegion(store, 141, 741, 240, 60);
				mediumTable = new TextureRegion(store, 391, 741, 240, 60);
				darkTable = new TextureRegion(store, 641, 741, 240, 60);
				lightTableSelected = new TextureRegion(store, 141, 811, 240, 60);
				smallPurchase = new TextureRegion(uiElements, 766, 770, 170, 200);
				medPurchase = new TextureRegion(uiElements, 730, 529, 283, 225);
				largePurchase = new TextureRegion(menu, 1301, 125, 380, 232);
				largerPurchase = new TextureRegion(menu, 1295, 372, 472, 274);
				dresser = new TextureRegion(store, 805, 810, 132, 132);
				dresserClicked = new TextureRegion(store, 654, 809, 134, 134);
				shieldDown = new TextureRegion(store, 564, 594, 134, 134);
				featherDown = new TextureRegion(store, 404, 594, 134, 134);
				wingsDown = new TextureRegion(store, 704, 594, 134, 134);
				// flip() changes the region object it is called on. The game versions are
				// therefore separate instances over the same rectangles as featherDown, shieldDown
				// and wingsDown, so the store icons stay upright while these are flipped.
				featherGame = new TextureRegion(store, 404, 594, 134, 134);
				featherGame.flip(false, true);
				shieldGame = new TextureRegion(store, 564, 594, 134, 134);
				shieldGame.flip(false, true);
				wingsGame = new TextureRegion(store, 704, 594, 134, 134);
				wingsGame.flip(false, true);
				heartButton = new TextureRegion(uiElements, 450, 584, 132, 132);
				heartButtonClicked = new TextureRegion(uiElements, 589, 583, 134, 134);
				refreshHeart = new TextureRegion(store, 706, 472, 120, 120);
				refreshHearts = new TextureRegion(menu, 1305, 681, 332, 240);
				addHeart = new TextureRegion(store, 661, 154, 120, 120);
				// bg and bgUpright cover the same area of the same texture. Only bg is flipped, so
				// both orientations are available at once.
				bg = new TextureRegion(background, 0, 0, 1280, 1920);
				bg.flip(false, true);
				bgUpright = new TextureRegion(background, 0, 0, 1280, 1920);
				// The table panel is wrapped as a drawable so that scene2d widgets can use it as a
				// background.
				gameTable = new TextureRegionDrawable(new TextureRegion(uiElements, 0, 0, 440, 760));
				seal = new TextureRegion(seals, 0, 0, 200, 150);
				// Flipped on both axes, so the seal is mirrored left to right as well as turned
				// upside down.
				seal.flip(true, true);
				levelLock = new TextureRegion(store, 10, 726, 124, 150);
				levelLock.flip(true, true);
				icyHeart = new TextureRegion(store, 656, 155, 130, 150);
				heart = new TextureRegion(store, 791, 155, 120, 120);
				highBanner = new TextureRegion(uiElements, 120, 898, 640, 56);
				lastBanner = new TextureRegion(uiElements, 120, 833, 640, 56);
				polarPoles = new TextureRegion(polarPole, 0, 0, 80, 120);
				polarPoles.flip(false, true);
				crackedPlatform = new TextureRegion(platforms, 0, 56, 220, 56);
				crackedPlatform.flip(false, true);
				snowyPlatform = new TextureRegion(platforms, 0, 0, 225, 56);
				snowyPlatform.flip(false, true);
				icicle = new TextureRegion(icicles, 0, 0, 80, 176);
				icicle.flip(false, true);
				// The up and down icicles read the same 80 by 59 rectangle. The left and right
				// icicles read the same 60 by 80 rectangle, and only the left one is mirrored
				// horizontally.
				stationaryIcicleUp = new TextureRegion(icicles, 0, 196, 80, 59);
				stationaryIcicleUp.flip(false, true);
				stationaryIcicleDown = new TextureRegion(icicles, 0, 196, 80, 59);
				stationaryIcicleUp.flip(false, false);
				stationaryIcicleRight = new TextureRegion(icicles, 81, 176, 60, 80);
				stationaryIcicleUp.flip(false, false);
				stationaryIcicleLeft = new TextureRegion(icicles, 81, 176, 60, 80);
				stationaryIcicleLeft.flip(true, false);
				// Four 168 px frames on one row, starting at x 0, 173, 351 and 529.
				polarBear1 = new TextureRegion(polarBears, 0, 0, 168, 168);
				polarBear1.flip(false, true);
				polarBear2 = new TextureRegion(polarBears, 173, 0, 168, 168);
				polarBear2.flip(false, true);
				polarBear3 = new TextureRegion(polarBears, 351, 0, 168, 168);
				polarBear3.flip(false, true);
				polarBear4 = new TextureRegion(polarBears, 529, 0, 168, 168);
				polarBear4.flip(false, true);
				// The same four frames as above, but flipped on both axes so the bear faces the
				// other way while staying consistent with the vertical flip.
				polarBearLeft1 = new TextureRegion(polarBears, 0, 0, 168, 168);
				polarBearLeft1.flip(true, true);
				polarBearLeft2 = new TextureRegion(polarBears, 173, 0, 168, 168);
				polarBearLeft2.flip(true, true);
				polarBearLeft3 = new TextureRegion(polarBears, 351, 0, 168, 168);
				polarBearLeft3.flip(true, true);
				polarBearLeft4 = new TextureRegion(polarBears, 529, 0, 168, 168);
				polarBearLeft4.flip(true, true);
				// The fish sheet is a 2 by 2 grid of 128 px cells: yellow is top-left, green
				// top-right, red bottom-left and blue bottom-right.
				yellowFish = new TextureRegion(fish, 0,0,128,128);
				yellowFish.flip(false, true);
				greenFish = new TextureRegion(fish, 128,0,128,128);
				greenFish.flip(false, true);
				redFish = new TextureRegion(fish, 0,128,128,128);
				redFish.flip(false, true);
				blueFish = new TextureRegion(fish, 128,128,128,128);
				blueFish.flip(false, true);
				// Local arrays that exist only to feed the two wind animations. Each wind texture
				// is 64 frames long.
				TextureRegion[] winds = new TextureRegion[64], windsLR = new TextureRegion[64];
				for(int i=0; i<64; i++)
				{
					// Each frame is a 640 px window that slides 20 px to the right per step. Frame
					// 0 starts at x = 0 and frame 63 starts at x = 1260, so the last window ends
					// at x = 1900. windsLR uses the same windows mirrored horizontally.
					winds[i] = new TextureRegion(wind, i*20, 0, 640, 100);
					winds[i].flip(false, true);
					windsLR[i] = new TextureRegion(wind, i*20, 0, 640, 100);
					windsLR[i].flip(true, true);
				}
				timerButton = new TextureRegion(uiElements, 450, 4, 132, 132);
				timerButtonClicked = new TextureRegion(uiElements, 589, 3, 134, 134);
				hopsButton = new TextureRegion(uiElements, 730, 4, 132, 132);
				hopsButtonClicked = new TextureRegion(uiElements, 869, 3, 134, 134);
				flake = new TextureRegion(uiElements, 450, 144, 132, 132);
				flakeClicked = new TextureRegion(uiElements, 589, 143, 134, 134);
				character = new TextureRegion(uiElements, 730, 144, 132, 132);
				characterClicked = new TextureRegion(uiElements, 869, 143, 134, 134);
				// Sets the shared gooddog instance, so font and gooddogs are rescaled to 0.3 as
				// well.
				gooddog.setScale(0.3f);
				iceCube = new TextureRegion(store, 816, 338, 128, 128);
				iceCube.flip(false, true);
				// At 0.04 s per frame, the 64 frames take 64 × 0.04 = 2.56 s per loop before
				// wrapping back to the first window.
				windAnimation = new Animation(0.04f, winds);
				windAnimation.setPlayMode(PlayMode.LOOP);
				windAnimationLR = new Animation(0.04f, windsLR);
				windAnimationLR.setPlayMode(PlayMode.LOOP);

				// Ping-pong over these six entries plays them as b1 b2 b3 b4 b2 b1 b2 b4 b3 b2
				// before repeating. That is 10 steps of 0.18 s each, so one cycle lasts 1.8 s.
				TextureRegion[] polarBearFly = {polarBear1, polarBear2, polarBear3, polarBear4, polarBear2, polarBear1};
				polarBearRight = new Animation(0.18f, polarBearFly);
				polarBearRight.setPlayMode(PlayMode.LOOP_PINGPONG);

				TextureRegion[] polarBearFlyLeft = {polarBearLeft1, polarBearLeft2, polarBearLeft3, polarBearLeft4, polarBearLeft2, polarBearLeft1};
				polarBearLeft = new Animation(0.18f, polarBearFlyLeft);
				polarBearLeft.setPlayMode(PlayMode.LOOP_PINGPONG);


				// Registered in the skin under the name "default", so a TextButton created from
				// the skin without a style name uses these drawables and the scaled default-font.
				TextButtonStyle defaultStyle = new TextButtonStyle();
				defaultStyle.up = new TextureRegionDrawable(buttonClicked); 
				defaultStyle.down = new TextureRegionDrawable(storeButton); 
				defaultStyle.font = uiskin.getFont("default-font");
				uiskin.add("default", defaultStyle);

				// Each store entry wraps a fresh 195 px cell from one of the character sheets as a
				// drawable for a scene2d button or image.
				pStore = new TextureRegionDrawable(new TextureRegion(penguins, 0, 0, 195, 195));
				pNerdStore = new TextureRegionDrawable(new TextureRegion(penguinsNerd, 0, 0, 195, 195));
				pGirlStore = new TextureRegionDrawable(new TextureRegion(penguins, 0, 392, 195, 195));
				pNinjaStore = new TextureRegionDrawable(new TextureRegion(penguinsNerd, 391, 196, 195, 195));
				pPoundStore = new TextureRegionDrawable(new TextureRegion(penguinsPound, 0, 0, 195, 195));
				astroPetriStore = new TextureRegionDrawable(new TextureRegion(penguinsNerd, 0, 587, 195, 195));
				armyPounderStore = new TextureRegionDrawable(new TextureRegion(penguinsPound, 587, 196, 195, 195));
				superPuckStore = new TextureRegionDrawable(new TextureRegion(penguins, 396, 784, 195, 195));
				princessPeniStore = new TextureRegionDrawable(new TextureRegion(penguinsPound, 782, 784, 195, 195));
				masterPingStore = new TextureRegionDrawable(new TextureRegion(penguinsPound, 191, 588, 195, 195));
				pollyStore = new TextureRegionDrawable(new TextureRegion(penguins2, 0, 196, 195, 195));
				flowerPollyStore = new TextureRegionDrawable(new TextureRegion(penguins2, 586, 392, 195, 195));
				// backButtonPressed and backButtonFlipped read the same rectangle. Only the second
				// is flipped, leaving the first upright for the button's down state.
				backButtonPressed = new TextureRegion(uiElements, 0, 761, 95, 80);
				backButtonFlipped = new TextureRegion(uiElements, 0, 761, 95, 80);
				backButtonFlipped.flip(false, true);
				backButton = new TextureRegion(uiElements, 0, 846, 95, 80);
				
				// style and icyStyle both use the shared gooddog font, so setting its scale here
				// also rescales font and gooddogs. Setting checked to down makes a
				// checked button keep its pressed look.
				style = new TextButtonStyle(); 
				style.font = gooddog;
				style.font.setScale(0.3f);
				style.down = new TextureRegionDrawable(storeButton);
				style.up = new TextureRegionDrawable(buttonClicked);
				style.checked = style.down;
				// Copies the colour instead of pointing at Color.WHITE, so later changes to
				// style.fontColor cannot alter the library's shared constant.
				style.fontColor = new Color(Color.WHITE);
				style.downFontColor = new Color(0xE1FFFAFF);
				icyStyle = new TextButtonStyle(); 
				icyStyle.font = gooddog;
				icyStyle.font.setScale(0.3f);
				icyStyle.down = new TextureRegionDrawable(icyButtonClicked);
				icyStyle.up = new TextureRegionDrawable(icyButton);
				icyStyle.fontColor = blue;
				icyStyle.downFontColor = new Color(0xE1FFFAFF);
				// The hat and accessory regions stay unflipped for menu display. setAccessory()
				// cuts flipped copies of these same rectangles for gameplay.
				topHat = new TextureRegion(uiElements, 447, 285, 126, 90);
				happyNewYear = new TextureRegion(uiElements, 685, 385, 70, 100);
				baker = new TextureRegion(uiElements, 890, 359, 120, 62);
				santa = new TextureRegion(uiElements, 590, 284, 140, 92);
				sombrero = new TextureRegion(uiElements, 445, 483, 200, 94);
				cowboy = new TextureRegion(uiElements, 770, 431, 122, 88);
				shades = new TextureRegion(uiElements, 575, 418, 100, 36);
				mustache = new TextureRegion(uiElements, 575, 384, 100, 32);
				beats = new TextureRegion(uiElements, 443, 381, 114, 98);
				flatBill = new TextureRegion(uiElements, 770, 358, 100, 64);
				pirate = new TextureRegion(uiElements, 735, 284, 180, 72);
				pogoStick = new TextureRegion(uiElements, 941, 761, 80, 120);
				timer = new TextureRegion(store, 841, 476, 100, 100);
				// Only these two regions in this group are flipped, for drawing in gameplay.
				pogoStick.flip(false, true);
				timer.flip(false, true);
				
				// An image-button style that uses just the up and down back-arrow drawables.
				back = new ImageButtonStyle();
				back.down = new TextureRegionDrawable(backButtonPressed);
				back.up = new TextureRegionDrawable(backButton);
				// These two calls must come after the sheets above are assigned, because they cut
				// regions from penguins, penguins2, penguinsNerd, penguinsPound, peace and
				// uiElements.
				setActivePeng();
				setAccessory();
				
			}
	}
	
	public static void dispose()
	{
	}
	
	/**
	 * Rebuilds the player-character regions and flap animation from the name GameSettings
	 * currently reports. It reads the sheet fields set by load(), so it needs load() to have run
	 * first.
	 */
	public static void setActivePeng(){
		// A String switch compares the name exactly, including case. A null name throws
		// NullPointerException. A name that matches no case leaves every activePeng field as it
		// was, and only the animation below is rebuilt from them.
		switch(GameSettings.getActivePeng()){
		// Each of the twelve cases assigns the same thirteen fields. The four unflipped ones are
		// Peace, DazedTable, FallingTable and ReadyTable; the other nine are flipped vertically
		// for gameplay.
		case "Puck":
			activePeng = new TextureRegion(penguins, 0, 0, 195, 195);
			activePeng.flip(false, true);
			activePengFalling = new TextureRegion(penguins, 196, 196, 195, 195);
			activePengFallingTable = new TextureRegion(penguins, 196, 196, 195, 195);
			activePengFalling.flip(false, true);
			activePengFlap1 = new TextureRegion(penguins, 0, 196, 195, 195);
			activePengFlap1.flip(false, true);
			activePengFlap2 = new TextureRegion(penguins, 781, 0, 195, 195);
			activePengFlap2.flip(false, true);
			activePengFlap3 = new TextureRegion(penguins, 586, 0, 195, 195);
			activePengFlap3.flip(false, true);
			activePengFlap4 = new TextureRegion(penguins, 391, 0, 195, 195);
			activePengFlap4.flip(false, true);
			activePengFlap5 = new TextureRegion(penguins, 196, 0, 195, 195);
			activePengFlap5.flip(false, true);
			activePengDazed = new TextureRegion(penguins, 391, 196, 195, 195);
			activePengDazed.flip(false, true);
			activePengDazedTable = new TextureRegion(penguins, 391, 196, 195, 195);
			activePengReadyTable = new TextureRegion(penguins, 0, 0, 195, 195);
			activePengPeace = new TextureRegion(peace, 0, 0, 195, 195);
			break;
		case "Peni":
			activePeng = new TextureRegion(penguins, 0, 392, 195, 195);
			activePeng.flip(false, true);
			activePengFalling = new TextureRegion(penguins, 196, 588, 195, 195);
			activePengFallingTable = new TextureRegion(penguins, 196, 588, 195, 195);
			activePengFalling.flip(false, true);
			activePengFlap1 = new TextureRegion(penguins, 0, 588, 195, 195);
			activePengFlap1.flip(false, true);
			activePengFlap2 = new TextureRegion(penguins, 781, 392, 195, 195);
			activePengFlap2.flip(false, true);
			activePengFlap3 = new TextureRegion(penguins, 586, 392, 195, 195);
			activePengFlap3.flip(false, true);
			activePengFlap4 = new TextureRegion(penguins, 391, 392, 195, 195);
			activePengFlap4.flip(false, true);
			activePengFlap5 = new TextureRegion(penguins, 196, 392, 195, 195);
			activePengFlap5.flip(false, true);
			activePengDazed = new TextureRegion(penguins, 391, 588, 195, 195);
			activePengDazed.flip(false, true);
			activePengDazedTable = new TextureRegion(penguins, 391, 588, 195, 195);
			activePengReadyTable = new TextureRegion(penguins, 0, 392, 195, 195);
			activePengPeace = new TextureRegion(peace, 196, 0, 195, 195);
			break;
		case "Petri":
			activePengDazed = new TextureRegion(penguins, 586, 196, 195, 195);
			activePengDazedTable = new TextureRegion(penguins, 586, 196, 195, 195);
			activePengDazed.flip(false, true);
			activePengFalling = new TextureRegion(penguinsNerd, 196, 196, 195, 195);
			activePengFallingTable = new TextureRegion(penguinsNerd, 196, 196, 195, 195);
			activePengReadyTable = new TextureRegion(penguinsNerd, 0, 0, 195, 195);
			activePengFalling.flip(false, true);
			activePengFlap1 = new TextureRegion(penguinsNerd, 0, 196, 195, 195);
			activePengFlap1.flip(false, true);
			activePengFlap2 = new TextureRegion(penguinsNerd, 781, 0, 195, 195);
			activePengFlap2.flip(false, true);
			activePengFlap3 = new TextureRegion(penguinsNerd, 586, 0, 195, 195);
			activePengFlap3.flip(false, true);
			activePengFlap4 = new TextureRegion(penguinsNerd, 391, 0, 195, 195);
			activePengFlap4.flip(false, true);
			activePengFlap5 = new TextureRegion(penguinsNerd, 196, 0, 195, 195);
			activePengFlap5.flip(false, true);
			activePeng = new TextureRegion(penguinsNerd, 0, 0, 195, 195);
			activePeng.flip(false, true);
			activePengPeace = new TextureRegion(peace, 391, 0, 195, 195);
			break;
		case "Ping":
			activePeng = new TextureRegion(penguinsNerd, 391, 196, 195, 195);
			activePeng.flip(false, true);
			activePengFlap1 = new TextureRegion(penguinsNerd, 391, 392, 195, 195);
			activePengFlap1.flip(false, true);
			activePengFlap2 = new TextureRegion(penguinsNerd, 196, 392, 195, 195);
			activePengFlap2.flip(false, true);
			activePengFlap3 = new TextureRegion(penguinsNerd, 0, 392, 195, 195);
			activePengFlap3.flip(false, true);
			activePengFlap4 = new TextureRegion(penguinsNerd, 781, 196, 195, 195);
			activePengFlap4.flip(false, true);
			activePengFlap5 = new TextureRegion(penguinsNerd, 586, 196, 195, 195);
			activePengFlap5.flip(false, true);
			activePengDazed = new TextureRegion(penguinsNerd, 586, 392, 195, 195);
			activePengDazed.flip(false, true);
			activePengFalling = new TextureRegion(penguinsNerd, 781, 392, 195, 195);
			activePengFallingTable = new TextureRegion(penguinsNerd, 781, 392, 195, 195);
			activePengFalling.flip(false, true);
			activePengDazedTable = new TextureRegion(penguinsNerd, 586, 392, 195, 195);
			activePengReadyTable = new TextureRegion(penguinsNerd, 391, 196, 195, 195);
			activePengPeace = new TextureRegion(peace, 586, 0, 195, 195);
			break;
		case "Polly":
			activePengDazed = new TextureRegion(penguins2, 391, 196, 195, 195);
			activePengDazedTable = new TextureRegion(penguins2, 391, 196, 195, 195);
			activePengDazed.flip(false, true);
			activePengFalling = new TextureRegion(penguins2, 196, 196, 195, 195);
			activePengFallingTable = new TextureRegion(penguins2, 196, 196, 195, 195);
			activePengReadyTable = new TextureRegion(penguins2, 0, 196, 195, 195);
			activePengFalling.flip(false, true);
			activePengFlap1 = new TextureRegion(penguins2, 588, 196, 195, 195);
			activePengFlap1.flip(false, true);
			activePengFlap2 = new TextureRegion(penguins2, 781, 196, 195, 195);
			activePengFlap2.flip(false, true);
			activePengFlap3 = new TextureRegion(penguins2, 0, 392, 195, 195);
			activePengFlap3.flip(false, true);
			activePengFlap4 = new TextureRegion(penguins2, 196, 392, 195, 195);
			activePengFlap4.flip(false, true);
			activePengFlap5 = new TextureRegion(penguins2, 392, 392, 195, 195);
			activePengFlap5.flip(false, true);
			activePeng = new TextureRegion(penguins2, 0, 196, 195, 195);
			activePeng.flip(false, true);
			activePengPeace = new TextureRegion(peace, 587, 196, 195, 195);
			break;
		case "Flower Polly":
			activePengDazed = new TextureRegion(penguins2, 0, 590, 195, 195);
			activePengDazedTable = new TextureRegion(penguins2, 0, 590, 195, 195);
			activePengDazed.flip(false, true);
			activePengFalling = new TextureRegion(penguins2, 780, 394, 195, 195);
			activePengFallingTable = new TextureRegion(penguins2, 782, 392, 195, 195);
			activePengReadyTable = new TextureRegion(penguins2, 589, 394, 195, 195);
			activePengFalling.flip(false, true);
			activePengFlap1 = new TextureRegion(penguins2, 196, 590, 195, 195);
			activePengFlap1.flip(false, true);
			activePengFlap2 = new TextureRegion(penguins2, 391, 590, 195, 195);
			activePengFlap2.flip(false, true);
			activePengFlap3 = new TextureRegion(penguins2, 587, 590, 195, 195);
			activePengFlap3.flip(false, true);
			activePengFlap4 = new TextureRegion(penguins2, 781, 590, 195, 195);
			activePengFlap4.flip(false, true);
			activePengFlap5 = new TextureRegion(penguins2, 3, 786, 195, 195);
			activePengFlap5.flip(false, true);
			activePeng = new TextureRegion(penguins2, 589, 392, 195, 195);
			activePeng.flip(false, true);
			activePengPeace = new TextureRegion(peace, 196, 392, 195, 195);
			break;
		// This character draws from three sheets: its dazed and falling poses come from
		// penguinsNerd, its idle and ready poses from penguinsPound, and its flap frames from
		// penguins.
		case "Princess Peni":
			activePengDazed = new TextureRegion(penguinsNerd, 782, 782, 195, 195);
			activePengDazedTable = new TextureRegion(penguinsNerd, 782, 784, 195, 195);
			activePengDazed.flip(false, true);
			activePengFalling = new TextureRegion(penguinsNerd, 587, 784, 195, 195);
			activePengFallingTable = new TextureRegion(penguinsNerd, 587, 784, 195, 195);
			activePengReadyTable = new TextureRegion(penguinsPound, 782, 784, 195, 195);
			activePengFalling.flip(false, true);
			activePengFlap1 = new TextureRegion(penguins, 782, 195, 195, 195);
			activePengFlap1.flip(false, true);
			activePengFlap2 = new TextureRegion(penguins, 587, 587, 195, 195);
			activePengFlap2.flip(false, true);
			activePengFlap3 = new TextureRegion(penguins, 782, 587, 195, 195);
			activePengFlap3.flip(false, true);
			activePengFlap4 = new TextureRegion(penguins, 0, 784, 195, 195);
			activePengFlap4.flip(false, true);
			activePengFlap5 = new TextureRegion(penguins, 197, 784, 195, 195);
			activePengFlap5.flip(false, true);
			activePeng = new TextureRegion(penguinsPound, 782, 784, 195, 195);
			activePeng.flip(false, true);
			activePengPeace = new TextureRegion(peace, 0, 392, 195, 195);
			break;
		case "Pounder":
			activePengDazed = new TextureRegion(penguinsPound, 391, 0, 195, 195);
			activePengDazedTable = new TextureRegion(penguinsPound, 391, 0, 195, 195);
			activePengDazed.flip(false, true);
			activePengFalling = new TextureRegion(penguinsPound, 196, 0, 195, 195);
			activePengFallingTable = new TextureRegion(penguinsPound, 196, 0, 195, 195);
			activePengReadyTable = new TextureRegion(penguinsPound, 0, 0, 195, 195);
			activePengFalling.flip(false, true);
			activePengFlap1 = new TextureRegion(penguinsPound, 587, 0, 195, 195);
			activePengFlap1.flip(false, true);
			activePengFlap2 = new TextureRegion(penguinsPound, 782, 0, 195, 195);
			activePengFlap2.flip(false, true);
			activePengFlap3 = new TextureRegion(penguinsPound, 0, 196, 195, 195);
			activePengFlap3.flip(false, true);
			activePengFlap4 = new TextureRegion(penguinsPound, 195, 196, 195, 195);
			activePengFlap4.flip(false, true);
			activePengFlap5 = new TextureRegion(penguinsPound, 391, 196, 195, 195);
			activePengFlap5.flip(false, true);
			activePeng = new TextureRegion(penguinsPound, 0, 0, 195, 195);
			activePeng.flip(false, true);
			activePengPeace = new TextureRegion(peace, 781, 0, 195, 195);
			break;
		case "Master Ping":
			activePengDazed = new TextureRegion(penguinsPound, 586, 588, 195, 195);
			activePengDazedTable = new TextureRegion(penguinsPound, 586, 588, 195, 195);
			activePengDazed.flip(false, true);
			activePengFalling = new TextureRegion(penguinsPound, 391, 588, 195, 195);
			activePengFallingTable = new TextureRegion(penguinsPound, 391, 588, 195, 195);
			activePengReadyTable = new TextureRegion(penguinsPound, 195, 588, 195, 195);
			activePengFalling.flip(false, true);
			activePengFlap1 = new TextureRegion(penguinsPound, 782, 588, 195, 195);
			activePengFlap1.flip(false, true);
			activePengFlap2 = new TextureRegion(penguinsPound, 0, 786, 195, 195);
			activePengFlap2.flip(false, true);
			activePengFlap3 = new TextureRegion(penguinsPound, 196, 786, 195, 195);
			activePengFlap3.flip(false, true);
			activePengFlap4 = new TextureRegion(penguinsPound, 391, 786, 195, 195);
			activePengFlap4.flip(false, true);
			activePengFlap5 = new TextureRegion(penguinsPound, 586, 786, 195, 195);
			activePengFlap5.flip(false, true);
			activePeng = new TextureRegion(penguinsPound, 198, 590, 195, 195);
			activePeng.flip(false, true);
			activePengPeace = new TextureRegion(peace, 0, 196, 195, 195);
			break;
		case "General Pounder":
			activePengDazed = new TextureRegion(penguinsPound, 0, 392, 195, 195);
			activePengDazedTable = new TextureRegion(penguinsPound, 0, 392, 195, 195);
			activePengDazed.flip(false, true);
			activePengFalling = new TextureRegion(penguinsPound, 781, 196, 195, 195);
			activePengFallingTable = new TextureRegion(penguinsPound, 781, 196, 195, 195);
			activePengReadyTable = new TextureRegion(penguinsPound, 587, 196, 195, 195);
			activePengFalling.flip(false, true);
			activePengFlap1 = new TextureRegion(penguinsPound, 196, 392, 195, 195);
			activePengFlap1.flip(false, true);
			activePengFlap2 = new TextureRegion(penguinsPound, 391, 392, 195, 195);
			activePengFlap2.flip(false, true);
			activePengFlap3 = new TextureRegion(penguinsPound, 587, 392, 195, 195);
			activePengFlap3.flip(false, true);
			activePengFlap4 = new TextureRegion(penguinsPound, 781, 392, 195, 195);
			activePengFlap4.flip(false, true);
			activePengFlap5 = new TextureRegion(penguinsPound, 0, 588, 195, 195);
			activePengFlap5.flip(false, true);
			activePeng = new TextureRegion(penguinsPound, 587, 196, 195, 195);
			activePeng.flip(false, true);
			activePengPeace = new TextureRegion(peace, 196, 196, 195, 195);
			break;
		// The standing and falling poses come from penguins, while all five flap frames come from
		// the top row of penguins2.
		case "Super Puck":
			activePengDazed = new TextureRegion(penguins, 780, 784, 195, 195);
			activePengDazedTable = new TextureRegion(penguins, 780, 784, 195, 195);
			activePengDazed.flip(false, true);
			activePengFalling = new TextureRegion(penguins, 586, 784, 195, 195);
			activePengFallingTable = new TextureRegion(penguins, 586, 784, 195, 195);
			activePengReadyTable = new TextureRegion(penguins, 396, 784, 195, 195);
			activePengFalling.flip(false, true);
			activePengFlap1 = new TextureRegion(penguins2, 0, 0, 195, 195);
			activePengFlap1.flip(false, true);
			activePengFlap2 = new TextureRegion(penguins2, 196, 0, 195, 195);
			activePengFlap2.flip(false, true);
			activePengFlap3 = new TextureRegion(penguins2, 391, 0, 195, 195);
			activePengFlap3.flip(false, true);
			activePengFlap4 = new TextureRegion(penguins2, 587, 0, 195, 195);
			activePengFlap4.flip(false, true);
			activePengFlap5 = new TextureRegion(penguins2, 783, 0, 195, 195);
			activePengFlap5.flip(false, true);
			activePeng = new TextureRegion(penguins, 396, 784, 195, 194);
			activePeng.flip(false, true);
			activePengPeace = new TextureRegion(peace, 782, 196, 195, 195);
			break;
		case "Astro Petri":
			activePengDazed = new TextureRegion(penguinsNerd, 391, 782, 195, 195);
			activePengDazedTable = new TextureRegion(penguinsNerd, 391, 782, 195, 195);
			activePengDazed.flip(false, true);
			activePengFalling = new TextureRegion(penguinsNerd, 196, 782, 195, 195);
			activePengFallingTable = new TextureRegion(penguinsNerd, 196, 782, 195, 195);
			activePengReadyTable = new TextureRegion(penguinsNerd, 0, 587, 195, 195);
			activePengFalling.flip(false, true);
			activePengFlap1 = new TextureRegion(penguinsNerd, 196, 587, 195, 195);
			activePengFlap1.flip(false, true);
			activePengFlap2 = new TextureRegion(penguinsNerd, 392, 587, 195, 195);
			activePengFlap2.flip(false, true);
			activePengFlap3 = new TextureRegion(penguinsNerd, 587, 587, 195, 195);
			activePengFlap3.flip(false, true);
			activePengFlap4 = new TextureRegion(penguinsNerd, 784, 587, 195, 195);
			activePengFlap4.flip(false, true);
			activePengFlap5 = new TextureRegion(penguinsNerd, 1, 782, 195, 195);
			activePengFlap5.flip(false, true);
			activePeng = new TextureRegion(penguinsNerd, 1, 587, 195, 195);
			activePeng.flip(false, true);
			activePengPeace = new TextureRegion(peace, 391, 196, 195, 195);
			break;
	}
		
		// With LOOP_PINGPONG the frame order is 1,2,3,4,5,4,3,2, an 8-step cycle of 0.4 s at 0.05 s
		// per frame.
		TextureRegion[] flapFrames = {activePengFlap1, activePengFlap2, activePengFlap3, activePengFlap4, activePengFlap5};
		// A new Animation is built on every call from whichever flap regions the switch just
		// assigned. Any code that still holds the previous Animation object keeps drawing the old
		// character.
		activePengAnimation = new Animation(0.05f, flapFrames);
		activePengAnimation.setPlayMode(PlayMode.LOOP_PINGPONG);
	}
	
	/**
	 * Builds the loading-screen background before the manager has loaded anything, reading the
	 * image file directly.
	 */
	public static void loadingScreen(){
		// A texture of its own: the background field is load()'s run-once flag.
		Texture loadingTexture = new Texture(Gdx.files.internal("data/background.png"));
		loadingTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// The region is not flipped, so it draws upright, like bgUpright.
		loadingBG = new TextureRegion(loadingTexture, 0, 0, 1280, 1920);
	}
	
	/**
	 * Cuts a flipped copy of the selected accessory's rectangle from uiElements, so load() must
	 * have set that sheet first.
	 */
	public static void setAccessory(){

		// Numbers 1 to 11 follow the order of the hat fields in load(): 1 is the topHat rectangle,
		// 2 happyNewYear, 3 baker and so on through 11 pirate. Any other number leaves accessory
		// unchanged, which means null if no earlier call set it.
		switch(GameSettings.getAccessory()){
		case 1:
			
			accessory = new TextureRegion(uiElements, 447, 285, 126, 90);
			accessory.flip(false, true);
			break;
		case 2:
			
			accessory = new TextureRegion(uiElements, 685, 385, 70, 100);
			accessory.flip(false, true);
			break;
		case 3:
			
			accessory = new TextureRegion(uiElements, 890, 359, 120, 62);
			accessory.flip(false, true);
			break;
		case 4:
			
			accessory = new TextureRegion(uiElements, 590, 284, 140, 92);
			accessory.flip(false, true);
			break;
		case 5:
			
			accessory = new TextureRegion(uiElements, 445, 483, 200, 94);
			accessory.flip(false, true);
			break;
		case 6:
			
			accessory = new TextureRegion(uiElements, 770, 431, 122, 88);
			accessory.flip(false, true);
			break;
		case 7:
			
			accessory = new TextureRegion(uiElements, 575, 418, 100, 36);
			accessory.flip(false, true);
			break;
		case 8:
			
			accessory = new TextureRegion(uiElements, 575, 384, 100, 32);
			accessory.flip(false, true);
			break;
		case 9:
			
			accessory = new TextureRegion(uiElements, 443, 381, 114, 98);
			accessory.flip(false, true);
			break;
		case 10:
			
			accessory = new TextureRegion(uiElements, 770, 358, 100, 64);
			accessory.flip(false, true);
			break;
		case 11:
			
			accessory = new TextureRegion(uiElements, 735, 284, 180, 72);
			accessory.flip(false, true);
			break;
		}
	}

	/**
	 * Returns a fixed hint for a zero-based index. Indices 0 to 8 give the nine tips, and any
	 * other value gives the default prompt.
	 */
	public static String getText(int i){
		String s;
		// The switch works on i + 1, so i = 4 selects case 5, the tip about tapping at the peak of
		// each hop. i = -1 gives 0 and i = Integer.MAX_VALUE overflows to Integer.MIN_VALUE; both
		// fall through to the default.
		switch(i+1){
		case 1:
			s = "Tap to hop, tilt to move! But be careful, penguins don't fly! After 3 hops look for a safe landing spot!";
			break;
		case 2:
			s = "Penguins can only travel so far at a time! Be mindful of how many hops you get!";
			break;
		case 3:
			s = "Penguins can also be fast when they want to be! Speed through timed levels as quickly as you can!";
			break;
		case 4:
			s = "If you slip from a platform (or one breaks!) you only can hop twice!";
			break;
		case 5:
			s = "Tap at the peak of each hop to travel the farthest!";
			break;
		case 6:
			s = "Penguins only have so many lives, so be careful! Good luck!";
			break;
		case 7:
			s = "You can buy Power-Ups to help complete the level!";
			break;
		case 8:
			s = "Earn more Polar Points in Survival or by visiting The Igloo!";
			break;
		case 9:
			s = "Click pause to add more hops or time to complete the level!";
			break;
			
		// Reached for any index outside 0 to 8, so the method never returns null.
		default:
			s = "Are you ready?";
		}
		return s;
	}
	
}
