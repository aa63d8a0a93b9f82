/*
 * Plays the bundled story levels headlessly. It checks that every level the map lists loads into a
 * GameWorld and lasts a frame. It steers level 1 to a win with a tap-and-steer loop and runs
 * levels 2 and 3 into their hop and time deaths. tap repeats the rule for passing a tap on, and
 * tearDown empties the shared Timer instance so no task left by one test runs in the next.
 */
package com.ixrirex.polarhop.GameWorld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.utils.Timer;
import com.ixrirex.polarhop.GameObjects.Penguin;
import com.ixrirex.polarhop.GameObjects.Platform;
import com.ixrirex.polarhop.HeadlessGdx;
import com.ixrirex.polarhop.MapWorld.MapWorld;
import com.ixrirex.polarhop.PHHelpers.GameSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The story files: data/levelMap.json and data/level1..100.json, played through GameWorld with
 * taps given the way GameScreen gives them.
 */
public class StoryLevelsTest {
    private static final float FRAME = 1 / 60f;

    @Before
    public void setUp() {
        HeadlessGdx.start();
    }

    @After
    public void tearDown() {
        Timer.instance().clear();
    }

    @Test
    public void theMapListsLevelsOneToHundredAndEveryLevelLoads() {
        MapWorld map = new MapWorld();
        map.updateMap();
        assertEquals(100, map.getLevels().size());
        for (int i = 0; i < 100; i++) {
            int level = map.getLevels().get(i).getLevel();
            // Levels must be listed in order, so index i holds level i + 1.
            assertEquals(i + 1, level);
            GameWorld world = new GameWorld(240, level, 0);
            world.restart();
            assertNotNull("level " + level, world.getPenguin());
            assertNotNull("level " + level, world.getPolarPole());
            assertEquals("level " + level, 3, world.getPolarPoints().size());
            // Each level is limited by exactly one of hops or time: a hops-based level has no
            // positive time, and a timed one has.
            assertTrue("level " + level, world.isHopsBased() != (world.getTime() > 0));
            // One frame runs every object's update and collision check.
            world.update(FRAME, 0);
            assertEquals("level " + level, GameWorld.READY, world.getState());
        }
    }

    @Test
    public void levelOneIsWonHoppingUpItsPlatformsAndTakesTheThreeFish() {
        GameWorld world = new GameWorld(240, 1, 0);
        world.restart();
        Penguin penguin = world.getPenguin();
        Platform target = null;
        // At most 30 s of frames, stopping early once the level is won.
        for (int frame = 0; frame < 60 * 30 && world.getState() != GameWorld.WON; frame++) {
            if (penguin.getState() == Penguin.RESTING) {
                // On the pole's platform nothing is left above: stay and let the win register.
                target = lowestPlatformAbove(world, penguin.feetBounds.y);
                // null means nothing is above, so no tap is given, and with no target accelX stays
                // 0.
                if (target != null) {
                    tap(world);
                }
            }
            float accelX = 0;
            if (target != null) {
                // Positive accelX moves left, as the LEFT key's +5 does.
                float error = penguin.getX() + penguin.getWidth() / 2 - (target.bounds.x + target.bounds.width / 2);
                accelX = Math.max(-5, Math.min(5, error / 4));
            }
            world.update(FRAME, accelX);
            // Any death fails the test at once.
            assertNotEquals(GameWorld.GAME_OVER, world.getState());
        }
        assertEquals(GameWorld.WON, world.getState());
        // A win alone is not enough; the three fish must have been taken too.
        assertTrue(world.checkPolarPoints());
    }

    @Test
    public void runningOutOfHopsAwayFromThePoleIsAHopsDeath() {
        GameWorld world = new GameWorld(240, 2, 0);
        world.restart();
        assertTrue(world.isHopsBased());
        Penguin penguin = world.getPenguin();
        // Nothing stands above the start, so each hop lands back on the ground.
        for (int frame = 0; frame < 60 * 30 && world.getState() != GameWorld.GAME_OVER; frame++) {
            if (penguin.getState() == Penguin.RESTING) {
                // Tapping on every landing spends the hops until tap stops passing taps on.
                tap(world);
            }
            world.update(FRAME, 0);
        }
        assertEquals(GameWorld.GAME_OVER, world.getState());
        // 0 is the score at which tap refuses a hop in a hops-based level, so every hop was spent.
        assertEquals(0, world.getScore());
        assertEquals(1, GameSettings.getStats(GameSettings.HOPS_DEATH));
    }

    @Test
    public void runningOutOfSecondsIsATimeDeath() {
        GameWorld world = new GameWorld(240, 3, 0);
        world.restart();
        assertFalse(world.isHopsBased());
        world.update(FRAME, 0);
        // Counts the level's seconds down one per call, as a timer ticking each second would,
        // without waiting in real time.
        for (int second = world.getTime(); second > 0; second--) {
            world.decrementSeconds();
        }
        // The frame after the clock reaches zero records the time death.
        world.update(FRAME, 0);
        assertEquals(GameWorld.GAME_OVER, world.getState());
        assertEquals(1, GameSettings.getStats(GameSettings.TIME_DEATH));
    }

    /** A tap as GameScreen.updateRunning passes it on. */
    private static void tap(GameWorld world) {
        // A hops-based level drops the tap once getScore is 0; a timed level always passes it on.
        if (!world.isHopsBased() || world.getScore() != 0) {
            // Only a tap that starts a hop spends a hop and counts in hopsThisLevel.
            if (world.getPenguin().onClick()) {
                if (world.isHopsBased()) world.decrementHops();
                world.hopsThisLevel++;
            }
        }
    }

    private static Platform lowestPlatformAbove(GameWorld world, float feetY) {
        Platform lowest = null;
        for (Platform p : world.getPlatforms()) {
            // A platform counts as above when its y is more than 8 less than the feet's y. The
            // margin keeps platforms at about the feet's own height out. The largest remaining y
            // is the nearest platform above.
            if (p.bounds.y < feetY - 8 && (lowest == null || p.bounds.y > lowest.bounds.y)) {
                lowest = p;
            }
        }
        return lowest;
    }
}
