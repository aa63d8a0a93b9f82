/*
 * Drives a survival GameWorld one 1/60 s frame at a time with no tilt and checks how icicles
 * touching the penguin end the run or use up the shield. setUp restarts the world and clears
 * platforms and stationary icicles. Only the objects a test adds can then touch the penguin
 * resting on the ground.
 */
package com.ixrirex.polarhop.GameWorld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixrirex.polarhop.GameObjects.FallingIcicle;
import com.ixrirex.polarhop.GameObjects.Penguin;
import com.ixrirex.polarhop.GameObjects.StationaryIcicle;
import com.ixrirex.polarhop.HeadlessGdx;
import com.ixrirex.polarhop.PHHelpers.GameSettings;

import org.junit.Before;
import org.junit.Test;

/**
 * A survival world as GameScreen sets it up; the penguin starts at (33, 415) on the ground, its
 * head a circle of radius 14 at (64, 437), its body 47..84 x 447..476, its feet 45..86 x 476..480.
 */
public class CollisionTest {
    private static final float FRAME = 1 / 60f;
    /**
     * A 10x10 triangle in local coordinates, with its base along y 0 and its tip at (5, 10); the
     * icicle constructors place it.
     */
    private static final float[] TRIANGLE = {0, 0, 10, 0, 5, 10};
    private GameWorld world;

    @Before
    public void setUp() {
        HeadlessGdx.start();
        world = new GameWorld(240, -1, 0);
        world.restart();
        world.getPlatforms().clear();
        world.getStationaryIcicles().clear();
    }

    @Test
    public void fallingIcicleOnTheHeadEndsTheRunUnlessTheShieldTakesIt() {
        FallingIcicle icicle = new FallingIcicle(TRIANGLE, 150, 300, 0, 0, 0);
        world.getFallingIcicles().add(icicle);
        world.update(FRAME, 0);
        // At (150, 300) the triangle is far from every penguin shape, so the frame passes and the
        // run stays READY.
        assertEquals(GameWorld.READY, world.getState());

        // Now the triangle spans 59..69 x 420..430, and its tip at (64, 430) is 7 from the head's
        // centre (64, 437), inside radius 14.
        icicle.getBounds().setPosition(59, 420);
        world.setArmor(true);
        world.update(FRAME, 0);
        // With the shield on, the hit removes the icicle and uses up the shield instead of ending
        // the run.
        assertFalse(world.getFallingIcicles().contains(icicle));
        assertFalse(world.getArmor());
        assertEquals(GameWorld.READY, world.getState());

        // The same icicle at the same spot with no shield left now ends the run and counts one
        // falling-icicle death.
        world.getFallingIcicles().add(icicle);
        world.update(FRAME, 0);
        assertEquals(GameWorld.GAME_OVER, world.getState());
        assertEquals(1, GameSettings.getStats(GameSettings.FI_DEATH));
    }

    @Test
    public void stationaryIcicleTouchingFeetOrBodyEndsTheRun() {
        // Only the feet: below the body's bottom edge at 476, two icicles in the same frame.
        world.getStationaryIcicles().add(new StationaryIcicle(TRIANGLE, 70, 477, 0));
        // The triangles span x 50..60 and 70..80 from y 477, touching only the feet (45..86 x
        // 476..480). Two hits in one frame still count one death, as the later total of 2 over two
        // runs shows.
        world.getStationaryIcicles().add(new StationaryIcicle(TRIANGLE, 50, 477, 0));
        world.update(FRAME, 0);
        assertEquals(GameWorld.GAME_OVER, world.getState());

        // Only the body: beside the head, above the feet.
        world.restart();
        world.getPlatforms().clear();
        // 48..58 x 455..465 lies inside the body 47..84 x 447..476. Its corner nearest the head,
        // (58, 455), is about 19 from the centre (64, 437), beyond radius 14.
        world.getStationaryIcicles().add(new StationaryIcicle(TRIANGLE, 48, 455, 0));
        world.update(FRAME, 0);
        assertEquals(GameWorld.GAME_OVER, world.getState());
        // The deaths of both runs add up, because the preferences are emptied only in setUp.
        assertEquals(2, GameSettings.getStats(GameSettings.SI_DEATH));
        assertEquals(2, GameSettings.getStats(GameSettings.NUM_DEATHS));
    }

    @Test
    public void aTapHopsOnceFromTheGroundAndLandsBackOnIt() {
        Penguin penguin = world.getPenguin();
        world.update(FRAME, 0);
        assertEquals(Penguin.RESTING, penguin.getState());
        assertEquals(415, penguin.getY(), 0.01);

        // true means the hop started from rest.
        assertTrue(penguin.onClick());
        // The test raises hopsThisLevel itself, as the tap path in StoryLevelsTest does.
        world.hopsThisLevel++;
        float top = penguin.getY();
        int frames = 0;
        // The loop runs until the penguin rests again or for 300 frames (5 s). It keeps the
        // smallest y, which is the highest point because y shrinks going up.
        do {
            world.update(FRAME, 0);
            top = Math.min(top, penguin.getY());
        } while (penguin.getState() != Penguin.RESTING && ++frames < 300);

        // 415 - 100 = 315, inside the accepted 300..330.
        assertTrue("the hop rose about 100", top < 330 && top > 300);
        assertEquals(Penguin.RESTING, penguin.getState());
        assertEquals(415, penguin.getY(), 0.01);
        assertEquals(GameWorld.READY, world.getState());
    }
}
