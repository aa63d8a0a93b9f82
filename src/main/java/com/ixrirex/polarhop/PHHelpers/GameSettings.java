/*
 * Keeps player settings and progress in one libGDX Preferences store opened lazily by getPrefs:
 * sound, music, currency, high scores, owned characters and accessories, statistics and
 * regenerating lives. Lives come back one per 20 minutes. The store keeps the minute, hour and day
 * of year that a life timer started, with -1 meaning no timer, and adjustLivesLeft turns elapsed
 * minutes into lives and moves the timer forward. Many setters flush at once. putNextLife and its
 * per-field forms, setLifeCurrentTime, incrementStats, setAccessoryUnlocked and
 * checkPersonalHighScores only put, so their values reach storage on a later flush.
 */
package com.ixrirex.polarhop.PHHelpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;

public class GameSettings {

    /**
     * Matches the 20-minute life interval that getTimeDifference and adjustLivesLeft write as the
     * local oneTime.
     */
    static final int INTERVAL = 20;
    private static final String SOUND = "sound";
    private static final String MUSIC = "music";
    private static final String CURRENCY = "CURRENCY";
    private static final String GOD_MODE = "god_mode";
    private static final String EXTRA_LIVES = "extra_lives";
    private static final String LIVES = "lives";
    private static final String NEXT_LIFE_MINUTE = "next_life_minute";
    private static final String NEXT_LIFE_HOUR = "next_life_hour";
    private static final String NEXT_LIFE_DAY = "next_life_day";
    /**
     * The character name constants also serve as preference keys for ownership flags and are the
     * names getActivePeng returns.
     */
    private static final String PUCK = "Puck";
    private static final String PENI = "Peni";
    private static final String PETRI = "Petri";
    private static final String PING = "Ping";
    private static final String POUNDER = "Pounder";
    private static final String ACTIVE_PENG = "active_pengs";
    private static final String USERNAME = "username";
    private static final String UNLOCK_ALL = "unlock_all";
    private static final String SAVE_ID = "save_id";
    /**
     * Public stat keys are meant for getStats and incrementStats; getCombinedStats reads them in a
     * fixed order.
     */
    public static final String BEAR_DEATH = "bear_death";
    public static final String NUM_DEATHS = "num_deaths";
    public static final String NUM_HOPS = "num_hops";
    public static final String LAST_DEATH = "last_death";
    public static final String HOPS_DEATH = "hops_death";
    public static final String FELL_DEATH = "fell_death";
    private static final String ASTRO_PETRI = "Astro Petri";
    private static final String ARMY_POUNDER = "General Pounder";
    private static final String SUPER_PUCK = "Super Puck";
    private static final String PRINCESS_PENI = "Princess Peni";
    private static final String MASTER_PING = "Master Ping";
    private static final String POLLY = "Polly";
    private static final String FLOWER_POLLY = "Flower Polly";
    public static final String TIME_DEATH = "time_death";
    public static final String SI_DEATH = "si_death";
    public static final String FI_DEATH = "fi_death";
    public static final String MOST_FISH = "most_fish";
    public static final String TOTAL_FISH = "total_fish";
    public static final String TOTAL_DISTANCE = "total_distance";
    private static final String ACCESSORY = "Accessory";
    public static final String INITIAL_DIALOG = "initial_dialog";
    private static Preferences preferences;

    /**
     * Reassigned to a fresh Calendar.getInstance() on each use, so it always reflects the time of
     * the latest call.
     */
    private static Calendar cal;

    /**
     * Reads the ten slots highScore0 to highScore9, with 0 for unset slots; slot 0 holds the
     * highest because scores are stored sorted.
     */
    public static ArrayList<Integer> getPersonalScores() {
        ArrayList<Integer> score = new ArrayList<Integer>();
        for (int i = 0; i < 10; i++) {
            score.add(getPrefs().getInteger("highScore" + i, 0));
        }
        return score;
    }

    /**
     * Slot 0 is the highest because checkPersonalHighScores stores the list in descending order.
     */
    public static int getHighestScore() {
        return getPrefs().getInteger("highScore0", 0);
    }

    public static int getAccessory() {
        return getPrefs().getInteger(ACCESSORY, 0);
    }

    public static void setAccessory(int accessory) {
        getPrefs().putInteger(ACCESSORY, accessory);
        flush();
    }

    /**
     * Example: stored [90, 70, 0, ...], new score 80. It first beats slot 1, so the last slot
     * becomes 80 and sorting gives [90, 80, 70, 0, ...]. A score equal to or below every slot
     * changes nothing, and nothing here is flushed.
     */
    public static void checkPersonalHighScores(int newScore) {
        ArrayList<Integer> arr = getPersonalScores();
        int len = arr.size();
        for (int i = 0; i < len; i++) {
            int cur = arr.get(i);
            if (newScore > cur) {
                // replace the lowest score and keep the list sorted in descending order
                arr.set(len - 1, newScore);
                Collections.sort(arr, Collections.reverseOrder());
                for (int m = 0; m < len; m++) {
                    getPrefs().putInteger("highScore" + m, arr.get(m));
                }
                break;
            }
        }

    }

    protected static Preferences getPrefs() {
        if (preferences == null) {
            // Created on first use, so Gdx.app must exist before any setting is read.
            preferences = Gdx.app.getPreferences("My Preferences");
        }
        return preferences;
    }

    public static int getCurrency() {
        return getPrefs().getInteger(CURRENCY, 0);
    }

    public static int getMostFish() {
        return getPrefs().getInteger(MOST_FISH, 0);
    }

    public static void setMostFish(int most) {
        if (most > getMostFish()) {
            getPrefs().putInteger(MOST_FISH, most);
            flush();
        }
    }

    /**
     * Index 0 or any unknown index gives PUCK; the cases must stay in step with setActivePeng.
     */
    public static String getActivePeng() {
        int pengIndex = getPrefs().getInteger(ACTIVE_PENG, 0);
        String name = PUCK;

        switch (pengIndex) {
            case 1:
                name = PENI;
                break;
            case 2:
                name = PETRI;
                break;
            case 3:
                name = PING;
                break;
            case 4:
                name = POUNDER;
                break;
            case 5:
                name = ASTRO_PETRI;
                break;
            case 6:
                name = ARMY_POUNDER;
                break;
            case 7:
                name = SUPER_PUCK;
                break;
            case 8:
                name = PRINCESS_PENI;
                break;
            case 9:
                name = MASTER_PING;
                break;
            case 10:
                name = POLLY;
                break;
            case 11:
                name = FLOWER_POLLY;
                break;
            default:
                break;
        }
        return name;
    }

    public static void setActivePeng(String peng) {
        int pengIndex;
        // A null name throws NullPointerException, as any switch on a String does; an unknown name
        // stores index 0, PUCK.
        switch (peng) {
            case PENI:
                pengIndex = 1;
                break;
            case PETRI:
                pengIndex = 2;
                break;
            case PING:
                pengIndex = 3;
                break;
            case POUNDER:
                pengIndex = 4;
                break;
            case ASTRO_PETRI:
                pengIndex = 5;
                break;
            case ARMY_POUNDER:
                pengIndex = 6;
                break;
            case SUPER_PUCK:
                pengIndex = 7;
                break;
            case PRINCESS_PENI:
                pengIndex = 8;
                break;
            case MASTER_PING:
                pengIndex = 9;
                break;
            case POLLY:
                pengIndex = 10;
                break;
            case FLOWER_POLLY:
                pengIndex = 11;
                break;
            default:
                pengIndex = 0;
                break;
        }
        getPrefs().putInteger(ACTIVE_PENG, pengIndex);
        flush();
    }

    public static boolean getSound() {
        return getPrefs().getBoolean(SOUND, true);
    }

    public static void toggleSound(boolean value) {
        getPrefs().putBoolean(SOUND, value);
        flush();
    }

    public static boolean getMusic() {
        return getPrefs().getBoolean(MUSIC, true);
    }

    public static void toggleMusic(boolean value) {
        getPrefs().putBoolean(MUSIC, value);
        flush();
    }

    public static void incrementCurrency(int currency) {
        // A negative amount lowers the balance by that much.
        getPrefs().putInteger(CURRENCY, (getCurrency() + currency));
        flush();
    }

    public static void setCurrency(int currency) {
        getPrefs().putInteger(CURRENCY, currency);
        flush();
    }

    public static void setLastScore(int lastScore) {
        getPrefs().putInteger(LAST_DEATH, lastScore);
        flush();
    }

    public static int getLastScore() {
        return getPrefs().getInteger(LAST_DEATH, 0);
    }

    public static void flush() {
        getPrefs().flush();
    }

    public static boolean isGodModeEnabled() {
        return getPrefs().getBoolean(GOD_MODE, false);
    }

    public static boolean isUnlockEnabled() {
        return getPrefs().getBoolean(UNLOCK_ALL, false);
    }

    public static void setUnlockAll(boolean value) {
        getPrefs().putBoolean(UNLOCK_ALL, value);
        flush();
    }

    public static void setGodMode(boolean value) {
        getPrefs().putBoolean(GOD_MODE, value);
        flush();
    }

    public static void setPenguinType(String pengType) {
        getPrefs().putString("PENG_TYPE", pengType);
        flush();
    }

    public static int getExtraLives() {
        return getPrefs().getInteger(EXTRA_LIVES, 0);
    }

    public static int getLivesLeft() {
        // A player with no stored count starts at the full maximum.
        return getPrefs().getInteger(LIVES, getExtraLives() + 5);
    }

    /**
     * Regenerated lives are applied first, so the checks below see the real count. Example with
     * max 5: losing one at 5 starts the timer now and stores 4, and gaining one at 4 clears the
     * timer and stores 5. Gains are capped at the maximum.
     */
    public static void putLivesLeft(int lives) {
        adjustLivesLeft();
        if (getLivesLeft() == (getMaxLives()) && lives == -1) {
            setLifeCurrentTime();
        } else if (getLivesLeft() == getMaxLives() - 1 && lives == 1) {
            putNextLife(-1, -1, -1);
        }
        getPrefs().putInteger(LIVES, Math.min(getMaxLives(), getLivesLeft() + lives));
        flush();
    }

    public static void putExtraLives(int extraLives) {
        getPrefs().putInteger(EXTRA_LIVES, (getExtraLives() + extraLives));
        flush();
    }

    public static void setLivesLeft(int lives) {
        // Reaching exactly the maximum clears the timer; the value itself is stored as given.
        if (lives == getMaxLives()) {
            putNextLife(-1, -1, -1);
        }
        getPrefs().putInteger(LIVES, lives);
        flush();
    }

    public static void setSaveID(String id) {
        getPrefs().putString(SAVE_ID, id);
        flush();
    }

    public static int getMaxLives() {
        // Five base lives plus any bought extras.
        return getExtraLives() + 5;
    }

    /**
     * Returns minutes until the next life, counting elapsed time as day*1440 + hour*60 + minute.
     * Example: timer at 10:00 and now 10:07 gives 20 - 7 - 1 = 12.
     */
    public static int getTimeDifference() {
        cal = Calendar.getInstance();
        int lastMinute;
        int minute = cal.get(Calendar.MINUTE);
        int lastHour;
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int lastDay;
        int day = cal.get(Calendar.DAY_OF_YEAR);

        lastMinute = getNextLifeMinute();

        lastHour = getNextLifeHour();

        lastDay = getNextLifeDay();
        // A timer day later than today's was set in the year before, so count it back from day 0.
        if (lastDay > day) lastDay -= daysInYearBefore(cal);
        final int oneTime = 20;
        int difference = oneTime - ((hour * 60 + day * 60 * 24 + minute) - (lastHour * 60 + lastDay * 60 * 24 + lastMinute)) - 1;
        return difference;
    }

    public static void adjustLivesLeft() {
        // Nothing regenerates at full lives.
        if (getLivesLeft() != getMaxLives()) {
            cal = Calendar.getInstance();
            int lastMinute;
            int minute = cal.get(Calendar.MINUTE);
            int lastHour;
            int hour = cal.get(Calendar.HOUR_OF_DAY);

            int lastDay;
            int day = cal.get(Calendar.DAY_OF_YEAR);

            lastMinute = getNextLifeMinute();

            // -1 means no timer is running, so there is no elapsed time to count.
            if (lastMinute == -1) {
                return;
            }
            lastHour = getNextLifeHour();

            lastDay = getNextLifeDay();
            // As in getTimeDifference, a timer from the year before counts back from day 0.
            if (lastDay > day) lastDay -= daysInYearBefore(cal);

            final int oneTime = 20;
            // minutes elapsed since the life timer was started; one life is regained per interval
            int difference = (hour * 60 + day * 60 * 24 + minute) - (lastHour * 60 + lastDay * 60 * 24 + lastMinute);
            // Example: 2 of 5 lives and 65 minutes elapsed gives 65 / 20 = 3, and 2 + 3 reaches
            // the maximum, so lives fill and the timer stops.
            if (difference / oneTime + getLivesLeft() >= getMaxLives()) {
                setLivesLeft(getMaxLives());
                putNextLife(-1, -1, -1);
                // putNextLife does not flush, so this stores the cleared timer.
                flush();
            } else if (difference / oneTime > 0) {
                setLivesLeft(difference / oneTime + getLivesLeft());
                // Example: 25 minutes elapsed gives one life and a remainder of 5. The timer is
                // then set 5 minutes before now, so the next life comes 20 minutes after this one.
                int remainder = difference % oneTime;
                // The shift is at most 20 minutes, so borrowing a single hour is always enough. At
                // hour 0 it also steps back a day, wrapping day 1 to the last day of the year before.
                if (minute - remainder < 0) {
                    putNextLifeMinute((minute + 60) - remainder);
                    if (hour - 1 < 0) {
                        putNextLifeHour(23);
                        if (day - 1 < 1) {
                            putNextLifeDay(daysInYearBefore(cal));
                        } else {
                            putNextLifeDay(day - 1);
                        }
                    } else {
                        putNextLifeHour(hour - 1);
                        putNextLifeDay(day);
                    }
                } else if (remainder != 0) {
                    // The remainder stays within this hour, so only the minute moves back.
                    putNextLifeMinute(minute - remainder);
                    putNextLifeHour(hour);
                    putNextLifeDay(day);
                } else {
                    // With no remainder, the next interval simply starts now.
                    setLifeCurrentTime();
                }
                // The timer puts above do not flush on their own.
                flush();
            }
        }
    }

    /**
     * The number of days in the year before now's, which is the day of year of its 31 December.
     */
    private static int daysInYearBefore(Calendar now) {
        return new GregorianCalendar(now.get(Calendar.YEAR) - 1, Calendar.DECEMBER, 31).get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Passing -1 for all three marks no timer, which adjustLivesLeft then skips; this does not
     * flush.
     */
    public static void putNextLife(int minute, int hour, int day) {
        getPrefs().putInteger(NEXT_LIFE_MINUTE, minute);
        getPrefs().putInteger(NEXT_LIFE_HOUR, hour);
        getPrefs().putInteger(NEXT_LIFE_DAY, day);
    }

    public static void putNextLifeMinute(int minute) {
        getPrefs().putInteger(NEXT_LIFE_MINUTE, minute);
    }

    public static void putNextLifeHour(int hour) {
        getPrefs().putInteger(NEXT_LIFE_HOUR, hour);
    }

    /**
     * Starts the life timer at the current minute, hour and day of year, without flushing.
     */
    public static void setLifeCurrentTime() {
        cal = Calendar.getInstance();
        getPrefs().putInteger(NEXT_LIFE_MINUTE, cal.get(Calendar.MINUTE));
        getPrefs().putInteger(NEXT_LIFE_HOUR, cal.get(Calendar.HOUR_OF_DAY));
        getPrefs().putInteger(NEXT_LIFE_DAY, cal.get(Calendar.DAY_OF_YEAR));
    }

    public static void putNextLifeDay(int day) {
        getPrefs().putInteger(NEXT_LIFE_DAY, day);
    }

    public static int getNextLifeMinute() {
        // -1 when no timer was ever stored.
        return getPrefs().getInteger(NEXT_LIFE_MINUTE, -1);
    }

    public static int getNextLifeHour() {
        return getPrefs().getInteger(NEXT_LIFE_HOUR, -1);
    }

    public static String getSaveID() {
        // null until a save ID is set.
        return getPrefs().getString(SAVE_ID, null);
    }

    public static int getNextLifeDay() {
        return getPrefs().getInteger(NEXT_LIFE_DAY, -1);
    }

    public static boolean getPetri() {
        return getPrefs().getBoolean(PETRI, false);
    }

    public static boolean getPuck() {
        return getPrefs().getBoolean(PUCK, false);
    }

    public static boolean getPeni() {
        return getPrefs().getBoolean(PENI, false);
    }

    public static boolean getPing() {
        return getPrefs().getBoolean(PING, false);
    }

    public static boolean getPeng(String peng) {
        // Ownership is stored as a boolean under the character's name, so any name constant can be
        // passed.
        return getPrefs().getBoolean(peng, false);
    }

    public static void setPurchaseTrue(String name, boolean value) {
        // Stores the given value, so passing false clears ownership.
        getPrefs().putBoolean(name, value);
        flush();
    }

    public static String getUsername() {
        return getPrefs().getString(USERNAME, null);
    }

    public static void setUsername(String username) {
        getPrefs().putString(USERNAME, username);
        flush();
    }

    public static int getStats(String stat) {
        // Unset stats read as 0.
        return getPrefs().getInteger(stat, 0);
    }

    public static void incrementStats(String stat, int amnt) {
        // Not flushed; the value persists on the next flush by another setter.
        getPrefs().putInteger(stat, (getStats(stat) + amnt));
    }

    /**
     * The order is fixed, TOTAL_DISTANCE at index 0 through TOTAL_FISH at index 8, and readers
     * rely on the positions.
     */
    public static ArrayList<Integer> getCombinedStats() {
        ArrayList<Integer> stats = new ArrayList<Integer>();
        stats.add(getStats(GameSettings.TOTAL_DISTANCE));
        stats.add(getStats(GameSettings.NUM_HOPS));
        stats.add(getStats(GameSettings.NUM_DEATHS));
        stats.add(getStats(GameSettings.FELL_DEATH));
        stats.add(getStats(GameSettings.TIME_DEATH));
        stats.add(getStats(GameSettings.BEAR_DEATH));
        stats.add(getStats(GameSettings.FI_DEATH));
        stats.add(getStats(GameSettings.SI_DEATH));
        stats.add(getStats(GameSettings.TOTAL_FISH));
        return stats;
    }

    public static boolean getPounder() {
        return getPrefs().getBoolean(POUNDER, false);
    }

    public static boolean getArmyPounder() {
        return getPrefs().getBoolean(ARMY_POUNDER, false);
    }

    public static boolean getAstroPetri() {
        return getPrefs().getBoolean(ASTRO_PETRI, false);
    }

    public static boolean getSuperPuck() {
        return getPrefs().getBoolean(SUPER_PUCK, false);
    }

    public static boolean getPrincessPeni() {
        return getPrefs().getBoolean(PRINCESS_PENI, false);
    }

    public static boolean getMasterPing() {
        return getPrefs().getBoolean(MASTER_PING, false);
    }

    public static boolean getPolly() {
        return getPrefs().getBoolean(POLLY, false);
    }

    public static boolean getFlowerPolly() {
        return getPrefs().getBoolean(FLOWER_POLLY, false);
    }

    public static boolean isAccessoryUnlocked(String accessory) {
        // Accessories share the same key space as characters and settings, so a matching name
        // would read the same flag.
        return getPrefs().getBoolean(accessory, false);
    }

    public static void setAccessoryUnlocked(String accessory, boolean isUnlocked) {
        // Not flushed here.
        getPrefs().putBoolean(accessory, isUnlocked);
    }

    public static boolean getOneTimeDialog() {
        // false until setOneTimeDialog has run once.
        return getPrefs().getBoolean(INITIAL_DIALOG, false);
    }

    public static void setOneTimeDialog() {
        getPrefs().putBoolean(INITIAL_DIALOG, true);
        flush();
    }
}
