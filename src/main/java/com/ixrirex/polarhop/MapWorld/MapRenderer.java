/*
 * Draws the level-select map each frame. The background and falling snow are drawn in world space
 * through guiCam, then one marker per level from MapWorld, then a back button and lives counter in
 * a fixed 320 by 480 screen space. Marker i is paired with entry i of levelStats, so both lists
 * must share the same level order. Progress on the markers comes only from levelStats, which
 * updateLevelStats replaces, and the gem total from getGems decides which milestone levels stay
 * locked.
 */
package com.ixrirex.polarhop.MapWorld;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Matrix4;
import com.ixrirex.polarhop.PHHelpers.Assets;
import com.ixrirex.polarhop.PHHelpers.GameSettings;
import com.ixrirex.polarhop.PHHelpers.LevelStats;

import java.util.ArrayList;

public class MapRenderer {

    private ArrayList<Level> levels;
    private MapWorld myMap;
    private OrthographicCamera guiCam;
    private SpriteBatch batcher;
    private Matrix4 uiMatrix;
    private BitmapFont fontHeart;
    private BitmapFont font;
    private ArrayList<LevelStats> levelStats;

    public MapRenderer(MapWorld map, OrthographicCamera gCam, SpriteBatch batch, BitmapFont fontHeart, ArrayList<LevelStats> levelStats) {
        myMap = map;
        guiCam = gCam;
        // uiMatrix spans 0..320 by 0..480 whatever the camera does, so UI drawn with it stays put
        // while guiCam scrolls the map.
        this.uiMatrix = new Matrix4();
        uiMatrix.setToOrtho2D(0, 0, 320, 480);
        this.fontHeart = Assets.gooddog;
        // This scales the shared Assets.gooddog object itself, since only the reference is stored;
        // render later sets it to 0.3.
        this.fontHeart.setScale(.5f, .5f);
        batcher = batch;
        this.font = Assets.font;
        this.levelStats = levelStats;
    }

    public void render(float delta) {
        // World projection first, so the background and snow scroll with the camera.
        batcher.setProjectionMatrix(guiCam.combined);

        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batcher.begin();
        // The background tiles are opaque and are drawn with blending off; blending returns for
        // the snow.
        batcher.disableBlending();

        // Six background tiles are stacked upward, each tileSize tall (half the region height),
        // except the top one, which is 320 tall. The thin column sits at x = tileSize and is 173
        // wide.
        int tileSize = Assets.backgroundImageFull[0].getRegionHeight() / 2;
        int i;
        for (i = 0; i < 6; i++) {
            if (i != 5)
                batcher.draw(Assets.backgroundImageFull[i], 0, i * tileSize, tileSize, tileSize);
            else batcher.draw(Assets.backgroundImageFull[5], 0, i * tileSize, tileSize, 320);
        }
        for (i = 0; i < 6; i++) {
            if (i != 5)
                batcher.draw(Assets.backgroundImageThin[i], tileSize, i * tileSize, 173, tileSize);
            else batcher.draw(Assets.backgroundImageThin[i], tileSize, i * tileSize, 173, 320);
        }
        batcher.enableBlending();
        // The offsets 160 and 240 are half of a 320 by 480 view, so the effect's origin sits at
        // that view's bottom-left and moves with the camera.
        Assets.snowFalling.setPosition(guiCam.position.x - 160, guiCam.position.y - 240);
        Assets.snowFalling.draw(batcher, delta);
        // The batch must end here because renderLevels calls begin on the same batch, and
        // SpriteBatch rejects a second begin before end.
        batcher.end();

        renderLevels();

        // Screen-space projection for the back button and hearts, which do not scroll.
        batcher.setProjectionMatrix(uiMatrix);

        batcher.begin();
        batcher.enableBlending();

        batcher.draw(Assets.backButton, 280, 0, 40, 40);
        fontHeart.setScale(.3f, .3f);
        // The heart and lives count appear only once at least six levels have stats entries.
        if (levelStats.size() >= 6) {
            fontHeart.setColor(Color.WHITE);
            batcher.draw(Assets.heart, 5, 435, 40, 40);

            fontHeart.draw(batcher, String.valueOf(GameSettings.getLivesLeft()), 20, 464);
        }
        // Puts the camera projection back on the shared batch so the next frame or user starts
        // from world space.
        batcher.setProjectionMatrix(guiCam.combined);

        batcher.end();
        // Updating after drawing means camera moves made this frame reach combined on the next
        // render.
        guiCam.update();

    }

    public void renderLevels() {
        // The y scale is negative, so the level numbers are drawn vertically mirrored compared
        // with a positive scale.
        font.setScale(.25f, -.25f);
        font.setColor(Color.BLACK);
        levels = myMap.getLevels();
        batcher.begin();
        for (int i = 0; i < levels.size(); i++) {
            Level levelPoint = levels.get(i);
            // every 25th level is locked until enough gems have been collected
            if (levelPoint.getLevel() % 25 == 0 && getGems() < levelPoint.getLevel() * 2 + (levelPoint.getLevel() / 25) * 5 && !GameSettings.isUnlockEnabled()) {
                batcher.draw(Assets.levelLock, levelPoint.getPosition().x - 20, levelPoint.getPosition().y - 30, 40, 50);
                // The batch is ended before returning so begin and end stay paired; the loop
                // stops, so no later marker in the list is drawn.
                batcher.end();
                return;
            }
            // A level gets its cube and number only if it has a stats entry at the same index, or
            // unlock-all is on; other levels draw nothing.
            if (i < levelStats.size() || GameSettings.isUnlockEnabled()) {
                // draw ice cube
                batcher.draw(Assets.iceCube, levelPoint.getPosition().x - 12,
                        levelPoint.getPosition().y - 12, 24, 24);
                //draw number on ice cube
                String level = "" + levelPoint.getLevel();
                font.draw(batcher, level, levelPoint.getPosition().x - 6,
                        levelPoint.getPosition().y - 6);
            }
            // Each gem shows one flag of that level's stats: blue for polar points, green for
            // beaten, black for the minimum-hops star.
            if (i < levelStats.size()) {
                if (levelStats.get(i).isPolarPoints()) {
                    batcher.draw(Assets.blueGem, levelPoint.getPosition().x - 8,
                            levelPoint.getPosition().y - 33, 16, 16);
                }
                if (levelStats.get(i).isHasBeaten()) {
                    batcher.draw(Assets.greenGem, levelPoint.getPosition().x - 30,
                            levelPoint.getPosition().y - 27, 18, 18);
                }
                if (levelStats.get(i).isMinHopsStar()) {
                    batcher.draw(Assets.blackGem, levelPoint.getPosition().x + 12,
                            levelPoint.getPosition().y - 30, 15, 22);
                }
            }
        }
        batcher.end();
    }

    /**
     * Counts one gem per true flag, up to three per level. Example: one level beaten with the star
     * and one beaten only gives 2 + 1 = 3.
     */
    private int getGems() {
        int totalGems = 0;
        int len = levelStats.size();
        for (int i = 0; i < len; i++) {
            LevelStats stats = levelStats.get(i);
            if (stats.isHasBeaten()) {
                totalGems++;
            }
            if (stats.isMinHopsStar()) {
                totalGems++;
            }
            if (stats.isPolarPoints()) {
                totalGems++;
            }
        }
        return totalGems;
    }

    /**
     * Only the reference is swapped; renderLevels and getGems read the field each frame, so the
     * new progress shows on the next render.
     */
    public void updateLevelStats(ArrayList<LevelStats> levelStats) {
        this.levelStats = levelStats;
    }
}
