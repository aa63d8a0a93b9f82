/*
 * Seeds the preferences with ten high scores and running totals, then plays survival runs with a
 * three-tap pattern. It checks what a falling death records: the score table, the last score, the
 * best catch, the totals and the run's currency. setUp writes the seeds after HeadlessGdx.start
 * has emptied the preferences, so each expected total is a seed plus this test's own runs.
 */
package com.ixrirex.polarhop.GameWorld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.ixrirex.polarhop.GameObjects.Penguin;
import com.ixrirex.polarhop.GameObjects.PolarPoint;
import com.ixrirex.polarhop.HeadlessGdx;
import com.ixrirex.polarhop.PHHelpers.GameSettings;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

/**
 * Survival runs with nothing to land on: a hop off the ground and two mid-air hops carry the
 * penguin past score 271, where the ground no longer holds it, and it falls off the bottom.
 */
public class SurvivalRunTest {
    private static final float FRAME = 1 / 60f;
    /**
     * A descending table of ten; 290 and 285 at the bottom let the two runs land just above and
     * just below its end.
     */
    private static final int[] SEEDED = {1000, 900, 800, 700, 600, 500, 400, 350, 290, 285};
    private GameWorld world;

    @Before
    public void setUp() {
        HeadlessGdx.start();
        Preferences prefs = Gdx.app.getPreferences("My Preferences");
        for (int i = 0; i < SEEDED.length; i++) {
            prefs.putInteger("highScore" + i, SEEDED[i]);
        }
        prefs.putInteger(GameSettings.MOST_FISH, 1);
        prefs.putInteger(GameSettings.NUM_DEATHS, 3);
        prefs.putInteger(GameSettings.NUM_HOPS, 10);
        prefs.putInteger(GameSettings.TOTAL_DISTANCE, 500);
        prefs.putInteger(GameSettings.TOTAL_FISH, 4);
        prefs.flush();
        world = new GameWorld(240, -1, 0);
    }

    /**
     * Starts a run as GameScreen's "Get Started" does, empties the random sections, then taps:
     * off the ground, at the top of that rise, and once the velocity reaches thirdHopVelocity.
     */
    private int run(float thirdHopVelocity, PolarPoint... fish) {
        world.restart();
        world.getPlatforms().clear();
        world.getMPlatforms().clear();
        world.getStationaryIcicles().clear();
        world.getPolarPoints().addAll(Arrays.asList(fish));
        // State is set directly to RUNNING and RESTING so the first tap is accepted.
        world.setState(GameWorld.RUNNING);
        world.getPenguin().setState(Penguin.RESTING);
        Penguin penguin = world.getPenguin();
        int hops = 0;
        // At most 600 frames (10 s); the loop stops at the death.
        for (int frame = 0; frame < 600 && world.getState() != GameWorld.GAME_OVER; frame++) {
            float v = penguin.getVelocity();
            // The first tap comes on the first frame. The second comes when velocity turns
            // non-negative, the top of the first rise. The third comes when velocity reaches
            // thirdHopVelocity: with 0 that is the next top, and with -150 it comes earlier, while
            // still rising, so the run climbs less.
            if (hops == 0 || hops == 1 && v >= 0 || hops == 2 && v >= thirdHopVelocity) {
                // The mid-air hops must be accepted too, or the run never climbs past the ground.
                assertTrue(penguin.onClick());
                world.hopsThisLevel++;
                hops++;
            }
            world.update(FRAME, 0);
        }
        assertEquals(GameWorld.GAME_OVER, world.getState());
        assertTrue(world.isFallingDeath());
        return world.getScore();
    }

    @Test
    public void fallingOffTheBottomEndsTheRunAndKeepsItsRecords() {
        // Two fish in the way: one on the first rise, one on the second.
        int first = run(0, new PolarPoint(65, 330, 10, 0), new PolarPoint(65, 230, 10, 1));
        assertTrue("hops at each top carry it to " + first, first > 290 && first < 350);
        assertEquals(1, GameSettings.getStats(GameSettings.FELL_DEATH));
        // first falls between 290 and 350, so it enters ninth and pushes 285 off the end.
        assertEquals(Arrays.asList(1000, 900, 800, 700, 600, 500, 400, 350, first, 290),
                GameSettings.getPersonalScores());
        assertEquals(first, GameSettings.getLastScore());
        // Two fish beat the seeded best of 1.
        assertEquals(2, GameSettings.getMostFish());
        // The easiest section pays 1 PP per 40 climbed, each fish 10 PP.
        assertEquals(first / 40 + 20, world.getCurrency());

        // A lower run without fish: below all ten scores and below the best catch.
        int second = run(-150);
        // It is above 271, where the ground stops holding, and below 285, so it misses the table.
        assertTrue("the early third hop reaches " + second, second > 271 && second < 285);
        assertEquals(2, GameSettings.getStats(GameSettings.FELL_DEATH));
        assertEquals(Arrays.asList(1000, 900, 800, 700, 600, 500, 400, 350, first, 290),
                GameSettings.getPersonalScores());
        assertEquals(second, GameSettings.getLastScore());
        assertEquals(2, GameSettings.getMostFish());
        // The world's currency counts only the run since the last restart, so the first run's pay
        // is not included.
        assertEquals(second / 40, world.getCurrency());

        assertEquals(3 + 2, GameSettings.getStats(GameSettings.NUM_DEATHS));
        // Three taps in each run.
        assertEquals(10 + 3 + 3, GameSettings.getStats(GameSettings.NUM_HOPS));
        assertEquals(500 + first + second, GameSettings.getStats(GameSettings.TOTAL_DISTANCE));
        // Only the first run caught fish.
        assertEquals(4 + 2, GameSettings.getStats(GameSettings.TOTAL_FISH));
    }

    @Test
    public void everyModerateRollBuildsASection() {
        world.restart();
        for (int i = 0; i < 300; i++) {
            int before = world.getPlatforms().size() + world.getLedges().size() + world.getMPlatforms().size();
            // 300 random moderate rolls; each must add at least one platform, ledge or moving
            // platform.
            world.generateModerate();
            assertTrue("moderate section " + i + " built nothing",
                    world.getPlatforms().size() + world.getLedges().size() + world.getMPlatforms().size() > before);
        }
    }
}
