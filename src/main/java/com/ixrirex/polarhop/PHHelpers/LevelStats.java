/*
 * Records one level's progress: its number, how often it was played, the best hop count and three
 * achievement flags. The no-argument constructor leaves everything zero or false. The int
 * constructor sets the level and explicitly zeroes the count and flags. Apart from the setters,
 * only incrementTimesPlayed changes a value.
 */
package com.ixrirex.polarhop.PHHelpers;

public class LevelStats {
    private int level;
    private int timesPlayed;
    private int bestHops;

    private boolean hasBeaten;
    private boolean minHopsStar;
    private boolean polarPoints;

    public LevelStats() {

    }

    /**
     * bestHops is not set here, so it stays 0 until setBestHops is called.
     */
    public LevelStats(int level) {
        this.level = level;
        this.timesPlayed = 0;
        hasBeaten = false;
        minHopsStar = false;
        polarPoints = false;
    }

    public boolean isPolarPoints() {
        return polarPoints;
    }

    public void setPolarPoints(boolean p) {
        polarPoints = p;
    }

    public boolean isMinHopsStar() {
        return minHopsStar;
    }

    public void setMinHopsStar(boolean h) {
        minHopsStar = h;
    }

    public boolean isHasBeaten() {
        return hasBeaten;
    }

    public void setHasBeaten(boolean hasBeaten) {
        this.hasBeaten = hasBeaten;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getTimesPlayed() {
        return timesPlayed;
    }

    public void setTimesPlayed(int timesPlayed) {
        this.timesPlayed = timesPlayed;
    }

    public int getBestHops() {
        return bestHops;
    }

    public void setBestHops(int bestHops) {
        this.bestHops = bestHops;
    }

    public void incrementTimesPlayed() {
        timesPlayed++;
    }
}
