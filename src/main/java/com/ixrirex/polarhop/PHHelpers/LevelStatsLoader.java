/*
 * Holds a list of LevelStats that starts empty; the getter hands out the list itself, and
 * setLevelStats replaces it with the given list without copying.
 */
package com.ixrirex.polarhop.PHHelpers;

import java.util.ArrayList;

public class LevelStatsLoader {
    private ArrayList<LevelStats> levelStats;

    public LevelStatsLoader() {
        levelStats = new ArrayList<LevelStats>();
    }

    public ArrayList<LevelStats> getLevelStats() {
        return levelStats;
    }

    public void setLevelStats(ArrayList<LevelStats> l) {
        levelStats = l;
    }
}
