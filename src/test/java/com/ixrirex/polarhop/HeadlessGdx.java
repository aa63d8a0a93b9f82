/*
 * Shared test bootstrap. It starts one headless libGDX application per JVM, fills the Assets
 * sounds, music and particle fields that game code uses, and empties the "My Preferences" store.
 * Every suite calls start in setUp before touching GameWorld or GameSettings.
 */
package com.ixrirex.polarhop;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.ixrirex.polarhop.PHHelpers.Assets;

import java.io.File;

/**
 * Starts libGDX's headless backend once, without natives (1.5.5 has none for Arm), gives the
 * sounds, music and particle effects that GameWorld touches, and empties the game's preferences.
 */
public final class HeadlessGdx {
    private HeadlessGdx() {
    }

    public static void start() {
        // The instanceof check starts the backend only once per JVM; later calls only reload the
        // assets and empty the preferences.
        if (!(Gdx.app instanceof HeadlessApplication)) {
            // This must be set before the HeadlessApplication is constructed, since that is when
            // natives would load.
            GdxNativesLoader.disableNativesLoading = true;
            // The backend fixes its external folder, where preferences go, from user.home when it
            // starts: point it at the test run's own folder, not the player's home.
            String home = System.getProperty("user.home");
            System.setProperty("user.home", new File("").getAbsolutePath());
            new HeadlessApplication(new ApplicationAdapter() {
            });
            // The old home is restored right after the start, so later code sees the real
            // property.
            System.setProperty("user.home", home);
        }
        // The assets are loaded on every call, not only the first.
        Assets.gameMusic = Gdx.audio.newMusic(Gdx.files.internal("data/gameplayMusic.mp3"));
        Assets.won = Gdx.audio.newSound(Gdx.files.internal("data/gameWon.mp3"));
        Assets.lose = Gdx.audio.newSound(Gdx.files.internal("data/lose.mp3"));
        Assets.cashRegister = Gdx.audio.newSound(Gdx.files.internal("data/cashRegister.mp3"));
        Assets.levelWon = new ParticleEffect();
        Assets.deadStars = new ParticleEffect();
        Assets.orangeFish = new ParticleEffect();
        Assets.blueFishE = new ParticleEffect();
        Assets.greenFishE = new ParticleEffect();
        Assets.highBannerEffect = new ParticleEffect();
        Assets.lastBannerEffect = new ParticleEffect();
        // The store is cleared and flushed on every call, so the file on disk is emptied as well.
        // Scores, currency, lives and stats then never carry over between tests.
        Gdx.app.getPreferences("My Preferences").clear();
        Gdx.app.getPreferences("My Preferences").flush();
    }
}
