/*
 * Merges two Base64-encoded JSON progress files, levelStats.json and levelStatsDirty.json, and
 * writes the result over levelStats.json. Both decode to a LevelStatsLoader whose lists are
 * compared index by index. Entries from the first file are kept and updated in place, and entries
 * only the second file has are appended. The working data sits in static fields that each call
 * reassigns.
 */
package com.ixrirex.polarhop.PHHelpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Base64Coder;
import com.badlogic.gdx.utils.Json;

import java.util.ArrayList;

public class ConflictResolver {

    private static LevelStatsLoader loader;
    private static Json json;
    private static ArrayList<LevelStats> levelStatsClient;
    private static ArrayList<LevelStats> levelStatsServer;

    public static void resolveConflict() {
        loader = new LevelStatsLoader();
        json = new Json();

        levelStatsClient = new ArrayList<LevelStats>();
        levelStatsServer = new ArrayList<LevelStats>();
        FileHandle file = Gdx.files.local("levelStats.json");
        FileHandle file2 = Gdx.files.local("levelStatsDirty.json");

        // When either file is missing there is nothing to merge, and levelStats.json is left as it is.
        if (file.exists() && file2.exists()) {
            String encodedString = file.readString();
            String decodedString = Base64Coder.decodeString(encodedString);
            loader = json.fromJson(LevelStatsLoader.class, decodedString);
            levelStatsClient = loader.getLevelStats();
            decodedString = Base64Coder.decodeString(file2.readString());
            loader = json.fromJson(LevelStatsLoader.class, decodedString);
            levelStatsServer = loader.getLevelStats();

            // The loop runs to the longer list. Example: with 3 client and 5 server entries,
            // indices 0 to 2 are merged and 3 and 4 come from the server.
            int size = Math.max(levelStatsClient.size(), levelStatsServer.size());
            int clientLastIndex = levelStatsClient.size() - 1;
            int serverLastIndex = levelStatsServer.size() - 1;
            for (int i = 0; i < size; i++) {
                if (i <= clientLastIndex && levelStatsClient.get(i) != null) {
                    // A client entry past the end of the server list is left unchanged.
                    if (i <= serverLastIndex) {
                        LevelStats statsClient = levelStatsClient.get(i);
                        LevelStats statsServer = levelStatsServer.get(i);

                        // A level beaten on either side counts as beaten. Its star and
                        // polar-points flags then become the OR of both sides.
                        if (statsServer.isHasBeaten() || statsClient.isHasBeaten()) {
                            statsClient.setHasBeaten(true);
                            // Keeps the larger bestHops of the two sides: GameScreen stores the hops or
                            // seconds left there, and keeps the larger too.
                            statsClient.setBestHops(Math.max(statsClient.getBestHops(), statsServer.getBestHops()));

                            if (statsServer.isMinHopsStar() || statsClient.isMinHopsStar()) {
                                statsClient.setMinHopsStar(true);
                            } else {
                                statsClient.setMinHopsStar(false);
                            }

                            if (statsServer.isPolarPoints() || statsClient.isPolarPoints()) {
                                statsClient.setPolarPoints(true);
                            } else {
                                statsClient.setPolarPoints(false);
                            }
                        } else {
                            // When neither side has beaten the level, only hasBeaten is written;
                            // the client's other flags stay as they were.
                            statsClient.setHasBeaten(false);
                        }
                    }
                } else if (i <= clientLastIndex) {
                    // A null client entry takes the second file's entry at the same index, if any.
                    if (i <= serverLastIndex) levelStatsClient.set(i, levelStatsServer.get(i));
                } else {
                    // Indices are visited in order, so this add lands exactly at index i.
                    levelStatsClient.add(levelStatsServer.get(i));
                }
            }

            // The merged result is written back, Base64-encoded, over levelStats.json.
            loader.setLevelStats(levelStatsClient);
            // loader still holds the second file's parsed object. Only its list is replaced, so
            // any other fields it carries come from that file.
            String levelStatsJson = json.toJson(loader);
            String encodedStr = Base64Coder.encodeString(levelStatsJson);
            // false means overwrite, not append.
            file.writeString(encodedStr, false);
        }
    }

}
