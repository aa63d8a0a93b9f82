/*
 * Holds the map's level points, read from the internal file data/levelMap.json through a MapLoader
 * when updateMap runs. getLevels returns null until then, and each call re-reads the file and
 * replaces the list.
 */
package com.ixrirex.polarhop.MapWorld;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Json;
import com.ixrirex.polarhop.PHHelpers.MapLoader;

import java.util.ArrayList;

public class MapWorld {

    private ArrayList<Level> levels;
    private Json json = new Json();
    private MapLoader mapLoader = new MapLoader();


    public ArrayList<Level> getLevels() {
        return levels;
    }

    public void updateMap() {
        mapLoader = json.fromJson(MapLoader.class, Gdx.files.internal("data/levelMap.json"));
        levels = mapLoader.getLevels();
    }
}
