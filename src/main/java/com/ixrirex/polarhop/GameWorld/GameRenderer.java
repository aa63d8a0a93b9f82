/*
 * Draws one frame of the game world each time render is called, reading every object list, flag
 * and state from the GameWorld afresh, so the renderer keeps no game state of its own beyond
 * cached references. render sets both projection matrices from the camera and clears the screen.
 * It then draws everything inside one SpriteBatch begin/end pair in a fixed back-to-front order:
 * background, banners, platforms, ledges, pole, fish, icicles, bears, wind, end-of-level effects,
 * penguin, accessory, power-up icons, bottom gradient and mode icon. The helpers assume the batch
 * has already begun, and several turn blending on or off or change the batch tint before handing
 * on to the next. renderPolarPoints also writes back to the world, clearing a fish-hit flag once
 * its effect has finished.
 */
package com.ixrirex.polarhop.GameWorld;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.utils.TiledDrawable;
import com.ixrirex.polarhop.GameObjects.FallingIcicle;
import com.ixrirex.polarhop.GameObjects.Ground;
import com.ixrirex.polarhop.GameObjects.Ledge;
import com.ixrirex.polarhop.GameObjects.MovingPlatform;
import com.ixrirex.polarhop.GameObjects.Penguin;
import com.ixrirex.polarhop.GameObjects.Platform;
import com.ixrirex.polarhop.GameObjects.PolarBear;
import com.ixrirex.polarhop.GameObjects.PolarPoint;
import com.ixrirex.polarhop.GameObjects.PolarPole;
import com.ixrirex.polarhop.GameObjects.ScoreMarker;
import com.ixrirex.polarhop.GameObjects.StationaryIcicle;
import com.ixrirex.polarhop.GameObjects.Wind;
import com.ixrirex.polarhop.PHHelpers.Assets;
import com.ixrirex.polarhop.PHHelpers.GameSettings;

import java.util.ArrayList;

public class GameRenderer {
    /**
     * Queried by every helper on every frame for lists, flags, level and state.
     */
    private GameWorld myWorld;
    /**
     * Its combined matrix is pushed to both the batch and the shape renderer at the start of each
     * render call.
     */
    private OrthographicCamera cam;

    /**
     * Used only for the repeated label on score banners.
     */
    private BitmapFont font;
    /**
     * Repeats the ledge region across each ledge's rectangle instead of stretching one copy over
     * it.
     */
    private TiledDrawable ledgeTiles;

    /**
     * These list fields are overwritten at the start of their helper on every frame, so nothing
     * here survives between frames except the last reference.
     */
    private ArrayList<Platform> platforms;
    private ArrayList<MovingPlatform> mPlatforms;
    private ArrayList<PolarPoint> polarPoints;
    private ArrayList<PolarBear> polarBears;
    private ArrayList<Ledge> ledges;
    private ArrayList<ScoreMarker> scoreMarkers;

    private PolarPole polarPole;
    private Ground ground;
    /**
     * Assigned in render just before the penguin-dependent helpers run. renderPolarPoints runs
     * earlier in the frame, so it sees the penguin stored by the previous frame.
     */
    private Penguin penguin;

    /**
     * Can be swapped through setBatcher. dispose disposes whichever batch is held at that point.
     */
    private SpriteBatch batcher;
    /**
     * Only renderGround begins and ends a pass on this, and render does not call renderGround.
     */
    private ShapeRenderer shapeRenderer;

    /**
     * Keeps the caller's world, camera, batch and shape renderer rather than creating its own. It
     * creates only the font and the tiled ledge drawable.
     */
    public GameRenderer(GameWorld myWorld, OrthographicCamera cam, SpriteBatch batcher, ShapeRenderer shapeRenderer) {
        this.myWorld = myWorld;
        this.cam = cam;
        this.batcher = batcher;
        this.shapeRenderer = shapeRenderer;

        // The drawable captures Assets.ledges at construction time, so the ledge region must
        // already be loaded when the renderer is built.
        ledgeTiles = new TiledDrawable(Assets.ledges);

        font = new BitmapFont(Gdx.files.internal("data/gooddog.fnt"));
        // Half size in both directions, with the negative y scale flipping glyphs top to bottom.
        // renderScoreMarkers sets the same scale again before each draw.
        font.setScale(.5f, -.5f);
        // White at half opacity, so banner labels show the banner through them.
        font.setColor(1, 1, 1, 0.5f);

    }

    /**
     * The new batch needs no setup here, because render sets its projection matrix at the start of
     * every frame.
     */
    public void setBatcher(SpriteBatch batcher) {
        this.batcher = batcher;
    }

    /**
     * runTime is total elapsed time and picks frames from looping animations. delta is the step
     * since the last frame and advances the particle effects.
     */
    public void render(float runTime, float delta) {
        // Set on every frame so that camera movement, or a batch swapped in since the last frame,
        // takes effect at once.
        batcher.setProjectionMatrix(cam.combined);
        shapeRenderer.setProjectionMatrix(cam.combined);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batcher.begin();
        // The background covers the whole 320x480 area and needs no blending. Each later helper
        // that needs blending turns it back on itself.
        batcher.disableBlending();
        batcher.draw(Assets.bg, 0, 0, 320, 480);
        renderScoreMarkers(delta);
        renderPlatforms();
        renderMPlatforms();
        renderLedges();
        renderPolarPole();
        renderPolarPoints(delta);
        renderStationaryIcicles();
        renderPolarBears(runTime);
        renderIcicles();
        renderWind(runTime);
        // renderWind does not change blending, and renderLedges can leave it off, so it is turned
        // on again before the effects and the penguin.
        batcher.enableBlending();
        // Refreshed here so the end-state effects and every later helper use this frame's penguin.
        penguin = myWorld.getPenguin();
        // The won effect is placed 33 units from the penguin's position on both axes. The
        // game-over stars use 33 and 15. For example, a penguin at (100, 200) puts the stars at
        // (133, 215).
        if(myWorld.getState() == GameWorld.WON) {
            Assets.levelWon.setPosition(penguin.getX() + 33, penguin.getY() + 33);
            Assets.levelWon.start();
            Assets.levelWon.draw(batcher, delta);

        } else if(myWorld.getState() == GameWorld.GAME_OVER) {
            Assets.deadStars.setPosition(penguin.getX() + 33, penguin.getY() + 15);
            Assets.deadStars.start();
            Assets.deadStars.draw(batcher, delta);

        }
        // The penguin is drawn after the effects so it sits on top of them, and the accessory
        // after the penguin so it sits on top of the penguin.
        renderPenguin(runTime);
        renderAccessory();
        renderPowerUps();
        // The gradient is drawn before the icons, so the pogo stick or timer near the origin stays
        // visible above it.
        renderGradient();
        renderIcons();
        batcher.end();

    }

    /**
     * Reads the penguin field that render assigns just before calling it. Each sprite is stretched
     * to the penguin's own width and height.
     */
    public void renderPenguin(float runTime) {
        // FALLING draws the falling sprite, JUMPING the animation, and GAME_OVER the dazed sprite.
        // Every other state draws the standing sprite.
        if(penguin.getState() == Penguin.FALLING) {
            batcher.draw(Assets.activePengFalling, penguin.getX(), penguin.getY(), penguin.getWidth(), penguin.getHeight());
        } else if (penguin.getState() == Penguin.JUMPING) {
            batcher.draw(Assets.activePengAnimation.getKeyFrame(runTime), penguin.getX(), penguin.getY(), penguin.getWidth(), penguin.getHeight());
        } else if(penguin.getState() == Penguin.GAME_OVER) {
            batcher.draw(Assets.activePengDazed, penguin.getX(), penguin.getY(), penguin.getWidth(), penguin.getHeight());
        } else {
            batcher.draw(Assets.activePeng, penguin.getX(), penguin.getY(), penguin.getWidth(), penguin.getHeight());
        }
    }

    public SpriteBatch getBatcher() {
        return batcher;
    }

    // Accessory offsets depend on which penguin is active.
    public void renderAccessory() {
        // The active penguin's name picks one of two or three offset sets in each case below.
        String activePeng = GameSettings.getActivePeng();
        // Ids 1 to 11 each give an x offset, a y offset and a size for the same Assets.accessory
        // region. Any other id, including 0, draws nothing.
        switch(myWorld.getAccessory()) {
            case 1:
                // The five listed names get a smaller y. In case 1 they draw at y - 10, while
                // every other penguin draws at y - 6.
                if(activePeng.equals("Ping") || activePeng.equals("Master Ping") ||
                        activePeng.equals("Pounder") || activePeng.equals("General Pounder") || activePeng.equals("Flower Polly")) {
                    // getRegionWidth and getRegionHeight return ints, so dividing by 4 truncates.
                    // A 130x90 region is drawn at 32x22.
                    batcher.draw(Assets.accessory, penguin.getX() + 16, penguin.getY() - 10, Assets.accessory.getRegionWidth() / 4, Assets.accessory.getRegionHeight() / 4);
                } else {
                    batcher.draw(Assets.accessory, penguin.getX() + 16, penguin.getY() - 6, Assets.accessory.getRegionWidth() / 4, Assets.accessory.getRegionHeight() / 4);
                }
                break;
            case 2:
                if(activePeng.equals("Ping") || activePeng.equals("Master Ping") ||
                        activePeng.equals("Pounder") || activePeng.equals("General Pounder") || activePeng.equals("Flower Polly")) {
                    batcher.draw(Assets.accessory, penguin.getX() + 21, penguin.getY() - 22, Assets.accessory.getRegionWidth() / 3, Assets.accessory.getRegionHeight() / 3);
                } else {
                    batcher.draw(Assets.accessory, penguin.getX() + 21, penguin.getY() - 16, Assets.accessory.getRegionWidth() / 3, Assets.accessory.getRegionHeight() / 3);
                }
                break;
            case 3:
                if(activePeng.equals("Ping") || activePeng.equals("Master Ping") ||
                        activePeng.equals("Pounder") || activePeng.equals("General Pounder") || activePeng.equals("Flower Polly")) {
                    batcher.draw(Assets.accessory, penguin.getX() + 12, penguin.getY() - 10, Assets.accessory.getRegionWidth() / 3, Assets.accessory.getRegionHeight() / 3);
                } else {
                    batcher.draw(Assets.accessory, penguin.getX() + 12, penguin.getY() - 5, Assets.accessory.getRegionWidth() / 3, Assets.accessory.getRegionHeight() / 3);
                }
                break;
            case 4:
                if(activePeng.equals("Ping") || activePeng.equals("Master Ping") ||
                        activePeng.equals("Pounder") || activePeng.equals("General Pounder") || activePeng.equals("Flower Polly")) {
                    batcher.draw(Assets.accessory, penguin.getX() + 19, penguin.getY() - 12, Assets.accessory.getRegionWidth() / 4, Assets.accessory.getRegionHeight() / 4);
                } else {
                    batcher.draw(Assets.accessory, penguin.getX() + 19, penguin.getY() - 7, Assets.accessory.getRegionWidth() / 4, Assets.accessory.getRegionHeight() / 4);
                }
                break;
            case 5:
                if(activePeng.equals("Ping") || activePeng.equals("Master Ping") ||
                        activePeng.equals("Pounder") || activePeng.equals("General Pounder") || activePeng.equals("Flower Polly")) {
                    batcher.draw(Assets.accessory, penguin.getX() + 7, penguin.getY() - 12, Assets.accessory.getRegionWidth() / 4, Assets.accessory.getRegionHeight() / 4);
                } else {
                    batcher.draw(Assets.accessory, penguin.getX() + 7, penguin.getY() - 7, Assets.accessory.getRegionWidth() / 4, Assets.accessory.getRegionHeight() / 4);
                }
                break;
            case 6:
                if(activePeng.equals("Ping") || activePeng.equals("Master Ping") ||
                        activePeng.equals("Pounder") || activePeng.equals("General Pounder") || activePeng.equals("Flower Polly")) {
                    batcher.draw(Assets.accessory, penguin.getX() + 17, penguin.getY() - 9, Assets.accessory.getRegionWidth() / 4, Assets.accessory.getRegionHeight() / 4);
                } else {
                    batcher.draw(Assets.accessory, penguin.getX() + 17, penguin.getY() - 4, Assets.accessory.getRegionWidth() / 4, Assets.accessory.getRegionHeight() / 4);
                }
                break;
            case 7:
                if(activePeng.equals("Ping") || activePeng.equals("Master Ping") ||
                        activePeng.equals("Pounder") || activePeng.equals("General Pounder") || activePeng.equals("Flower Polly")) {
                    batcher.draw(Assets.accessory, penguin.getX() + 16, penguin.getY() + 9, Assets.accessory.getRegionWidth() / 3, Assets.accessory.getRegionHeight() / 3);
                } else if(activePeng.equals("Astro Petri")) {
                    batcher.draw(Assets.accessory, penguin.getX() + 16, penguin.getY() + 18, Assets.accessory.getRegionWidth() / 3, Assets.accessory.getRegionHeight() / 3);
                } else {
                    batcher.draw(Assets.accessory, penguin.getX() + 16, penguin.getY() + 13, Assets.accessory.getRegionWidth() / 3, Assets.accessory.getRegionHeight() / 3);
                }
                break;
            case 8:
                if(activePeng.equals("Ping") || activePeng.equals("Master Ping") ||
                        activePeng.equals("Pounder") || activePeng.equals("General Pounder") || activePeng.equals("Flower Polly")) {
                    // The size is half the region minus a fixed trim. A 100x80 region becomes 44
                    // wide and 37 tall.
                    batcher.draw(Assets.accessory, penguin.getX() + 10, penguin.getY() + 15, (Assets.accessory.getRegionWidth() / 2 - 6), (Assets.accessory.getRegionHeight() / 2 - 3));
                } else if(activePeng.equals("Astro Petri")) {
                    batcher.draw(Assets.accessory, penguin.getX() + 10, penguin.getY() + 25, (Assets.accessory.getRegionWidth() / 2 - 6), (Assets.accessory.getRegionHeight() / 2 - 3));
                } else {
                    batcher.draw(Assets.accessory, penguin.getX() + 10, penguin.getY() + 20, (Assets.accessory.getRegionWidth() / 2 - 6), (Assets.accessory.getRegionHeight() / 2 - 3));
                }
                break;
            case 9:
                // Case 9 tests a different pair of names, and the two branches differ in x offset
                // (8 against 15), in y offset and in width formula, not just in height.
                if(activePeng.equals("Petri") || activePeng.equals("Astro Petri")) {
                    batcher.draw(Assets.accessory, penguin.getX() + 8, penguin.getY() + 3, (Assets.accessory.getRegionWidth() / 2 - 8), (Assets.accessory.getRegionHeight() / 3 - 4));
                } else {
                    batcher.draw(Assets.accessory, penguin.getX() + 15, penguin.getY(), (Assets.accessory.getRegionWidth() / 3 - 4), (Assets.accessory.getRegionHeight() / 3 - 4));
                }
                break;
            case 10:
                // Cases 10 and 11 use a three-name group that draws 4 units lower on y than
                // everyone else.
                if(activePeng.equals("Pounder") || activePeng.equals("Master Ping") ||
                        activePeng.equals("Ping")) {
                    batcher.draw(Assets.accessory, penguin.getX() + 18, penguin.getY() - 6, (Assets.accessory.getRegionWidth() / 3 - 4), (Assets.accessory.getRegionHeight() / 3 - 4));
                } else {
                    batcher.draw(Assets.accessory, penguin.getX() + 18, penguin.getY() - 2, (Assets.accessory.getRegionWidth() / 3 - 4), (Assets.accessory.getRegionHeight() / 3 - 4));
                }
                break;
            case 11:
                if(activePeng.equals("Pounder") || activePeng.equals("Master Ping") ||
                        activePeng.equals("Ping")) {
                    batcher.draw(Assets.accessory, penguin.getX() + 10, penguin.getY() - 7, (Assets.accessory.getRegionWidth() / 4), (Assets.accessory.getRegionHeight() / 4));
                } else {
                    batcher.draw(Assets.accessory, penguin.getX() + 10, penguin.getY() - 3, (Assets.accessory.getRegionWidth() / 4), (Assets.accessory.getRegionHeight() / 4));
                }
                break;
        }
    }

    /**
     * Stacks up to three 25x25 icons at x = 4, starting at y = 451 and stepping down 29 units for
     * each icon already drawn. With slow mode and armour but no wings, the feather is drawn at 451
     * and the shield at 422.
     */
    public void renderPowerUps() {
        int yPositionOffset = 0;
        // Fade the icons when the penguin is behind them.
        if(penguin.getY() >= 380 && penguin.getX() <= 30) {
            batcher.setColor(1,1,1,.65f);
        }

        if(myWorld.getSlowMode()) {
            batcher.draw(Assets.featherGame, 4, 451, 25, 25);
            yPositionOffset += 29;
        }

        // The wings icon shows only when the hop limit is exactly 3.
        if(myWorld.getHopsLimit() == 3) {
            batcher.draw(Assets.wingsGame, 4, 451 - yPositionOffset, 25, 25);
            yPositionOffset += 29;
        }

        if(myWorld.getArmor()) {
            batcher.draw(Assets.shieldGame, 4, 451 - yPositionOffset, 25, 25);
        }
        // Runs whether or not the icons were faded, so later draws in the batch are never left
        // tinted.
        batcher.setColor(1,1,1,1);

    }

    public void renderPolarPole() {
        // Level -1 draws no pole. renderIcons applies the same check.
        if(myWorld.getLevel() != -1) {
            // Blending is turned on here because renderLedges, which runs just before, leaves it
            // off when the world has no ledges.
            batcher.enableBlending();
            polarPole = myWorld.getPolarPole();
            if(polarPole != null) {
                // Drawn only while its y is above -40. The 40x60 sprite is shifted 10 units left
                // and 18 units down on y from the pole's position.
                if(polarPole.getYPosition() > -40) {
                    batcher.draw(Assets.polarPoles, polarPole.getXPosition() - 10, polarPole.getYPosition() - 18,  40, 60);
                }
            }
        }
    }

    public void renderPolarBears(float runTime) {
        polarBears = myWorld.getPolarBears();
        batcher.enableBlending();

        if(polarBears != null) {
            int len = polarBears.size();
            for(int i = 0; i < len; i++) {
                PolarBear polarBear = polarBears.get(i);
                // A bear is drawn only while its y lies strictly between minus its height and 480.
                // A 40-tall bear is drawn for y from just above -40 up to just below 480.
                if(polarBear.getYPosition() > (-1 * polarBear.getHeight()) && polarBear.getYPosition() < 480) {
                    // Direction 1 uses the right-facing animation, and every other value uses the
                    // left-facing one.
                    if(polarBear.getDirection() == 1) {
                        batcher.draw(Assets.polarBearRight.getKeyFrame(runTime), polarBear.getXPosition(), polarBear.getYPosition(), polarBear.getWidth(), polarBear.getHeight());
                    } else {
                        batcher.draw(Assets.polarBearLeft.getKeyFrame(runTime), polarBear.getXPosition(), polarBear.getYPosition(), polarBear.getWidth(), polarBear.getHeight());
                    }
                }
            }
        }
    }

    public void renderIcons() {
        if(myWorld.getLevel() != -1) {
            // Hops-based levels show a 20x30 pogo stick at the origin. Other levels show a 24x24
            // timer raised 3 units.
            if(myWorld.isHopsBased()) {
                batcher.draw(Assets.pogoStick, 0, 0, 20, 30);
            } else {
                batcher.draw(Assets.timer, 0, 3, 24, 24);
            }
        }
    }

    public void renderPolarPoints(float delta) {
        polarPoints = myWorld.getPolarPoints();
        batcher.enableBlending();
        if(polarPoints != null) {
            int len = polarPoints.size();
            for (int i = 0; i < len; i++) {
                PolarPoint pp = polarPoints.get(i);
                switch (pp.getColor()) {
                    case 0:
                        // The fish sprite is a square whose side is the circle's diameter, centred
                        // on the circle. With radius 10 at (50, 60) it is drawn from (40, 50) and
                        // is 20 wide. Unknown colours fall back to the green fish.
                        batcher.draw(Assets.blueFish, pp.bounds.x - pp.bounds.radius, pp.bounds.y - pp.bounds.radius, pp.bounds.radius * 2, pp.bounds.radius * 2);
                        break;
                    case 1:
                        batcher.draw(Assets.yellowFish, pp.bounds.x - pp.bounds.radius, pp.bounds.y - pp.bounds.radius, pp.bounds.radius * 2, pp.bounds.radius * 2);
                        break;
                    case 2:
                        batcher.draw(Assets.greenFish, pp.bounds.x - pp.bounds.radius, pp.bounds.y - pp.bounds.radius, pp.bounds.radius * 2, pp.bounds.radius * 2);
                        break;
                    default:
                        batcher.draw(Assets.greenFish, pp.bounds.x - pp.bounds.radius, pp.bounds.y - pp.bounds.radius, pp.bounds.radius * 2, pp.bounds.radius * 2);
                        break;
                }

            }
            // Each hit effect is drawn at 32 units from the penguin on both axes until it reports
            // complete. The world's flag is then cleared, so the effect stops drawing on later
            // frames. These effects are drawn only when the world returns a fish list.
            if (myWorld.isOrangeHit()) {
                Assets.orangeFish.setPosition(penguin.getX() + 32, penguin.getY() + 32);
                Assets.orangeFish.draw(batcher, delta);
                if (Assets.orangeFish.isComplete()) {
                    myWorld.setOrange(false);
                }
            }
            if (myWorld.isGreenHit()) {
                Assets.greenFishE.setPosition(penguin.getX() + 32, penguin.getY() + 32);
                Assets.greenFishE.draw(batcher, delta);
                if (Assets.greenFishE.isComplete()) {
                    myWorld.setGreen(false);
                }
            }
            if (myWorld.isBlueHit()) {
                Assets.blueFishE.setPosition(penguin.getX() + 32, penguin.getY() + 32);
                Assets.blueFishE.draw(batcher, delta);
                if (Assets.blueFishE.isComplete()) {
                    myWorld.setBlue(false);
                }
            }
        }
    }

    public void renderGradient() {
        // A full-width strip 50 units tall across the bottom of the 320-wide view.
        batcher.draw(Assets.hGradient, 0, 0, 320, 50);
    }

    public void renderScoreMarkers(float delta) {
        // Unlike most helpers there is no null check, so the world must always return a list here.
        scoreMarkers = myWorld.getScoreMarkers();
        batcher.enableBlending();
        int len = scoreMarkers.size();
        for(int i = 0; i < len; i++) {
            ScoreMarker s = scoreMarkers.get(i);
            // A marker that has been passed draws neither its banner nor its label.
            if(!s.getIsPassed()) {
                // A type of exactly "HIGH" picks the high banner. Any other string picks the last
                // banner.
                if(s.getScoreType().equals("HIGH")) {
                    batcher.draw(Assets.highBanner, s.getXPosition(), s.getYPosition(), 320, 30);
                } else {
                    batcher.draw(Assets.lastBanner, s.getXPosition(), s.getYPosition(), 320, 30);
                }

                // The batch tint is halved for the repeated label and restored after the loop, so
                // the other sprites stay opaque.
                batcher.setColor(1,1,1,.5f);
                // Six copies of the label are spaced 60 units apart from x = -15, landing at -15,
                // 45, 105, 165, 225 and 285 to span the 320-wide banner.
                for (int j = 0; j < 6; j++) {
                    font.setScale(.5f, -.5f);
                    font.draw(batcher, s.getScoreType(), j * 60 - 15, s.getYPosition() + 5);
                }
                batcher.setColor(1,1,1,1);

            }
        }
        // Both banner effects are advanced and drawn on every frame, whether or not any marker is
        // still showing.
        Assets.lastBannerEffect.draw(batcher, delta);
        Assets.highBannerEffect.draw(batcher, delta);

    }

    public void renderPlatforms() {
        platforms = myWorld.getPlatforms();
        batcher.enableBlending();
        int len = platforms.size();
        for(int i = 0; i < len; i++) {
            Platform platform = platforms.get(i);
            // Only platforms with y strictly between -20 and 480 are drawn.
            if(platform.getYPosition() > -20 && platform.getYPosition() < 480) {
                if (!platform.getCracked()) {
                    batcher.draw(Assets.snowyPlatform, platform.getXPosition(), platform.getYPosition(), platform.getWidth(), platform.getHeight());
                } else if (platform.getTimeLanded() < 0.2) { // Display CRACKED briefly.
                    // A cracked platform that has been landed on for 0.2 seconds or more is not
                    // drawn at all. At 0.15 seconds it shows cracked, and at 0.25 seconds it is
                    // gone.
                    batcher.draw(Assets.crackedPlatform, platform.getXPosition(), platform.getYPosition(), platform.getWidth(), platform.getHeight());
                }
            }
        }
    }

    /**
     * Applies the same culling and cracked-timing rules as renderPlatforms, with the same two
     * sprites.
     */
    public void renderMPlatforms() {
        mPlatforms = myWorld.getMPlatforms();
        batcher.enableBlending();
        int len = mPlatforms.size();
        for(int i = 0; i < len; i++) {
            MovingPlatform platform = mPlatforms.get(i);
            if(platform.getYPosition() > -20 && platform.getYPosition() < 480) {
                if (!platform.getCracked()) {
                    batcher.draw(Assets.snowyPlatform, platform.getXPosition(), platform.getYPosition(), platform.getWidth(), platform.getHeight());
                } else if (platform.getTimeLanded() < 0.2) { // Display CRACKED briefly.
                    batcher.draw(Assets.crackedPlatform, platform.getXPosition(), platform.getYPosition(), platform.getWidth(), platform.getHeight());
                }
            }
        }
    }

    public void renderLedges() {
        ledges = myWorld.getLedges();
        // Blending is off while ledges are tiled and comes back on only when a ledge list exists.
        batcher.disableBlending();
        if(ledges != null) {
            int len = ledges.size();
            for (int i = 0; i < len; i++) {
                Ledge ledge = ledges.get(i);
                // Culled like the bears: y must lie between minus the ledge's height and 480.
                if (ledge.getYPosition() > ledge.getHeight() * -1 && ledge.getYPosition() < 480) {

                    // The casts truncate toward zero, so a ledge at x = -3.7 is tiled from -3.
                    ledgeTiles.draw(batcher, (int) ledge.getXPosition(), (int) ledge.getYPosition(), ledge.getWidth(), ledge.getHeight());
                }
            }
            batcher.enableBlending();
        }
    }

    public void renderIcicles() {
        ArrayList<FallingIcicle> icicles = myWorld.getFallingIcicles();
        if(icicles != null) {
            int len = icicles.size();
            for (int i = 0; i < len; i++) {
                FallingIcicle icicle = icicles.get(i);
                // A negative hanging time hides the icicle. Every visible icicle is drawn at a
                // fixed 20x44, whatever its bounds.
                if(icicle.getTimeHanging() >= 0) {
                    batcher.draw(Assets.icicle, icicle.getX(), icicle.getY(), 20, 44);
                }
            }
        }
    }

    public void renderStationaryIcicles() {
        ArrayList<StationaryIcicle> icicles = myWorld.getStationaryIcicles();
        if(icicles != null) {
            batcher.enableBlending();
            // Index 0 of the plot locations is used as x and index 1 as y.
            int len = icicles.size();
            for(int i = 0; i < len; i++) {
                StationaryIcicle icicle = icicles.get(i);
                // Each sprite is nudged 1 unit along its own axis. Vertical icicles are 20x15 and
                // horizontal ones are 15x20. Other directions draw nothing.
                switch(icicle.getDirection()) {
                    case StationaryIcicle.UPWARD:
                        batcher.draw(Assets.stationaryIcicleUp, icicle.getPlotLocations()[0], icicle.getPlotLocations()[1] + 1, 20, 15);
                        break;
                    case StationaryIcicle.DOWNWARD:
                        batcher.draw(Assets.stationaryIcicleDown, icicle.getPlotLocations()[0], icicle.getPlotLocations()[1] - 1, 20, 15);
                        break;
                    case StationaryIcicle.LEFT:
                        batcher.draw(Assets.stationaryIcicleLeft, icicle.getPlotLocations()[0] + 1, icicle.getPlotLocations()[1], 15, 20);
                        break;
                    case StationaryIcicle.RIGHT:
                        batcher.draw(Assets.stationaryIcicleRight, icicle.getPlotLocations()[0] - 1, icicle.getPlotLocations()[1], 15, 20);
                        break;
                }
            }
        }
    }

    public void renderGround() {
        // Draws a filled yellow rectangle over the ground's bounds, but only while the score is
        // below 271. It runs its own ShapeRenderer begin/end pass, so libGDX requires it to be
        // called outside the SpriteBatch's begin and end.
        if(myWorld.getScore() < 271) {
            ground = myWorld.getGround();
            shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
            shapeRenderer.setColor(1, 1, 0, 1);
            shapeRenderer.rect(ground.bounds.x, ground.bounds.y, ground.bounds.width, ground.bounds.height);
            shapeRenderer.end();
        }
    }

    public void renderWind(float runTime) { // WINDANIMATION IS THE WIND -> 320x50
        ArrayList<Wind> winds = myWorld.getWind();
        if(winds != null) {
            int len = winds.size();
            for (int i = 0; i < len; i++) {
                Wind wind = winds.get(i);
                // Only the top edge is culled, so a wind whose y is at most 480 is drawn however
                // far below the screen it extends.
                if (wind.getYPosition() <= 480) { // SCREEN HEIGHT IS 480.
                    int height = wind.getHeight();

                    // Stack wind strips every 250 units over the wind's height.
                    while (height >= 0) {
                        // Wind blowing from the left uses the left-to-right animation. All other
                        // wind uses the default animation.
                        if (wind.getBlowsFromLeft()) {
                            batcher.draw(Assets.windAnimationLR.getKeyFrame(runTime), wind.getXPosition(), wind.getYPosition() + height, 320, 50);
                        } else {
                            batcher.draw(Assets.windAnimation.getKeyFrame(runTime), wind.getXPosition(), wind.getYPosition() + height, 320, 50);
                        }
                        height -= 250;
                    }
                }
            }
            shapeRenderer.end();
        }
    }
    /**
     * Disposes the batch passed in, so the caller must not use it afterwards, and this renderer's
     * own font.
     */
    public void dispose() {
        batcher.dispose();
        font.dispose();
    }

}
