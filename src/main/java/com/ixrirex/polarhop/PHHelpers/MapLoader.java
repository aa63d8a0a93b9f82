/*
 * Holds the map's Level list, created empty and returned directly so callers fill or read it in
 * place.
 */
package com.ixrirex.polarhop.PHHelpers;

import com.ixrirex.polarhop.MapWorld.Level;

import java.util.ArrayList;

public class MapLoader {

    private ArrayList<Level> levels;

    public MapLoader() {
        levels = new ArrayList<Level>();
    }

    public ArrayList<Level> getLevels() {
        return levels;
    }
}
