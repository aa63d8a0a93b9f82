/*
 * Holds the contents and targets of one level: lists of platforms, icicles, ledges, wind, polar
 * bears and polar points, plus the penguin, ground, pole and four int counters for time and hops.
 * Nothing in the class assigns these fields, and the no-argument constructor leaves every
 * reference null and every counter zero. Most list getters substitute a fresh empty list for a
 * null field, so callers can loop without a null check. getPolarPoints has no such fallback and
 * returns the field itself. clear() empties the lists in place.
 */
package com.ixrirex.polarhop.PHHelpers;

import com.ixrirex.polarhop.GameObjects.FallingIcicle;
import com.ixrirex.polarhop.GameObjects.Ground;
import com.ixrirex.polarhop.GameObjects.Ledge;
import com.ixrirex.polarhop.GameObjects.MovingPlatform;
import com.ixrirex.polarhop.GameObjects.Penguin;
import com.ixrirex.polarhop.GameObjects.Platform;
import com.ixrirex.polarhop.GameObjects.PolarBear;
import com.ixrirex.polarhop.GameObjects.PolarPoint;
import com.ixrirex.polarhop.GameObjects.PolarPole;
import com.ixrirex.polarhop.GameObjects.StationaryIcicle;
import com.ixrirex.polarhop.GameObjects.Wind;

import java.util.ArrayList;

public class LevelLoader {
    private ArrayList<Platform> platforms;
    private ArrayList<StationaryIcicle> stationaryIcicles;
    private ArrayList<FallingIcicle> icicles;
    private ArrayList<MovingPlatform> mPlatforms;
    private ArrayList<Wind> wind;
    private ArrayList<Ledge> ledges;
    private ArrayList<PolarBear> polarBears;
    private ArrayList<PolarPoint> polarPoints;
    private PolarPole polarPole;
    private Penguin penguin;
    private Ground ground;
    private int time;
    private int numHops;
    private int minHops;
    private int minTime;

    public LevelLoader() {

    }

    public Penguin getPenguin() {
        return penguin;
    }

    public Ground getGround() {
        return ground;
    }

    /**
     * When the field is null, each call returns a new empty list, so anything added to it is not
     * kept by the loader. Otherwise the stored list itself is returned, and changes to it change
     * the level. The other null-checked list getters follow the same rule.
     */
    public ArrayList<Ledge> getLedges() {
        if (ledges == null) {
            return new ArrayList<>();
        }
        return ledges;
    }

    public ArrayList<Platform> getPlatforms() {
        if (platforms == null) {
            return new ArrayList<>();
        }
        return platforms;
    }

    public ArrayList<FallingIcicle> getIcicles() {
        if (icicles == null) {
            return new ArrayList<>();
        }
        return icicles;
    }

    public ArrayList<MovingPlatform> getMPlatforms() {
        if (mPlatforms == null) {
            return new ArrayList<>();
        }
        return mPlatforms;
    }

    public ArrayList<Wind> getWinds() {
        if (wind == null) {
            return new ArrayList<>();
        }
        return wind;
    }

    public PolarPole getPolarPole() {
        return polarPole;
    }

    public int getTime() {
        return time;
    }

    public int getNumHops() {
        return numHops;
    }

    public int getMinHops() {
        return minHops;
    }

    public int getMinTime() {
        return minTime;
    }

    public ArrayList<StationaryIcicle> getStationaryIcicles() {
        if (stationaryIcicles == null) {
            return new ArrayList<>();
        }
        return stationaryIcicles;
    }

    public ArrayList<PolarBear> getPolarBears() {
        if (polarBears == null) {
            return new ArrayList<>();
        }
        return polarBears;
    }

    public ArrayList<PolarPoint> getPolarPoints() {
        return polarPoints;
    }

    /**
     * Each of the eight list fields is dereferenced directly, so all of them must be non-null
     * before this runs. The penguin, ground, pole and the four counters keep their values.
     */
    public void clear() {
        platforms.clear();
        icicles.clear();
        stationaryIcicles.clear();
        ledges.clear();
        wind.clear();
        polarBears.clear();
        polarPoints.clear();
        mPlatforms.clear();
    }
}
