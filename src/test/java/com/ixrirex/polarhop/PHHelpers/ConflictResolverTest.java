/*
 * Writes levelStats.json and levelStatsDirty.json as Base64 of a LevelStatsLoader's JSON, runs
 * ConflictResolver.resolveConflict, and decodes levelStats.json to check the merged levels.
 * tearDown deletes both local files so no test sees another's saves.
 */
package com.ixrirex.polarhop.PHHelpers;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Base64Coder;
import com.badlogic.gdx.utils.Json;
import com.ixrirex.polarhop.HeadlessGdx;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Both save files in the format PolarHop.writeLevelStats writes: Base64 of the loader's JSON. */
public class ConflictResolverTest {

    @Before
    public void setUp() {
        HeadlessGdx.start();
    }

    @After
    public void tearDown() {
        Gdx.files.local("levelStats.json").delete();
        Gdx.files.local("levelStatsDirty.json").delete();
    }

    private static LevelStats stats(int level, boolean beaten, int bestHops, boolean star, boolean fish) {
        LevelStats s = new LevelStats(level);
        s.setHasBeaten(beaten);
        s.setBestHops(bestHops);
        s.setMinHopsStar(star);
        s.setPolarPoints(fish);
        return s;
    }

    /**
     * Adds the levels to a fresh loader in the given order and overwrites the file (append false)
     * with Base64 of its JSON.
     */
    private static void write(String name, LevelStats... levels) {
        LevelStatsLoader loader = new LevelStatsLoader();
        for (LevelStats s : levels) {
            loader.getLevelStats().add(s);
        }
        Gdx.files.local(name).writeString(Base64Coder.encodeString(new Json().toJson(loader)), false);
    }

    private static String describe(LevelStats s) {
        // A one-line summary so the whole merge can be compared as one string. The star and fish
        // words appear only when set.
        return s.getLevel() + (s.isHasBeaten() ? " beaten " : " open ") + s.getBestHops()
                + (s.isMinHopsStar() ? " star" : "") + (s.isPolarPoints() ? " fish" : "");
    }

    @Test
    public void mergesBeatenLevelsAndAppendsTheOthersLevels() {
        write("levelStats.json",
                stats(1, true, 12, true, false),
                stats(2, false, 0, false, false),
                stats(3, true, 7, false, true),
                stats(4, false, 0, false, false));
        write("levelStatsDirty.json",
                stats(1, false, 0, false, false),
                stats(2, true, 9, false, true),
                stats(3, true, 11, true, false),
                stats(4, false, 0, false, false),
                stats(5, true, 6, true, false),
                stats(6, false, 0, false, false));

        ConflictResolver.resolveConflict();

        String stored = Gdx.files.local("levelStats.json").readString();
        // The read reverses write: Base64 first, then JSON into a LevelStatsLoader.
        LevelStatsLoader merged = new Json().fromJson(LevelStatsLoader.class, Base64Coder.decodeString(stored));
        ArrayList<String> levels = new ArrayList<String>();
        for (LevelStats s : merged.getLevelStats()) {
            levels.add(describe(s));
        }
        // Level 1 was beaten only in the first file and is kept as it was; level 2 was beaten only
        // in the dirty file and is taken from there. Level 3 was beaten in both and keeps 11 hops,
        // the dirty file's and the larger, with star and fish each set when either copy had it.
        // Level 4 stays open. Levels 5 and 6 exist only in the dirty file and are appended in
        // order.
        assertEquals("[1 beaten 12 star, 2 beaten 9 fish, 3 beaten 11 star fish, 4 open 0,"
                + " 5 beaten 6 star, 6 open 0]", levels.toString());
    }

    @Test
    public void keepsTheLevelsWhenThereIsNoSecondFile() {
        write("levelStats.json", stats(1, true, 5, false, false), stats(2, true, 8, true, true), stats(3, false, 0, false, false));
        String before = Gdx.files.local("levelStats.json").readString();

        ConflictResolver.resolveConflict();

        // With no levelStatsDirty.json the stored text stays exactly the same.
        assertEquals(before, Gdx.files.local("levelStats.json").readString());
    }
}
