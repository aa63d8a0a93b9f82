/*
 * Checks GameSettings' lives and their regeneration timer against the real clock. putLivesLeft
 * changes lives by a delta. adjustLivesLeft credits one life per 20 whole minutes since the stored
 * minute, hour and day of year. A getNextLifeMinute of -1 marks a stopped timer.
 * startTimerMinutesAgo backdates the stored time so each case holds at any hour.
 */
package com.ixrirex.polarhop.PHHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixrirex.polarhop.HeadlessGdx;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;

/**
 * The life timer is kept as minute, hour and day of year; these tests set it relative to the
 * clock, so they hold at any hour. The map counts down getTimeDifference(), 20 - elapsed - 1; a
 * minute may tick between setting and reading the timer, so one less is accepted too.
 */
public class LivesTest {

    @Before
    public void setUp() {
        HeadlessGdx.start();
    }

    private static void startTimerMinutesAgo(int minutes) {
        Calendar then = Calendar.getInstance();
        // Calendar.add rolls the hour and day over: 10 minutes before 00:05 gives 23:55 on the
        // previous day of the year.
        then.add(Calendar.MINUTE, -minutes);
        GameSettings.putNextLifeMinute(then.get(Calendar.MINUTE));
        GameSettings.putNextLifeHour(then.get(Calendar.HOUR_OF_DAY));
        GameSettings.putNextLifeDay(then.get(Calendar.DAY_OF_YEAR));
    }

    private static void assertMinutesLeft(int minutes) {
        int left = GameSettings.getTimeDifference();
        // Accepting minutes - 1 covers a clock minute ticking between setting and reading the
        // timer.
        assertTrue(left + " minutes left, expected " + minutes, left == minutes || left == minutes - 1);
    }

    @Test
    public void startingALevelTakesALifeAndStartsTheTimerOnlyFromFull() {
        // These defaults come from the emptied preferences: 5 lives and no timer running.
        assertEquals(5, GameSettings.getLivesLeft());
        assertEquals(-1, GameSettings.getNextLifeMinute());

        // As GameScreen's Start does for a level at or above six.
        GameSettings.putLivesLeft(-1);
        assertEquals(4, GameSettings.getLivesLeft());
        // The timer starts now: 20 - 0 - 1 = 19.
        assertMinutesLeft(19);

        // A second start five minutes later leaves the running timer alone.
        startTimerMinutesAgo(5);
        // The timer has run since 5 minutes ago and this start leaves it alone: 20 - 5 - 1 = 14.
        GameSettings.putLivesLeft(-1);
        assertEquals(3, GameSettings.getLivesLeft());
        assertMinutesLeft(14);

        // Wins give the lives back; the one that fills them stops the timer.
        GameSettings.putLivesLeft(1);
        assertEquals(4, GameSettings.getLivesLeft());
        // Below the maximum the timer keeps counting from its earlier start.
        assertMinutesLeft(14);
        GameSettings.putLivesLeft(1);
        assertEquals(5, GameSettings.getLivesLeft());
        // Full lives stop the timer.
        assertEquals(-1, GameSettings.getNextLifeMinute());
    }

    @Test
    public void waitingGivesOneLifePerTwentyWholeMinutes() {
        GameSettings.setLivesLeft(1);
        startTimerMinutesAgo(10);
        // 10 minutes is under 20, so no life yet.
        GameSettings.adjustLivesLeft();
        assertEquals(1, GameSettings.getLivesLeft());

        // 45 minutes: two lives, and the next one 20 minutes after the second: 5 of them gone.
        startTimerMinutesAgo(45);
        // 45 minutes is two lives (40) with 5 over, so 20 - 5 - 1 = 14: the timer moved forward 40
        // minutes instead of restarting.
        GameSettings.adjustLivesLeft();
        assertEquals(3, GameSettings.getLivesLeft());
        assertMinutesLeft(14);
        // A second call at once adds nothing, as the credited minutes were taken off the timer.
        GameSettings.adjustLivesLeft();
        assertEquals(3, GameSettings.getLivesLeft());

        // 40 minutes: two lives with nothing left over, so the next one is a full 20 away.
        GameSettings.setLivesLeft(1);
        startTimerMinutesAgo(40);
        GameSettings.adjustLivesLeft();
        assertEquals(3, GameSettings.getLivesLeft());
        // 40 is exactly two periods, so 20 - 0 - 1 = 19.
        assertMinutesLeft(19);
        GameSettings.adjustLivesLeft();
        assertEquals(3, GameSettings.getLivesLeft());

        // A timer from a later day of the year was started in the year before: the lives fill.
        GameSettings.setLivesLeft(1);
        startTimerMinutesAgo(364 * 24 * 60);
        GameSettings.adjustLivesLeft();
        // However many lives are owed, the count stops at the maximum of 5.
        assertEquals(5, GameSettings.getLivesLeft());

        // 65 minutes from two lives: three more fill them, and the timer stops.
        GameSettings.setLivesLeft(2);
        startTimerMinutesAgo(65);
        GameSettings.adjustLivesLeft();
        // 65 minutes is three lives, 2 + 3 = 5 reaches the maximum, and the timer stops instead of
        // carrying the 5 extra minutes.
        assertEquals(5, GameSettings.getLivesLeft());
        assertEquals(-1, GameSettings.getNextLifeMinute());
    }
}
