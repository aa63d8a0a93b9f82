/*
 * Runs one play session of a vertically scrolling hopping game in a fixed 320 by 480 space where y
 * grows downward. It owns the penguin, the ground and every obstacle list, moves them each frame,
 * resolves collisions and decides whether the run is lost or won. generateLevel must run first: it
 * either loads a scripted level from a JSON file or, for level -1, builds an endless start column,
 * and updateRunning then keeps adding random sections above the screen as the score grows.
 * Countdowns and post-result delays run on libGDX's shared Timer, and currentState, score, armor
 * and fallingDeath are read and written by the update, collision and generator methods alike.
 */
package com.ixrirex.polarhop.GameWorld;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.Timer;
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
import com.ixrirex.polarhop.PHHelpers.LevelLoader;
import com.ixrirex.polarhop.PHHelpers.PolygonIntersector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

/**
 * The ground sits at y 478, the endless start column climbs from y 480 into negative y, and
 * objects are dropped once their y passes gameHeight. Scrolling moves the objects themselves: each
 * update method below hands its objects either the penguin's velocity or fallingDeathSpeed, so a
 * change to the scroll rules has to be made in every one of those methods.
 */
public class GameWorld {

    // Set up variables to handle world rendering
    float screenWidth = Gdx.graphics.getWidth (); // Get width of phone screen
    float screenHeight = Gdx.graphics.getHeight (); // Get height of phone screen
    /**
     * Fixed game-space size, independent of the device screen. gameWidth bounds every random x:
     * rand.nextInt(gameWidth - 55) gives 0 to 264, so a 55-wide platform ends at 319 at most.
     * gameHeight is the bottom edge used by the falling-death test and by the removal checks in
     * the update methods.
     */
    int gameWidth = 320;
    float gameHeight = 480;
    /**
     * Computed once from gameHeight, so it is 240. generatePenguin passes this field's value to a
     * new Penguin.
     */
    int midPointY = (int) (gameHeight / 2);
    /**
     * Starts as the constructor value and is overwritten by generateLevel from the active
     * penguin's name. A name outside that switch keeps whatever value was there before.
     */
    private int penguinType;

    // Other member classes
    private Random rand;
    /**
     * Read by every update, collision and generator method. It is null until generateLevel either
     * loads it from a level file or calls generatePenguin, and setHopsLimit and setSlowMode
     * dereference it, so neither may run before a level is generated.
     */
    private Penguin penguin;
    private Ground ground;
    /**
     * The constructor fills these with empty lists, and endless generation appends to them. A
     * scripted level replaces each one with the list read from its JSON file, which can be null
     * when the file leaves it out; that is why most update and check methods test for null before
     * they iterate.
     */
    private ArrayList<Ledge> ledges;
    private ArrayList<Platform> platforms;
    private ArrayList<FallingIcicle> icicles;
    private ArrayList<Wind> winds;
    private ArrayList<StationaryIcicle> stationaryIcicles;
    private ArrayList<PolarBear> polarBears;
    private ArrayList<PolarPoint> polarPoints;
    private ArrayList<MovingPlatform> mPlatforms;
    private PolarPole polarPole;
    private ArrayList<ScoreMarker> scoreMarkers;
    /**
     * Holds level data. It is a default instance until generateLevel parses a level file, and
     * getMinHops, getMinTime and checkMinHops read from whichever instance is current.
     */
    private LevelLoader levelLoader;
    private Json json;

    // Booleans for items
    private boolean greenHit, orangeHit, blueHit;
    /**
     * armor absorbs a bear hit or one frame's icicle hits and is then cleared. fallingDeath is set
     * when the penguin drops off the bottom; from then on the update methods move objects by
     * fallingDeathSpeed instead of the penguin's velocity. isSlow is mirrored into the penguin by
     * setSlowMode.
     */
    private boolean armor, fallingDeath, isSlow;
    /**
     * Reset to 0 by generateLevel and reported to the NUM_HOPS stat on a win or a game over.
     */
    public int hopsThisLevel;
    /**
     * Kept in step with the penguin's own limit by setHopsLimit; generateLevel sets it to 2 for
     * every level.
     */
    private int hopsLimit;

    //Ints that control the function of the GameWorld
    private int currentState;
    /**
     * y of the newest section's top object when it was generated; lastSectionScore holds the score
     * at that moment.
     */
    private int lastObstacle;
    private int lastSectionScore;
    /**
     * Score earned while each difficulty band was current in endless mode; updateRunning adds each
     * frame's score gain to the band named by thisDiff. getCurrency divides them by 40, 30, 18 and
     * 10, so 400 easiest points plus 180 moderate points pay 10 + 10 = 20 before fish are added.
     */
    private int easiestD, easyD, moderateD, hardD;
    /**
     * Score at the end of the previous frame, so getScore() - previousScore is the gain credited
     * to a band. restart resets it to 0 along with the band totals.
     */
    private int previousScore;
    /**
     * -1 selects endless generation; any other value names the file data/level<level>.json that
     * generateLevel reads.
     */
    private int level;
    /**
     * Loaded from the level file. A time of 0 marks a level without a clock, and numHops above 0
     * gives it a hop budget; endless mode sets both to 0 so the scripted end test never fires.
     */
    private int numHops, time;
    /**
     * Running counters that start at numHops and time and count down. getScore returns seconds for
     * timed scripted levels and hopsLeft for the rest, and the end test in updateRunning watches
     * both.
     */
    private int hopsLeft, seconds;
    /**
     * Bookkeeping for the endless difficulty bands. Each generator sets nextDiff to its own band
     * and nextEnd to the score at which its topmost object reaches y 0; when the score reaches
     * thisEnd, updateRunning copies nextEnd and nextDiff into thisEnd and thisDiff.
     */
    private int nextStart, nextEnd, nextDiff, thisEnd, thisDiff;
    /**
     * Counts down together with seconds or hopsLeft, starting from the level's minimum-hops target
     * or, when that is not positive, its minimum-time target. getMinLeft clamps it at 0.
     */
    private int minLeft;
    /**
     * Post-result delay: set to 1 and decremented by a Timer task after a win or a game over, and
     * exposed through getDelay.
     */
    private int delay;
    /**
     * Fish collected this attempt. checkPolarPoints needs exactly 3, getCurrency adds 10 per fish,
     * and the count goes into the total_fish stat on a win or a game over. restart sets it back to
     * 0.
     */
    private int numFish;
    private int accessory;

    // Floats for score
    private float score;

    // GameWorld Constants
    public static final int SCROLL_POINT = 144;
    /**
     * The point weights double as difficulty tags held in thisDiff and nextDiff, and
     * updateRunning's switch matches thisDiff against these four values to pick the band total to
     * grow.
     */
    public static final int EASIEST_POINTS = 1;
    public static final int EASY_POINTS = 2;
    public static final int MODERATE_POINTS = 4;
    public static final int HARD_POINTS = 8;
    /**
     * Values for currentState. READY is set on construction and by restart, GAME_OVER by
     * setGameOver, and WON when a win is detected; setState lets outside code set any of them
     * directly.
     */
    public static final int RUNNING = 0;
    public static final int GAME_OVER = 1;
    public static final int READY = 2;
    public static final int PAUSED = 3;
    public static final int WON = 4;
    /**
     * Downward scroll speed used while fallingDeath is set. It starts at 600 and updateGameOver
     * raises it by 400 per second, so after half a second of game over it is 800.
     */
    private float fallingDeathSpeed;

    /**
     * Seconds spent in a timed scripted level while seconds still equals time, that is before the
     * countdown has taken its first second. Once it passes 1.2, updateRunning schedules the
     * countdown.
     */
    private float timerCrash;

    /**
     * Only allocates empty lists and zeroes the counters, with the state READY; no penguin, ground
     * or obstacles exist until generateLevel runs.
     */
    public GameWorld (int midPointY, int level, int penguinType) {

        this.level = level;
        rand = new Random ();
        levelLoader = new LevelLoader();
        json = new Json ();

        this.penguinType = penguinType;

        ledges = new ArrayList<Ledge> ();
        platforms = new ArrayList<Platform> ();
        icicles = new ArrayList<FallingIcicle> ();
        winds = new ArrayList<Wind> ();
        stationaryIcicles = new ArrayList<StationaryIcicle> ();
        polarBears = new ArrayList<PolarBear> ();
        polarPoints = new ArrayList<PolarPoint> ();
        mPlatforms = new ArrayList<MovingPlatform> ();
        scoreMarkers = new ArrayList<ScoreMarker> ();

        currentState = READY;
        lastObstacle = 0;
        lastSectionScore = 0;
        easiestD = 0;
        easyD = 0;
        moderateD = 0;
        hardD = 0;
        previousScore = 0;
        fallingDeathSpeed = 600;
        timerCrash = 0;
    }

    /**
     * Takes one second off both the level clock and the minimum-target counter, the same pair the
     * countdown's Timer task decrements.
     */
    public void decrementSeconds(){
        this.seconds--;
        this.minLeft--;
    }

    public int getAccessory(){
        return this.accessory;
    }

    /**
     * This function resets everything about the GameWorld and sets up the level.
     * Level -1 is generated endlessly, other levels are read from their json file.
     */
    public void generateLevel() {
        // Accessory and falling-death state are refreshed on every generation, so a restart picks
        // up settings changed since the last attempt and starts scrolling at 600 again.
        accessory = GameSettings.getAccessory();
        fallingDeath = false;
        fallingDeathSpeed = 600;

        // Hop counter for this attempt; a restart begins counting from 0.
        hopsThisLevel = 0;

        // The active penguin's name picks the type number in the switch below; names outside its
        // four cases leave penguinType unchanged.
        String peng = GameSettings.getActivePeng();

        switch (peng) {
            case "Peni":
                penguinType = 3;
                break;
            case "Ping":
                penguinType = 4;
                break;
            case "Puck":
                penguinType = 1;
                break;
            case "Petri":
                penguinType = 2;
                break;
        }


        // Endless setup. generateEasiest reads getScore for its band limits and appends to the
        // current lists, and generatePenguin must run before the setHopsLimit and setSlowMode
        // calls at the end of this method, because both forward their value to the penguin.
        if (level == -1) {
            // time 0 and numHops 0 keep the scripted end test in updateRunning from firing, so an
            // endless run ends only through a death.
            this.time = 0;
            this.seconds = 0;
            this.numHops = 0;
            generateEasiest();
            generateScoreMarkers();
            generatePenguin();
            generateGround();
        }

        else {

            // Parses the level file with libGDX Json into a fresh LevelLoader; level 3 reads
            // data/level3.json from the internal assets. The loader's objects then replace the
            // world's lists outright, so anything placed in them before is discarded.
            levelLoader = json.fromJson(LevelLoader.class, Gdx.files.internal("data/level" + level + ".json"));

            penguin = levelLoader.getPenguin();
            ground = levelLoader.getGround();
            ledges = levelLoader.getLedges();
            platforms = levelLoader.getPlatforms();
            icicles = levelLoader.getIcicles();
            stationaryIcicles = levelLoader.getStationaryIcicles();
            winds = levelLoader.getWinds();
            polarPole = levelLoader.getPolarPole();
            // A scripted level must supply a pole: it is dereferenced here and later by checkWin,
            // updatePolarPole and the scroll gates in updateRunning.
            polarPole.updateOnce();
            polarBears = levelLoader.getPolarBears();
            polarPoints = levelLoader.getPolarPoints();

            // Fish colour follows the order in the file: index 0 gets 0, index 1 gets 1 and every
            // later one gets 2 through Math.min, so four fish become 0, 1, 2, 2.
            // checkPolarPointCollisions treats 0 as blue, 1 as orange and anything else as green.
            if(polarPoints != null)
                for(int i = 0; i < polarPoints.size(); i++)
                    polarPoints.get(i).setColor(Math.min(i, 2));

            time = levelLoader.getTime();
            numHops = levelLoader.getNumHops();
            mPlatforms = levelLoader.getMPlatforms();
            // The hop budget and the clock start full. minLeft takes the minimum-hops target when
            // it is positive and the minimum-time target otherwise, so a level that sets both
            // tracks hops.
            hopsLeft = numHops;
            if(levelLoader.getMinHops() > 0)
                minLeft = levelLoader.getMinHops();
            else
                minLeft = levelLoader.getMinTime();
            seconds = time;

            // Clearing the shared Timer drops any countdown or delay task left from a previous
            // attempt. The new countdown is scheduled by updateRunning once timerCrash passes 1.2
            // seconds.
            timerCrash = 0;
            Timer.instance().clear();

            // Each loaded ledge gets one updateOnce call before the first frame, as the pole did
            // above.
            for(int i = 0; i < ledges.size(); i++)
                ledges.get(i).updateOnce();

        }

        // Items always start off
        setHopsLimit(2);
        // These item resets run for both kinds of level and must follow the creation or loading of
        // the penguin, because setSlowMode, like setHopsLimit just above, forwards its value to
        // the penguin.
        setArmor(false);
        setSlowMode(false);

    }

    public int getMinHops(){
        return levelLoader.getMinHops();
    }

    public int getMinTime(){
        return levelLoader.getMinTime();
    }

    public void setArmor (boolean armor) {
        this.armor = armor;
    }

    /**
     * Keeps the world flag and the penguin's own slow mode in step; the penguin must already
     * exist.
     */
    public void setSlowMode (boolean isSlow) {
        this.isSlow = isSlow;
        penguin.setSlowMode(isSlow);
    }

    public void setHopsLimit (int limit) {
        hopsLimit = limit;
        penguin.setHopsLimit(limit);
    }

    public boolean isFallingDeath () {
        return fallingDeath;
    }

    /**
     * Calls updateRunning whatever currentState holds; nothing here checks the state first.
     */
    public void update (float delta, float accelX) {
        updateRunning (delta, accelX);
    }

    /**
     * Update function that updates everything in GameWorld while the game is running
     * @param delta the time passed since the last update
     * @param accelX the horizontal acceleration input
     */
    public void updateRunning (float delta, float accelX) {

        // Only timed scripted levels add to timerCrash, and only while the clock still shows its
        // starting value. Once the countdown has taken a second, seconds differs from time and the
        // sum stops growing.
        if (!isHopsBased() && level != -1 && seconds == time)
            timerCrash += delta;

        // Restart the countdown if it has not started ticking
        if (Timer.instance() == null || (timerCrash > 1.2f && seconds == time)) {
            // Starts the countdown. One second comes off at once, and the task takes one more each
            // second. libGDX runs a task once after its delay and then repeatCount more times;
            // repeatCount here is seconds - 1, read before the immediate decrement. Because
            // seconds now differs from time, this branch does not run again until seconds equals
            // time once more.
            Timer.instance().clear();
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    seconds--;
                    minLeft--;
                }
            }, 1, 1, seconds - 1);

            seconds--;
            minLeft--;
        }

        // Called every running frame, so the shared Timer ticks while play continues even if
        // something stopped it in between.
        Timer.instance().start();

        // Ends a scripted level when its clock reaches 0, or, in a hops-based level, when no hops
        // are left and the penguin is RESTING. Endless mode never ends here: its time stays 0
        // and the hop test excludes level -1.
        if ((time != 0 && seconds == 0) || (hopsLeft == 0 && numHops > 0 && penguin.getState() == Penguin.RESTING && level != -1)) {
            // checkWin runs first, so landing on the pole in the same frame that the clock or the
            // hops run out counts as a win. Only scripted levels get here, so the pole it needs
            // exists.
            if (!checkWin()){
                // The death stat names the cause: the clock when a timed level reached 0,
                // otherwise the spent hop budget.
                if(time != 0 && seconds == 0)
                    GameSettings.incrementStats("time_death", 1);
                else
                    GameSettings.incrementStats(GameSettings.HOPS_DEATH, 1);
                setGameOver();
            }
            else {
                // A win here stops the music and plays the win sound when sound is enabled, the
                // same steps checkCollisions takes when it detects a win.
                currentState = WON;
                if (Assets.gameMusic.isPlaying ()) {
                    Assets.gameMusic.stop ();
                }
                if (GameSettings.getSound ()) {
                    Assets.won.play ();
                }
            }
        }

        else{
            // Endless generation. A new section is built once the newest section's top, shifted
            // down by the score gained since it was built, is within 60 units above y 0. For a
            // section whose top was -2000 when built at score 1500, lastObstacle + getHeightDiff()
            // is -2000 + (score - 1500), which reaches -60 at score 3440.
            if(level == -1){
                if (lastObstacle + getHeightDiff () >= -60) {
                    generateVariation ();
                }

                // The current band ends when the score reaches thisEnd, and the newest section's
                // band and end take over. Each generator also copies nextDiff into thisDiff when
                // it runs, so thisDiff can change at either moment.
                if (thisEnd <= getScore ()) {
                    thisEnd = nextEnd;
                    thisDiff = nextDiff;
                }

                // Credits this frame's score gain to the active band: with thisDiff EASY_POINTS
                // and the score going from 500 to 512, easyD grows by 12.
                switch (thisDiff) {
                    case EASIEST_POINTS:
                        easiestD += getScore () - previousScore;
                        break;
                    case EASY_POINTS:
                        easyD += getScore () - previousScore;
                        break;
                    case MODERATE_POINTS:
                        moderateD += getScore () - previousScore;
                        break;
                    case HARD_POINTS:
                        hardD += getScore () - previousScore;
                }

                previousScore = getScore ();
            }

            // Update our objects
            if ((polarPole != null && polarPole.getYPosition() <= 400) || level == -1) {
                penguin.update (delta, accelX, true);
                updatePlatforms (delta);
                updateLedges (delta);
                updateStationaryIcicles (delta);
                updateWind (delta);
                updatePolarPole (delta);
                updatePolarPoints (delta);
                updateScoreMarkers (delta);
            } else {
                penguin.update (delta, accelX, false);
            }
            // Moving platforms, falling icicles and bears update on every running frame, whatever
            // the gate above decided, because they also slide sideways or fall by themselves and
            // apply their own scroll conditions.
            updateMPlatforms (delta);
            updateFallingIcicles (delta);
            updatePolarBears (delta);

            // Check collisions with our objects
            checkCollisions (delta, accelX);
            // The score is copied after collisions, so checkGroundCollisions in this frame
            // compared last frame's score, while the falling-death test below uses the new one.
            updateScore ();

            // Check if we've fallen off the bottom of the screen
            if (penguin.getY () >= gameHeight - penguin.getHeight () && score > 336 - penguin.getHeight ()) {
                // Falling death needs the penguin's top at or below gameHeight minus its height,
                // so its bottom is at the screen bottom, and a score above 336 minus its height.
                // For the 65-high penguin built by generatePenguin that is a score over 271, the
                // same score above which checkGroundCollisions stops catching it, so early in a
                // run the ground still holds the penguin.
                GameSettings.incrementStats(GameSettings.FELL_DEATH, 1);
                fallingDeath = true;
                setGameOver ();
            }
        }

    }

    /**
     * Colour flags raised when a fish of that colour is collected; only restart and the setters
     * below clear them.
     */
    public boolean isGreenHit(){
        return greenHit;
    }

    public boolean isOrangeHit(){
        return orangeHit;
    }

    public void setOrange(boolean set){
        this.orangeHit = set;
    }

    public void setBlue(boolean set){
        this.blueHit = set;
    }

    public void setGreen(boolean set){
        this.greenHit = set;
    }

    public boolean isBlueHit(){
        return blueHit;
    }

    /**
     * Advances the world after a game over. The penguin is not updated here. Each mover scrolls at
     * fallingDeathSpeed only when the death was a fall, and that speed keeps growing with every
     * call; after any other death most objects stay where they are, while bears and moving
     * platforms still slide sideways.
     */
    public void updateGameOver (float delta) {
        fallingDeathSpeed += 400 * delta;
        updatePlatforms (delta);
        updateLedges (delta);
        updateStationaryIcicles (delta);
        updateWind (delta);
        updatePolarPole (delta);
        updatePolarPoints (delta);
        updateMPlatforms (delta);
        updateFallingIcicles (delta);
        updatePolarBears (delta);

        updateScoreMarkers(delta);
    }

    public Penguin getPenguin () {
        return penguin;
    }

    public ArrayList<Platform> getPlatforms () {
        return platforms;
    }

    public ArrayList<Ledge> getLedges () {
        return ledges;
    }

    public ArrayList<FallingIcicle> getFallingIcicles() { return icicles; }

    public ArrayList<StationaryIcicle> getStationaryIcicles() { return stationaryIcicles; }

    /**
     * Scripted levels check for a win first, and a win skips every other collision that frame.
     * Endless mode never calls checkWin, which needs the pole.
     */
    public void checkCollisions (float delta, float accelX) {

        if (level != -1 && checkWin ()) {
            currentState = WON;
            if (Assets.gameMusic.isPlaying ()) {
                Assets.gameMusic.stop ();
            }
            if (GameSettings.getSound ()) {
                Assets.won.play ();
            }
        }

        else {
            // Support checks run in this order and stop at the first that reports support, because
            // && short-circuits: standing on a ledge means the platform, ground and
            // moving-platform checks, including a cracked platform's landing timer, are skipped
            // this frame. With no support found and a velocity of 0 or more, the penguin is set
            // falling.
            if (!checkLedgeCollisions (accelX) && !checkPlatformCollisions (delta, accelX) &&
                    !checkGroundCollisions (accelX) && !checkMPlatformCollisions(delta, accelX) && penguin.getVelocity () >= 0) {
                penguin.setFalling ();
            }

            // Wind and fish apply in every mode; bears and both kinds of icicle are skipped when
            // god mode is on.
            checkWindCollisions ();
            if (!GameSettings.isGodModeEnabled ()) {
                checkPolarBearCollisions ();
                checkFallingIcicleCollisions ();
                checkStationaryIcicleCollisions ();
            }
            checkPolarPointCollisions ();
        }

    }

    /**
     * check for collisions of the penguin with moving platforms
     */
    public boolean checkMPlatformCollisions(float delta, float accelX) {
        boolean result = true;
        boolean didHit = false;
        // A rising penguin, with negative velocity, never lands, so the method reports false at
        // once.
        if (penguin.getVelocity() < 0) {
            didHit = false;
        } else {
            //Check if we hit each platform
            Iterator<MovingPlatform> plats = mPlatforms.iterator();
            while (plats.hasNext()) {
                MovingPlatform p = plats.next();
                // Only platforms whose top is at or below the penguin's top are considered, so one
                // above the penguin's head is passed by. The first platform the feet overlap
                // decides the result and ends the loop.
                if (penguin.getY() <= p.getYPosition()) {
                    if (penguin.feetBounds.overlaps(p.bounds)) {
                        // A cracked platform holds the penguin for 0.2 seconds of accumulated
                        // landing time, carrying it sideways meanwhile; after that it is removed
                        // and the penguin falls. An uncracked one carries and rests the penguin on
                        // every frame of contact. The carry is speed times delta times direction:
                        // 50 * 0.016 * 1 moves the penguin 0.8 to the right.
                        if (p.getCracked()) {
                            if (p.getTimeLanded() >= 0.2) {
                                penguin.setFalling();
                                // Removing through the iterator allows deleting from mPlatforms
                                // during the loop. The method still returns true, so
                                // checkCollisions does not repeat setFalling.
                                plats.remove();

                                return result;
                            } else {
                                p.addTimeLanded(delta);
                                penguin.setXPosition(penguin.getX() + p.getMoveSpeed()*delta*p.getDirection());
                                penguin.setResting();
                                return result;
                            }
                        } else if (!p.getCracked()) {
                            penguin.setXPosition(penguin.getX() + p.getMoveSpeed()*delta*p.getDirection());
                            penguin.setResting();
                        }
                        return result;
                    }

                }
            }
            return didHit;
        }
        return didHit;
    }

    /**
     * Needs a non-null polarPole, so it is called only for scripted levels. Landing needs feet
     * overlap and penguin state RESTING.
     */
    public boolean checkWin() {
        boolean won = false;
        // A win needs the penguin not rising, its feet over the pole and its state already RESTING
        // from an earlier landing.
        if (penguin.getVelocity() < 0) {
            won = false;
        } else {
                if (penguin.feetBounds.overlaps(polarPole.getBounds()) && penguin.getState() == Penguin.RESTING) {
                    penguin.setResting();
                    // The win adds this attempt's hops and fish to the stats, clears the shared
                    // Timer, which also stops the countdown, and schedules delay to count down
                    // from 1, starting one second later.
                    GameSettings.incrementStats(GameSettings.NUM_HOPS, hopsThisLevel);

                    Timer.instance().clear();
                    delay = 1;
                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            delay --;
                        }
                    }, 1, 1, delay);
                    GameSettings.incrementStats("total_fish", numFish);
                    won = true;
                }
            else {
                won = false;
            }
        }
        return won;
    }

    /**
     * True only when exactly three fish have been collected.
     */
    public boolean checkPolarPoints() {
        return numFish == 3;
    }

    /**
     * Same landing rules as checkMPlatformCollisions without the sideways carry: a cracked
     * platform holds for 0.2 seconds of landing time and is then removed with the penguin falling,
     * an uncracked one simply rests it. updatePlatforms also drops any platform whose landing time
     * reached 0.2.
     */
    public boolean checkPlatformCollisions(float delta, float accelX) {
        boolean result = true;
        boolean didHit = false;
        if (penguin.getVelocity() < 0) {
            didHit = false;
        } else {
            //Check if we hit each platform
            Iterator<Platform> plats = platforms.iterator();
            while (plats.hasNext()) {
                Platform p = plats.next();
                // A platform counts only when its top is at or below the penguin's top; the first
                // one the feet overlap ends the loop.
                if (penguin.getY() <= p.getYPosition()) {
                    if (penguin.feetBounds.overlaps(p.bounds)) {
                        if (p.getCracked()) {
                            if (p.getTimeLanded() >= 0.2) {
                                penguin.setFalling();
                                plats.remove();

                                return result;
                            } else {
                                p.addTimeLanded(delta);
                                penguin.setResting();
                                return result;
                            }
                        } else if (!p.getCracked()) {
                            penguin.setResting();
                        }
                        return result;
                    }
                }
            }
            return didHit;
        }

        return didHit;
    }

    public void checkPolarPointCollisions() {
        if (polarPoints != null) {
            // Fish bounds are circles tested against the penguin's body rectangle. Each fish
            // touched starts the Assets effect for its colour, adds to numFish, raises its colour
            // flag and is removed through the iterator, so it is collected only once.
            Iterator<PolarPoint> p = polarPoints.iterator();
            while (p.hasNext()) {
                PolarPoint pp = p.next();
                if (Intersector.overlaps (pp.bounds, penguin.bodyBounds) && !pp.getIsHit()) {
                    if (pp.getColor() == 1) {
                        Assets.orangeFish.start ();
                    } else if (pp.getColor() == 0) {
                        Assets.blueFishE.start ();
                    } else {
                        Assets.greenFishE.start ();
                    }
                    numFish++;
                    if (pp.getColor() == 1) {
                        setOrange(true);
                    } else if (pp.getColor() == 0) {
                        setBlue(true);
                    } else {
                        setGreen(true);
                    }
                    p.remove ();
                }
            }
        }
    }

    /**
     * Check for collisions between the ledges and the penguin
     */
    public boolean checkLedgeCollisions (float accelX) {
        // result stays false and is returned only on a head bump; didHit becomes true after a
        // landing on a ledge top.
        boolean result = false;
        boolean didHit = false;
        //This returns a boolean so that the platform collisions and ledge collisions can be separated
        if (ledges != null) {
            int numLedges = ledges.size ();
            for (int i = 0; i < numLedges; i++) {
                Ledge ledge = ledges.get (i);
                // A ledge is considered only when its lower edge is at or below the penguin's top.
                // The side push runs both before and after the landing test, so the penguin is
                // moved out of the side before and after a landing.
                if (penguin.getY () <= ledge.lowerBounds.y) {
                    if (penguin.bodyBounds.overlaps (ledge.sideBounds)) {
                        // Side contact snaps the penguin out horizontally: beside a left ledge to
                        // sideBounds.x - 10, beside any other to sideBounds.x - width + 14, so
                        // with width 65 and sideBounds.x 200 the penguin ends up at x 149.
                        if (ledge.isLeft ()) {
                            penguin.setXPosition (ledge.sideBounds.x - 10);
                        } else {
                            penguin.setXPosition (ledge.sideBounds.x - penguin.getWidth () + 14);
                        }
                    }
                    // A top landing needs the feet over upperBounds and a velocity of 0 or more;
                    // it rests the penguin and makes the method report support.
                    if (penguin.feetBounds.overlaps (ledge.upperBounds)) {
                        if (penguin.getVelocity () >= 0) {
                            penguin.setResting ();
                            didHit = true;
                        }
                    }
                    // The same push as above, repeated after the landing test.
                    if (penguin.bodyBounds.overlaps (ledge.sideBounds)) {
                        if (ledge.isLeft ()) {
                            penguin.setXPosition (ledge.sideBounds.x - 10);
                        } else {
                            penguin.setXPosition (ledge.sideBounds.x - penguin.getWidth () + 14);
                        }
                    }
                    // Hitting a ledge's underside while not RESTING sets the penguin's y to
                    // lowerBounds.y - 2 and starts the fall. The method then returns false at
                    // once, even if an earlier ledge was landed on this call, and the remaining
                    // ledges go unchecked.
                    if (Intersector.overlaps (penguin.headBounds, ledge.lowerBounds) && penguin.getState () != Penguin.RESTING) {
                        penguin.setYPosition (ledge.lowerBounds.y - 2);
                        penguin.setFalling ();
                        return result;
                    }
                }
            }
        }
        return didHit;
    }

    /**
     * This function checks to see if the penguin has collided with a polar bear
     * This is called after the polarbears are updated
     * Therefore, no need to call those checks in the function
     */
    public void checkPolarBearCollisions () {
        // Any of four overlaps between the bodies and heads of the two counts as a hit.
        if (polarBears != null) {
            Iterator<PolarBear> pb = polarBears.iterator ();
            while (pb.hasNext ()) {
                PolarBear p = pb.next ();
                if (penguin.bodyBounds.overlaps (p.bodyBounds) || Intersector.overlaps (p.headBounds, penguin.headBounds) ||
                        Intersector.overlaps (penguin.headBounds, p.bodyBounds) || Intersector.overlaps (p.headBounds, penguin.bodyBounds)) {
                    // Armor removes the bear and is used up at once, so a second bear touched in
                    // the same loop ends the game. The GAME_OVER guard keeps a frame that touches
                    // several bears from calling setGameOver twice.
                    if (armor) {
                        pb.remove ();
                        armor = false;
                    } else if (currentState != GAME_OVER) {
                        GameSettings.incrementStats(GameSettings.BEAR_DEATH, 1);
                        setGameOver ();
                    }
                }
            }
        }
    }

    public int getDelay(){
        return this.delay;
    }

    public boolean getArmor () {
        return armor;
    }

    public boolean getSlowMode () {
        return isSlow;
    }

    public int getHopsLimit (){
        return hopsLimit;
    }

    public void setGameOver () {
        // Endless runs record the high score, most fish and last score first, then every mode adds
        // death, hop, distance and fish stats. Callers add their own cause-of-death stat before or
        // after calling this.
        Assets.deadStars.reset ();
        if (level == -1) {
            GameSettings.checkPersonalHighScores(getScore());
            GameSettings.setMostFish(numFish);
            GameSettings.setLastScore(getScore());
        }

        GameSettings.incrementStats(GameSettings.NUM_DEATHS, 1);
        GameSettings.incrementStats(GameSettings.NUM_HOPS, hopsThisLevel);
        // Distance is the penguin's own score truncated, in scripted levels too, where getScore
        // would give seconds or hops instead.
        GameSettings.incrementStats("total_distance", (int) penguin.getScore());
        GameSettings.incrementStats("total_fish", numFish);

        if (Assets.gameMusic.isPlaying ()) {
            Assets.gameMusic.stop ();
        }
        if (GameSettings.getSound ()) {
            Assets.lose.play ();
        }
        // The state changes before the Timer is cleared, and clearing it also stops a level
        // countdown. delay then counts down from 1 one second later, as on a win.
        currentState = GAME_OVER; // Set state to game over
        // start timer for extra delay on world failure
        Timer.instance().clear();
        delay = 1;
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                delay --;
            }
        }, 1, 1, delay);
        // The penguin gets its own GAME_OVER state last, after the world's.
        penguin.setState (Penguin.GAME_OVER);
    }

    /**
     * Each band uses integer division, so partial amounts are dropped: easiestD 79 gives 1, hardD
     * 25 gives 2, and 3 fish add 30.
     */
    public int getCurrency () {
        return (easiestD / 40 + easyD / 30 + moderateD / 18 + hardD / 10) + (numFish * 10);
    }

    /**
     * Adds one bear at 0,0 with fixed arguments, creating the list first when a level file left it
     * null.
     */
    public void generatePolarBears () {
        PolarBear newBear = new PolarBear (0, 0, 56, 56, 0, 300, 1, 75);
        if (polarBears == null) {
            polarBears = new ArrayList<PolarBear> ();
        }
        polarBears.add (newBear);
    }

    /**
     * Only scripted levels have a pole. It follows the penguin's velocity while the penguin is at
     * or above SCROLL_POINT, whether rising or falling, and after a falling death it moves at
     * fallingDeathSpeed; otherwise it stays where it is.
     */
    public void updatePolarPole (float delta) {
        if (level != -1) {
            if (penguin.getY () <= SCROLL_POINT && currentState != GAME_OVER) {
                polarPole.update (delta, penguin.getVelocity ());
            } else if (fallingDeath) {
                polarPole.update (delta, fallingDeathSpeed);
            }
        }
    }

    public void updatePolarPoints (float delta) {
        if (polarPoints != null) {
            Iterator<PolarPoint> pp = polarPoints.iterator ();
            while (pp.hasNext ()) {
                PolarPoint p = pp.next ();
                // Fish scroll while the penguin is at or above SCROLL_POINT or after a falling
                // death, and are dropped once the circle's centre is more than a radius below
                // gameHeight: with radius 20, past y 500.
                if (penguin.getY () <= SCROLL_POINT || fallingDeath) {
                    if (currentState != GAME_OVER) {
                        p.update (delta, penguin.getVelocity ());
                    } else if (fallingDeath) {
                        p.update (delta, fallingDeathSpeed);
                    }
                    if (p.bounds.y > gameHeight + p.bounds.radius) {
                        pp.remove ();
                    }
                }
            }
        }
    }

    /**
     * The updatePolarBear function
     * @param delta the time passed since the last update
     */
    public void updatePolarBears (float delta) {
        if (polarBears != null) {
            Iterator<PolarBear> pb = polarBears.iterator ();
            while (pb.hasNext ()) {
                PolarBear p = pb.next ();
                p.updateX(delta);
                // updateX runs every frame, even after a game over. In endless mode the pole is
                // never read: when the penguin is below SCROLL_POINT the second term fails on its
                // first comparison before reaching polarPole.
                if (((level == -1 && penguin.getY () <= SCROLL_POINT) || (penguin.getY () <= SCROLL_POINT && polarPole.getYPosition() <= 400)) && currentState != GAME_OVER) {
                    p.updateY(delta, penguin.getVelocity());
                } else if (fallingDeath) {
                    p.updateY(delta, fallingDeathSpeed);
                }

                if (p.getYPosition() > gameHeight) {
                    pb.remove();
                }
            }
        }
    }

    /**
     * The updatePlatforms function
     * @param delta the time passed since the last update
     */
    public void updatePlatforms (float delta) {
        // The whole loop, removal included, runs only while the penguin is at or above
        // SCROLL_POINT or after a falling death. Platforms scroll only while the penguin is
        // rising, and those past gameHeight or with 0.2 seconds of landing time are removed.
        if (penguin.getY () <= SCROLL_POINT || fallingDeath) {
            Iterator<Platform> plats = platforms.iterator ();
            while (plats.hasNext ()) {
                Platform p = plats.next ();
                if (penguin.getVelocity () < 0 && currentState != GAME_OVER) {
                    p.update (delta, penguin.getVelocity ());
                } else if (fallingDeath) {
                    p.update (delta, fallingDeathSpeed);
                }
                if (p.getYPosition () >= gameHeight || p.getTimeLanded () >= 0.2) {
                    plats.remove ();
                }
            }
        }
    }

    public void updateWind (float delta) {
        if (winds != null) {
            Iterator<Wind> wi = winds.iterator ();
            while (wi.hasNext ()) {
                Wind w = wi.next ();
                // Unlike platforms, wind scrolls with the penguin's velocity whenever the penguin
                // is at or above SCROLL_POINT, whether it is rising or falling, and removal past
                // gameHeight is checked every frame.
                if (penguin.getY () <= SCROLL_POINT && currentState != GAME_OVER) {
                    w.update (delta, penguin.getVelocity ());
                } else if (fallingDeath) {
                    w.update (delta, fallingDeathSpeed);
                }
                if (w.getYPosition () > gameHeight) {
                    wi.remove ();
                }
            }
        }
    }

    /**
     * The updateMPlatforms function
     * @param delta the time passed since the last update
     */
    public void updateMPlatforms (float delta) {
        if (mPlatforms != null) {
            // The pole is read in the test below only in scripted levels, because for level -1 the
            // || inside it is already true.
            Iterator<MovingPlatform> plats = mPlatforms.iterator();
            // Not scrolling: only move the platforms sideways
            if ((!(penguin.getY() <= SCROLL_POINT) || !(level == -1 || polarPole.getYPosition () <= 400)) && !fallingDeath) {
                while (plats.hasNext()) {
                    MovingPlatform p = plats.next();
                    p.updateX(delta);
                    if (p.getYPosition() >= gameHeight || p.getTimeLanded() >= 0.2) {
                        plats.remove();
                    }
                }
            } else {
                // Scrolling case: platforms move down with a rising penguin or at
                // fallingDeathSpeed and slide sideways on every call. In both branches, platforms
                // past gameHeight or with 0.2 seconds of landing time are removed.
                while (plats.hasNext()) {
                    MovingPlatform p = plats.next();
                    if (penguin.getVelocity() < 0 && currentState != GAME_OVER) {
                        p.update(delta, penguin.getVelocity());
                    } else if (fallingDeath) {
                        p.update(delta, fallingDeathSpeed);
                    }
                    p.updateX(delta);
                    if (p.getYPosition() >= gameHeight || p.getTimeLanded() >= 0.2) {
                        plats.remove();
                    }
                }
            }
        }
    }

    /**
     * The updateLedges function
     * @param delta the time passed since the last update
     */
    public void updateLedges (float delta) {
        if (ledges != null) {
            Iterator<Ledge> le = ledges.iterator ();
            while (le.hasNext ()) {
                Ledge l = le.next ();
                // Ledges scroll only with a rising penguin at or above SCROLL_POINT, or after a
                // falling death, and removal past gameHeight is checked only inside that block.
                if (penguin.getY () <= SCROLL_POINT || fallingDeath) {
                    if (penguin.getVelocity () < 0 && currentState != GAME_OVER) {
                        l.update (delta, penguin.getVelocity ());
                    } else if (fallingDeath) {
                        l.update (delta, fallingDeathSpeed);
                    }
                    if (l.getYPosition () > gameHeight) {
                        le.remove ();
                    }
                }
            }
        }
    }

    /**
     * The updateStationaryIcicles function
     * @param delta the time passed since the last update
     */
    public void updateStationaryIcicles (float delta) {
        if (stationaryIcicles != null) {
            Iterator<StationaryIcicle> ic = stationaryIcicles.iterator ();
            while (ic.hasNext ()) {
                StationaryIcicle i = ic.next ();
                // Same scroll rule as ledges; removal compares element 1 of getPlotLocations with
                // gameHeight.
                if (penguin.getY () <= SCROLL_POINT || fallingDeath) {
                    if (penguin.getVelocity () < 0 && currentState != GAME_OVER) {
                        i.update (delta, penguin.getVelocity ());
                    } else if (fallingDeath) {
                        i.update (delta, fallingDeathSpeed);
                    }
                    if (i.getPlotLocations () [1] >= gameHeight) {
                        ic.remove ();
                    }
                }
            }
        }
    }

    /**
     * Update the score of the GameWorld from the penguin
     */

    public void updateScore () {
        score = penguin.getScore ();
    }



    /**
     * This function returns the current score in integer format
     * @return the score as an integer
     */

    public int getScore () {
        // Endless mode reports distance, timed levels the seconds left and other levels the hops
        // left. A level with time 45 and numHops 10 is timed here, so it returns seconds.
        return (level == -1) ? (int) score : (time > 0) ? seconds : hopsLeft;
    }

    public boolean isHopsBased(){
        // True only for scripted levels with a hop budget; a level with both a clock and hops
        // counts as hops-based here, while getScore reports its seconds.
        return numHops != 0 && level != -1;
    }

    public int getMinLeft(){
        // A minLeft of -3 reads as 0.
        return Math.max(this.minLeft, 0);
    }

    public void restart() {
        // Fish, colour flags, band totals and section markers are reset before clear and
        // generateLevel run. clear empties the lists and restarts the penguin, so endless
        // generation starts from score 0 with empty lists, and READY is set only after the level
        // is built.
        fallingDeath = false;
        fallingDeathSpeed = 600;
        greenHit = false;
        blueHit = false;
        orangeHit = false;
        numFish = 0;

        previousScore = 0;
        easiestD = 0;
        easyD = 0;
        moderateD = 0;
        hardD = 0;
        lastObstacle = 0;
        lastSectionScore = 0;

        clear();
        generateLevel();
        currentState = READY;
        Assets.levelWon.reset ();
    }

    public void resumeTimer() {
        // Unlike the start in updateRunning, no second comes off at once: the task first runs one
        // second later and is repeated seconds more times. Levels with time 0 only get the Timer
        // cleared.
        Timer.instance().clear();
        if (time != 0)
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    seconds--;
                    minLeft--;
                }
            }, 1, 1, seconds);
    }

    /**
     * Returns the current state of the GameWorld
     * @return the current state as an integer
     */

    public int getState () {
        return currentState;
    }

    public void updateFallingIcicles (float delta) {
        if (icicles != null) {
            Iterator<FallingIcicle> ic = icicles.iterator ();
            while (ic.hasNext ()) {
                FallingIcicle i = ic.next ();
                // Three cases: falling icicles scroll with a rising penguin at or above
                // SCROLL_POINT while the pole is at or above y 400 or absent; otherwise during
                // play they update with 0 scroll and fall by themselves; after a falling death
                // they move at fallingDeathSpeed. Only endless mode removes them, once they are
                // below gameHeight and the score has reached their destroyAt value.
                if (penguin.getY () <= SCROLL_POINT && penguin.getVelocity () < 0 && currentState != GAME_OVER && (polarPole == null || polarPole.getYPosition () <= 400)) {
                    i.update (delta, penguin.getVelocity ());
                } else if (currentState != GAME_OVER) {
                    i.update (delta, 0);
                } else if (fallingDeath) {
                    i.update (delta, fallingDeathSpeed);
                }
                if(level == -1 && i.getY() > gameHeight && i.getDestroyAt() <= getScore()){
                    ic.remove();
                }
            }
        }
    }

    public void checkFallingIcicleCollisions () {
        if (icicles != null) {
            Iterator<FallingIcicle> ic = icicles.iterator ();
            boolean didHit = false;
            while (ic.hasNext ()) {
                FallingIcicle icicle = ic.next ();
                // Only the head is tested against the icicle polygon. Armor is cleared after the
                // loop, so every icicle the head touches in one frame is removed before armor is
                // spent.
                if (PolygonIntersector.overlaps (penguin.headBounds, icicle.getBounds ())) {
                    if (armor) {
                        ic.remove ();
                        didHit = true;
                    } else if (currentState != GAME_OVER) {
                        setGameOver ();
                        GameSettings.incrementStats("fi_death", 1);
                    }
                }
            }
            if (didHit && armor) {
                armor = false;
            }
        }
    }

    public void checkStationaryIcicleCollisions () {
        if (stationaryIcicles != null) {
            Iterator<StationaryIcicle> ic = stationaryIcicles.iterator ();
            boolean didHit = false;
            while (ic.hasNext ()) {
                StationaryIcicle icicle = ic.next ();
                // Stationary icicles count head, feet or body contact; armor works as for falling
                // icicles and is cleared after the loop. The cause stat is added after setGameOver
                // here.
                if (PolygonIntersector.overlaps (penguin.headBounds, icicle.getBounds ()) ||
                        PolygonIntersector.overlaps (penguin.feetBounds, icicle.getBounds ()) ||
                        PolygonIntersector.overlaps (penguin.bodyBounds, icicle.getBounds ())) {
                    if (armor) {
                        ic.remove ();
                        didHit = true;
                    } else if (currentState != GAME_OVER) {
                        setGameOver ();
                        GameSettings.incrementStats("si_death", 1);
                    }
                }
            }
            if (didHit && armor) {
                armor = false;
            }
        }
    }

    /**
     * check for collisions with the ground
     * default case for a jump
     */
    public boolean checkGroundCollisions (float accelX) {
        boolean result = false;
        // Above a score of 271 the ground no longer counts. Below it, feet touching the ground
        // while not rising rest the penguin and report support.
        if (score > 271) {
            result = false;
        } else {
            if (penguin.getVelocity () >= 0) {
                if (penguin.feetBounds.overlaps (ground.bounds)) {
                    penguin.setResting ();
                    result = true;
                }
            }
        }
        return result;
    }

    public void checkWindCollisions () {
        if (winds != null) {
            int len = winds.size ();
            for (int i = 0; i < len; i++) {
                Wind wind = winds.get (i);

                // Wind pushes only while the penguin is not RESTING. The push is applied per
                // call and is not scaled by delta: speed 20 moves 0.5 per call, speed 65 moves
                // 1.625.
                if (penguin.bodyBounds.overlaps (wind.bounds) && penguin.getState() != Penguin.RESTING) {
                    if (wind.getBlowsFromLeft ()) {
                        penguin.setXPosition (penguin.getX () + (float) (wind.getSpeed () * 0.025));
                    } else {
                        penguin.setXPosition (penguin.getX () - (float) (wind.getSpeed () * 0.025));
                    }
                }
            }
        }
    }

    public void generateScoreMarkers() {
        // Markers are placed as if one score point were one unit of scroll: y = 480 - score, so a
        // high score of 1500 gives y -1020, which reaches the bottom edge when the run's score
        // reaches 1500. HIGH needs a non-zero high score, and LAST is added only when the last
        // score differs from the high score.
        int highScore = GameSettings.getHighestScore();
        int lastScore = GameSettings.getLastScore();
        if(highScore != 0) {
            scoreMarkers.add(new ScoreMarker(0, -highScore + 480, "HIGH"));
        }
        if(highScore != lastScore){
            scoreMarkers.add(new ScoreMarker(0, -lastScore + 480, "LAST"));
        }
    }

    public ArrayList<ScoreMarker> getScoreMarkers(){
        return scoreMarkers;
    }

    public void updateScoreMarkers(float delta) {
        // Markers move only while the penguin is at or above SCROLL_POINT or after a falling
        // death, like the other scrolled lists.
        if (penguin.getY() <= SCROLL_POINT || fallingDeath) {
            Iterator<ScoreMarker> s = scoreMarkers.iterator ();
            while (s.hasNext ()) {
                ScoreMarker p = s.next ();
                if (penguin.getVelocity () < 0 && currentState != GAME_OVER) {
                    p.update (delta, penguin.getVelocity ());
                } else if (fallingDeath) {
                    p.update (delta, fallingDeathSpeed);
                }
                // The banner effect starts once per marker, the first time the marker reaches
                // SCROLL_POINT. From then on it follows the marker and is updated every frame until
                // the marker passes y 480 and is removed.
                if(p.getYPosition() >= SCROLL_POINT && !p.getIsPassed()){
                    // HIGH markers drive the high banner effect and any other type drives the
                    // last-score banner; each effect is positioned at x 160 at the marker's y.
                    if(p.getScoreType() == "HIGH") {
                        Assets.highBannerEffect.start();
                        Assets.highBannerEffect.setPosition(160, p.getYPosition());
                    }
                    else {
                        Assets.lastBannerEffect.start();
                        Assets.lastBannerEffect.setPosition(160, p.getYPosition());
                    }
                    p.setIsPassed(true);
                }
                else {
                    if (p.getYPosition() > 480){
                        s.remove();
                    }
                    else {
                        if (p.getIsPassed()){
                            if(p.getScoreType() == "HIGH") {
                                Assets.highBannerEffect.setPosition(160, p.getYPosition());
                                Assets.highBannerEffect.update(delta);
                            }
                            else {
                                Assets.lastBannerEffect.setPosition(160, p.getYPosition());
                                Assets.lastBannerEffect.update(delta);
                            }
                        }
                    }
                }
            }
        }
      }

    /**
     * This function returns the ground of the GameWorld
     * @return the ground
     */

    public Ground getGround () {
        return ground;
    }

    public ArrayList<Wind> getWind () {
        return winds;
    }

    /**
     * This function does everything that needs to be done while setting up a new penguin
     */
    public void generatePenguin () {

        // The penguin object is built once and reused: clear restarts it, and here its state is
        // only set back to READY. A new one starts at x 33, y 415 (gameHeight - 65) and is 65 by
        // 65.
        if (penguin == null) {
            penguin = new Penguin (33, gameHeight - 65, 65, 65, midPointY);
        }
        penguin.setState (Penguin.READY);

    }

    /**
     * This function does everything that needs to be done while setting up a new ground
     */
    public void generateGround () {

        // A full-width strip 2 units tall at the bottom of the 480-high space.
        ground = new Ground (0, 478, 320, 2);
    }

    public void updateGround (float delta) {
        // The ground moves only with a rising penguin at or above SCROLL_POINT during play.
        if (penguin.getY () <= SCROLL_POINT && penguin.getVelocity () < 0 && currentState != GAME_OVER) {
            ground.update (delta, penguin.getVelocity ());
        }
    }

    /**
     * Takes effect at the next generateLevel; the objects already built stay as they are.
     */
    public void setLevel (int level) {
        this.level = level;
    }

    public int getLevel () {
        return level;
    }

    /**
     * The clear function that empties all arrays of GameWorld objects
     */
    public void clear () {
        // Clears all tasks on the shared Timer, empties every list in place and restarts the
        // penguin. A scripted level's lists are the loader's own, so they are emptied too. score
        // returns to 0, which endless mode's getScore then reports.
        clearTimer ();
        if (ledges != null) {
            ledges.clear ();
        }
        if (platforms != null) {
            platforms.clear ();
        }
        if (icicles != null) {
            icicles.clear ();
        }
        if (stationaryIcicles != null) {
            stationaryIcicles.clear ();
        }
        if (polarBears != null) {
            polarBears.clear ();
        }
        if (winds != null) {
            winds.clear ();
        }
        if (polarPoints != null) {
            polarPoints.clear ();
        }
        if (mPlatforms != null) {
            mPlatforms.clear ();
        }
        if (penguin != null) {
            penguin.restart ();
        }
        if (scoreMarkers != null) {
            scoreMarkers.clear ();
        }
        score = 0;
    }

    /**
     * Setter for the game state
     */
    public void setState (int state) {
        // Sets the state directly, without the music, stats or Timer work done by setGameOver and
        // the win path.
        currentState = state;
    }

    /**
     * Returns the polar pole
     */
    public PolarPole getPolarPole () {
        return polarPole;
    }

    /**
     * Returns the type of penguin
     */

    public int getPenguinType () {
        return penguinType;
    }

    public ArrayList<PolarPoint> getPolarPoints () {
        return polarPoints;
    }

    public ArrayList<PolarBear> getPolarBears () {
        return polarBears;
    }


    /**
     * generateLevel overwrites this from the active penguin's name unless that name is outside its
     * switch.
     */
    public void setPenguinType(int penguinType){
        this.penguinType = penguinType;
    }

    public void pauseTimer() {
        // pauseTimer and clearTimer both drop every scheduled task; resumeTimer rebuilds the
        // countdown from the current seconds.
        if (Timer.instance() != null)
            Timer.instance ().clear ();
    }

    public void clearTimer() {
        if (Timer.instance() != null)
            Timer.instance().clear ();
    }

    public void decrementHops(){
        // Spends a hop from both the budget and the minimum-target counter.
        this.hopsLeft --;
        this.minLeft --;
    }

    public int getNumPolarPoints () {
        return numFish;
    }

    public boolean checkMinHops() {
        // True while the player is still within the target: for numHops 10 and minHops 4 while
        // hopsLeft is at least 6, and for time 60 and minTime 20 while seconds is at least 40. A
        // target of 0 turns its half off.
        return (levelLoader.getMinHops() > 0 && hopsLeft >= (numHops-levelLoader.getMinHops())) ||
                (levelLoader.getMinTime() > 0 && seconds >= (time-levelLoader.getMinTime()));
    }

    public int getNumHops() {
        return this.numHops;
    }

    public int getTime() {
        return this.time;
    }

    public int getSeconds() {
        return this.seconds;
    }

    /*--------------------------Level Generation Functions--------------------------*/
    /**
     * This is the start function for the endless mode: a column of plain and cracked platforms.
     */
    public void generateEasiest () {
        // Both bands start as easiest. thisEnd is 1250 points above the current score, so the
        // first band switch in updateRunning waits until then.
        thisDiff = EASIEST_POINTS;
        nextDiff = EASIEST_POINTS;
        nextStart = getScore () + 1250;
        thisEnd = nextStart;

        // all of the code for generating platforms
        for (int i = 0; i < 26; i++) {
            // Platform x is between 0 and 264 (assume the game screen is 320 wide)
            int x = rand.nextInt (gameWidth - 55);
            // Rows sit 50 apart from y 480 up to 480 - 25 * 50 = -770. Indices 0, 3, 6 up to 24
            // get true as the fifth argument, the cracked variant, so 9 of the 26 platforms are
            // cracked.
            if (i % 3 != 0) {
                Platform platform = new Platform (x, gameHeight - i * 50, 55, 14, false);
                platforms.add (platform);
            } else {
                Platform platform = new Platform (x, gameHeight - i * 50, 55, 14, true);
                platforms.add (platform);
            }
        }

        // One moving platform is added at 0,0 with the same arguments the easy moving-platform
        // section uses.
        MovingPlatform p = new MovingPlatform(0, 0, 55, 14, false, 50, 0, 320, 1);
        mPlatforms.add(p);

        // lastObstacle becomes -770, and nextEnd is the current score plus 770.
        lastObstacle = (int) platforms.get (platforms.size () - 1).getYPosition ();
        nextEnd = getScore () - lastObstacle;
        // lastSectionScore is set to 260 here rather than to the score. The first check in
        // updateRunning is therefore -770 + score - 260 >= -60, which first holds at score 970.
        lastSectionScore = 260;
    }

    /**
     * Picks one of the easy obstacle sections at random and places it above the last obstacle.
     */
    public void generateEasy () {

        // rE is 1 to 11, one value per case. Each case puts its first object a fixed gap above the
        // previous section's top as it is now, lastObstacle + getHeightDiff(), and stacks later
        // objects on the one added before. With a top of -770 built at 260 and the score now 970,
        // case 1's first platform goes to -770 + 710 - 50 = -110.
        int rE = rand.nextInt (11) + 1;

        nextStart = getScore () - lastObstacle - getHeightDiff () + 144;
        // The band of the section built before becomes current, and easy is queued for this one.
        thisDiff = nextDiff;
        nextDiff = EASY_POINTS;

        switch (rE) {
            // 26 platforms 50 apart with the start column's every-third cracked pattern, then one
            // falling icicle that may be removed 1300 points later.
            case 1:
                // all of the code for generating platforms
                for (int i = 0; i < 26; i++) {
                    // Platform x is between 0 and 264 (assume the game screen is 320 wide)
                    int x = rand.nextInt (gameWidth - 55);
                    if (i == 0) {
                        Platform platform = new Platform (x, lastObstacle - 50 + getHeightDiff(), 55, 14, false);
                        platforms.add (platform);
                    } else if (i % 3 != 0) {
                        Platform platform = new Platform (x, platforms.get (platforms.size () - 1).getYPosition () - 50, 55, 14, false);
                        platforms.add (platform);
                    } else {
                        Platform platform = new Platform (x, platforms.get (platforms.size () - 1).getYPosition () - 50, 55, 14, true);
                        platforms.add (platform);
                    }
                }
                lastObstacle = (int) platforms.get (platforms.size () - 1).getYPosition ();
                lastSectionScore = getScore ();
                generateIcicles (1, 1250 + 50);
                break;
            // Like case 1 without a falling icicle, plus upward icicles on the platform just
            // placed: at i 0, 4, 8 and 12 in the lower half and at i 15, 20 and 25, where 2i is a
            // multiple of 5, in the upper half. Each is offset 0 to 34 from the platform's x and
            // sits at the platform's y plus 1.
            case 2:
                for (int i = 0; i < 26; i++) {
                    // Platform x is between 0 and 264 (assume the game screen is 320 wide)
                    int x = rand.nextInt (gameWidth - 55);
                    if (i == 0) {
                        Platform platform = new Platform (x, lastObstacle - 50 + getHeightDiff (), 55, 14, false);
                        platforms.add (platform);
                    } else if (i % 3 != 0) {
                        Platform platform = new Platform (x, platforms.get (platforms.size () - 1).getYPosition () - 50, 55, 14, false);
                        platforms.add (platform);
                    } else {
                        Platform platform = new Platform (x, platforms.get (platforms.size () - 1).getYPosition () - 50, 55, 14, true);
                        platforms.add (platform);
                    }
                    if (i < 13) {
                        if (i % 4 == 0) {
                            // Either spawn above regular or slightly offset
                            int o = rand.nextInt (35);
                            float[] verts = new float[6];
                            verts[0] = 0;
                            verts[1] = 0;
                            verts[2] = 20;
                            verts[3] = 0;
                            verts[4] = 10;
                            verts[5] = -15;
                            StationaryIcicle ic = new StationaryIcicle (verts, x + o, platforms.get (platforms.size () - 1).getYPosition () + 1, StationaryIcicle.UPWARD);
                            stationaryIcicles.add (ic);
                        }
                    } else if (i >= 13) {
                        if ((i * 2) % 5 == 0) {
                            // Either spawn above regular or slightly offset
                            int o = rand.nextInt (35);
                            float[] verts = new float[6];
                            verts[0] = 0;
                            verts[1] = 0;
                            verts[2] = 20;
                            verts[3] = 0;
                            verts[4] = 10;
                            verts[5] = -15;
                            StationaryIcicle ic = new StationaryIcicle (verts, x + o, platforms.get (platforms.size () - 1).getYPosition () + 1, StationaryIcicle.UPWARD);
                            stationaryIcicles.add (ic);
                        }
                    }
                }
                lastObstacle = (int) platforms.get (platforms.size () - 1).getYPosition ();
                lastSectionScore = getScore ();
                break;
            // Ten ledge pairs, the first 200 above the previous top and the rest 150 apart. Both
            // members share x and y, one built with 0 and false, the other with 80 and true. After
            // the first member is added, size() - 2 still points at the previous pair, so the
            // second member gets the same y. Each pair gets an upward icicle offset 0 to 59 from
            // x.
            case 3:
                for (int i = 0; i < 10; i++) {
                    int x = rand.nextInt (gameWidth - 80);
                    if (i == 0) {
                        Ledge ledge = new Ledge (x, lastObstacle + getHeightDiff () - 200, 0, 30, false);
                        ledges.add (ledge);

                        Ledge ledge1 = new Ledge (x, lastObstacle + getHeightDiff () - 200, 80, 30, true);
                        ledges.add (ledge1);
                    } else {
                        Ledge ledge = new Ledge (x, ledges.get (ledges.size () - 1).getYPosition () - 150, 0, 30, false);
                        ledges.add (ledge);
                        Ledge ledge1 = new Ledge (x, ledges.get (ledges.size () - 2).getYPosition () - 150, 80, 30, true);
                        ledges.add (ledge1);
                    }
                    // Either spawn above regular or slightly offset
                    int o = rand.nextInt (60);
                    float[] verts = new float[6];
                    verts[0] = 0;
                    verts[1] = 0;
                    verts[2] = 20;
                    verts[3] = 0;
                    verts[4] = 10;
                    verts[5] = -15;
                    StationaryIcicle ic = new StationaryIcicle (verts, x + o, ledges.get (ledges.size () - 1).getYPosition () - 1, StationaryIcicle.UPWARD);
                    stationaryIcicles.add (ic);
                }
                lastObstacle = (int) ledges.get (ledges.size () - 1).getYPosition ();
                lastSectionScore = getScore ();
                break;
            // Twelve pairs 120 apart, one at x built with 20 and false and one at x + 20 built
            // with 0 and true, sharing y through the same size() - 2 lookup; then one falling
            // icicle removable 1440 points later.
            case 4:
                for (int i = 0; i < 12; i++) {
                    int x = rand.nextInt (gameWidth - 80);

                    if (i == 0) {
                        Ledge ledge = new Ledge (x, lastObstacle + getHeightDiff () - 120, 20, 15, false);
                        ledges.add (ledge);

                        Ledge ledge1 = new Ledge (x + 20, lastObstacle + getHeightDiff () - 120, 0, 15, true);
                        ledges.add (ledge1);
                    } else {
                        Ledge ledge = new Ledge (x, ledges.get (ledges.size () - 1).getYPosition () - 120, 20, 15, false);
                        ledges.add (ledge);
                        Ledge ledge1 = new Ledge (x + 20, ledges.get (ledges.size () - 2).getYPosition () - 120, 0, 15, true);
                        ledges.add (ledge1);
                    }


                }
                lastObstacle = (int) ledges.get (ledges.size () - 1).getYPosition ();
                lastSectionScore = getScore ();
                generateIcicles (1, 1250 + 190);
                break;
            // Twelve single ledges 150 apart, each reaching in from one side. A true one starts at
            // x 0 with 200 to 239 as its third argument; a false one starts at 120 - x with x +
            // 200, so it ends at 320 for any offset, e.g. x 30 gives 90 + 230. Three falling
            // icicles follow.
            case 5:
                for (int i = 0; i < 12; i++) {
                    // x first picks the side, then the offset
                    int x = rand.nextInt (2) + 1;
                    if (x == 1) {
                        x = rand.nextInt (40);
                        if (i == 0) {
                            Ledge ledge = new Ledge (0, lastObstacle + getHeightDiff () - 150, x + 200, 40, true);
                            ledges.add (ledge);
                        } else {
                            Ledge ledge = new Ledge (0, ledges.get (ledges.size () - 1).getYPosition () - 150, x + 200, 40, true);
                            ledges.add (ledge);
                        }
                    } else {
                        x = rand.nextInt (40);
                        if (i == 0) {
                            Ledge ledge = new Ledge (120 - x, lastObstacle + getHeightDiff () - 150, x + 200, 40, false);
                            ledges.add (ledge);
                        } else {
                            Ledge ledge = new Ledge (120 - x, ledges.get (ledges.size () - 1).getYPosition () - 150, x + 200, 40, false);
                            ledges.add (ledge);
                        }
                    }
                }
                lastObstacle = (int) ledges.get (ledges.size () - 1).getYPosition ();
                lastSectionScore = getScore ();
                generateIcicles (3, 1250 + 550);
                break;
            // Fifteen pairs, the first 100 above the previous top and the rest 135 apart. Each row
            // gets one side icicle by coin flip: a LEFT one at x on the pair's first member
            // (size() - 2) or a RIGHT one at x + 40 on its second (size() - 1), at the ledge's y
            // plus 10.
            case 6:
                for (int i = 0; i < 15; i++) {
                    int x = rand.nextInt (gameWidth - 80);
                    if (i == 0) {
                        Ledge ledge = new Ledge (x, lastObstacle + getHeightDiff () - 100, 40, 40, false);
                        ledges.add (ledge);

                        Ledge ledge1 = new Ledge (x + 40, lastObstacle + getHeightDiff () - 100, 0, 40, true);
                        ledges.add (ledge1);
                    } else {
                        Ledge ledge = new Ledge (x, ledges.get (ledges.size () - 1).getYPosition () - 135, 40, 40, false);
                        ledges.add (ledge);

                        Ledge ledge1 = new Ledge (x + 40, ledges.get (ledges.size () - 2).getYPosition () - 135, 0, 40, true);
                        ledges.add (ledge1);
                    }
                    if (rand.nextInt (2) + 1 == 1) {
                        float[] verts = new float[6];
                        verts[0] = 0;
                        verts[1] = 0;
                        verts[2] = 0;
                        verts[3] = 20;
                        verts[4] = -15;
                        verts[5] = 10;
                        StationaryIcicle ic = new StationaryIcicle (verts, x, ledges.get (ledges.size () - 2).getYPosition () + 10, StationaryIcicle.LEFT);
                        stationaryIcicles.add (ic);
                    } else {
                        float[] verts = new float[6];
                        verts[0] = 0;
                        verts[1] = 0;
                        verts[2] = 0;
                        verts[3] = 20;
                        verts[4] = 15;
                        verts[5] = 10;
                        StationaryIcicle ic = new StationaryIcicle (verts, x + 40, ledges.get (ledges.size () - 1).getYPosition () + 10, StationaryIcicle.RIGHT);
                        stationaryIcicles.add (ic);
                    }
                }
                lastObstacle = (int) ledges.get (ledges.size () - 1).getYPosition ();
                lastSectionScore = getScore ();
                generateIcicles (2, 1250 + 775);
                break;
            // Twenty platforms 60 apart, all with true as the fifth argument. The first ten each
            // get one downward icicle at the platform's y plus 13, offset 0 to 34; the last ten
            // get two, at the platform's x and x + 35.
            case 7:
                for (int i = 0; i < 20; i++) {
                    // Platform x is between 0 and 264 (assume the game screen is 320 wide)
                    int x = rand.nextInt (gameWidth - 55);
                    if (i == 0) {
                        Platform platform = new Platform (x, lastObstacle - 60 + getHeightDiff (), 55, 14, true);
                        platforms.add (platform);
                    } else {
                        Platform platform = new Platform (x, platforms.get (platforms.size () - 1).getYPosition () - 60, 55, 14, true);
                        platforms.add (platform);
                    }
                    if (i < 10) {
                        // Either spawn above regular or slightly offset
                        int o = rand.nextInt (35);
                        float[] verts = new float[6];
                        verts[0] = 0;
                        verts[1] = 0;
                        verts[2] = 20;
                        verts[3] = 0;
                        verts[4] = 10;
                        verts[5] = 15;
                        StationaryIcicle ic = new StationaryIcicle (verts, x + o, platforms.get (platforms.size () - 1).getYPosition () + 13, StationaryIcicle.DOWNWARD);
                        stationaryIcicles.add (ic);
                    } else {
                        // Two icicles, one on each end of the platform
                        float[] verts = new float[6];
                        verts[0] = 0;
                        verts[1] = 0;
                        verts[2] = 20;
                        verts[3] = 0;
                        verts[4] = 10;
                        verts[5] = 15;
                        StationaryIcicle ic = new StationaryIcicle (verts, x, platforms.get (platforms.size () - 1).getYPosition () + 13, StationaryIcicle.DOWNWARD);
                        stationaryIcicles.add (ic);
                        float[] verts1 = new float[6];
                        verts1[0] = 0;
                        verts1[1] = 0;
                        verts1[2] = 20;
                        verts1[3] = 0;
                        verts1[4] = 10;
                        verts1[5] = 15;
                        StationaryIcicle ic1 = new StationaryIcicle (verts1, x + 35, platforms.get (platforms.size () - 1).getYPosition () + 13, StationaryIcicle.DOWNWARD);
                        stationaryIcicles.add (ic1);
                    }
                }
                lastObstacle = (int) platforms.get (platforms.size () - 1).getYPosition ();
                lastSectionScore = getScore ();
                generateIcicles (1, 1250 + 0);
                break;
            // Fifteen pairs sharing x and y, the second member's third argument being 60 to 99;
            // the first sits 150 above the previous top and the rest 160 apart. Three falling
            // icicles follow.
            case 8:
                for (int i = 0; i < 15; i++) {
                    int x = rand.nextInt (gameWidth - 100);
                    int o = rand.nextInt (40) + 60;
                    if (i == 0) {
                        Ledge ledge = new Ledge (x, lastObstacle + getHeightDiff () - 150, 0, 60, false);
                        ledges.add (ledge);

                        Ledge ledge1 = new Ledge (x, lastObstacle + getHeightDiff () - 150, o, 60, true);
                        ledges.add (ledge1);
                    } else {
                        Ledge ledge = new Ledge (x, ledges.get (ledges.size () - 1).getYPosition () - 160, 0, 60, false);
                        ledges.add (ledge);
                        Ledge ledge1 = new Ledge (x, ledges.get (ledges.size () - 2).getYPosition () - 160, o, 60, true);
                        ledges.add (ledge1);
                    }
                }
                lastObstacle = (int) ledges.get (ledges.size () - 1).getYPosition ();
                lastSectionScore = getScore ();
                generateIcicles (3, 1250 + 775);
                break;
            // Fifteen moving platforms 100 apart with false as the fifth argument and otherwise
            // the start column's moving-platform arguments.
            case 9:
                for (int i = 0; i < 15; i++) {
                    int x = rand.nextInt (gameWidth - 55);
                    if (i == 0) {
                        MovingPlatform p = new MovingPlatform (x, lastObstacle + getHeightDiff () - 100, 55, 14, false, 50, 0, 320, 1);
                        mPlatforms.add (p);
                    } else {
                        MovingPlatform p = new MovingPlatform (x, mPlatforms.get (mPlatforms.size () - 1).getYPosition () - 100, 55, 14, false, 50, 0, 320, 1);
                        mPlatforms.add (p);
                    }
                }
                lastObstacle = (int) mPlatforms.get (mPlatforms.size () - 1).getYPosition ();
                lastSectionScore = getScore ();
                generateIcicles (1, 1250 + 775);
                break;
            // As case 9 but with true as the fifth argument. After 15 additions, size() - 6 is the
            // tenth platform of this section, and a bear is placed at that platform's y plus 15.
            case 10: {
                for (int i = 0; i < 15; i++) {
                    int x = rand.nextInt (gameWidth - 55);
                    if (i == 0) {
                        MovingPlatform p = new MovingPlatform (x, lastObstacle + getHeightDiff () - 100, 55, 14, true, 50, 0, 320, 1);
                        mPlatforms.add (p);
                    } else {
                        MovingPlatform p = new MovingPlatform (x, mPlatforms.get (mPlatforms.size () - 1).getYPosition () - 100, 55, 14, true, 50, 0, 320, 1);
                        mPlatforms.add (p);
                    }
                }
                // single bear near the sixth platform from the top
                PolarBear p = new PolarBear(0, mPlatforms.get(mPlatforms.size() - 6).getYPosition() + 15, 56, 56, 0, 300, 1, 75);
                polarBears.add(p);
                lastObstacle = (int) mPlatforms.get (mPlatforms.size () - 1).getYPosition ();
                lastSectionScore = getScore ();
                generateIcicles (1, 1250 + 775);
                break;
            }
            // Eight moving platforms 190 apart; the first uses 50 as the sixth argument and the
            // rest 90. Two falling icicles removable 1520 points later.
            case 11:
                for (int i = 0; i < 8; i++) {
                    int x = rand.nextInt (gameWidth - 55);
                    if (i == 0) {
                        MovingPlatform p = new MovingPlatform (x, lastObstacle + getHeightDiff () - 190, 55, 14, true, 50, 0, 320, 1);
                        mPlatforms.add (p);
                    } else {
                        MovingPlatform p = new MovingPlatform (x, mPlatforms.get (mPlatforms.size () - 1).getYPosition () - 190, 55, 14, true, 90, 0, 320, 1);
                        mPlatforms.add (p);
                    }
                }
                lastObstacle = (int) mPlatforms.get (mPlatforms.size () - 1).getYPosition ();
                lastSectionScore = getScore ();
                generateIcicles (2, 1250 + 270);
                break;
        }

        // lastSectionScore was just reset, so getScore() - lastObstacle is the score at which this
        // section's top reaches y 0.
        nextEnd = getScore () - lastObstacle;
    }

    // --> generate the moderate
    public void generateModerate () {

        // 1 to 28, one value for each case below: there are no cases 8 and 9, so rolls from 8 on
        // move up by two.
        int rE = rand.nextInt (28) + 1;
        if (rE >= 8) rE += 2;
        // Same band handoff as the easy generator, queuing moderate.
        thisDiff = nextDiff;
        nextDiff = MODERATE_POINTS;

        nextStart = getScore () - lastObstacle - getHeightDiff () + 144;
        switch (rE) {
            // Easy case 1's layout with three falling icicles instead of one.
            case 1:
                // all of the code for generating platforms
                for (int i = 0; i < 26; i++) {
                    // Platform x is between 0 and 264 (assume the game screen is 320 wide)
                    int x = rand.nextInt (gameWidth - 55);
                    if (i == 0) {
                        Platform platform = new Platform (x, lastObstacle - 50 + getHeightDiff (), 55, 14, false);
                        platforms.add (platform);
                    } else if (i % 3 != 0) {
                        Platform platform = new Platform (x, platforms.get (platforms.size () - 1).getYPosition () - 50, 55, 14, false);
                        platforms.add (platform);
                    } else {
                        Platform platform = new Platform (x, platforms.get (platforms.size () - 1).getYPosition () - 50, 55, 14, true);
                        platforms.add (platform);
                    }
                }
                lastObstacle = (int) platforms.get (platforms.size () - 1).getYPosition ();
                lastSectionScore = getScore ();
                generateIcicles (3, 1250 + 50);
                break;
            // Like easy case 3 with 125 between pairs and two falling icicles. The icicles are
            // made before lastObstacle is updated, which does not affect them, since
            // generateIcicles reads only the score.
            case 2:
                for (int i = 0; i < 10; i++) {
                    int x = rand.nextInt (gameWidth - 80);
                    if (i == 0) {
                        Ledge ledge = new Ledge (x, lastObstacle + getHeightDiff () - 125, 0, 30, false);
                        ledges.add (ledge);

                        Ledge ledge1 = new Ledge (x, lastObstacle + getHeightDiff () - 125, 80, 30, true);
                        ledges.add (ledge1);
                    } else {
                        Ledge ledge = new Ledge (x, ledges.get (ledges.size () - 1).getYPosition () - 125, 0, 30, false);
                        ledges.add (ledge);
                        Ledge ledge1 = new Ledge (x, ledges.get (ledges.size () - 2).getYPosition () - 125, 80, 30, true);
                        ledges.add (ledge1);
                    }
                    // Either spawn above regular or slightly offset
                    int o = rand.nextInt (60);
                    float[] verts = new float[6];
                    verts[0] = 0;
                    verts[1] = 0;
                    verts[2] = 20;
                    verts[3] = 0;
                    verts[4] = 10;
                    verts[5] = -15;
                    StationaryIcicle ic = new StationaryIcicle (verts, x + o, ledges.get (ledges.size () - 1).getYPosition () - 1, StationaryIcicle.UPWARD);
                    stationaryIcicles.add (ic);
                }
                generateIcicles (2,1250 + 50);
                lastObstacle = (int) ledges.get (ledges.size () - 1).getYPosition ();
                lastSectionScore = getScore ();
                break;
            // Easy case 1's platforms with an upward icicle on each one whose index is even or a
            // multiple of 3: i 0, 2, 3, 4, 6, 8, 9, 10 and so on, 17 of the 26.
            case 3:
                for (int i = 0; i < 26; i++) {
                    // Platform x is between 0 and 264 (assume the game screen is 320 wide)
                    int x = rand.nextInt (gameWidth - 55);
                    if (i == 0) {
                        Platform platform = new Platform (x, lastObstacle - 50 + getHeightDiff (), 55, 14, false);
                        platforms.add (platform);
                    } else if (i % 3 != 0) {
                        Platform platform = new Platform (x, platforms.get (platforms.size () - 1).getYPosition () - 50, 55, 14, false);
                        platforms.add (platform);
                    } else {
                        Platform platform = new Platform (x, platforms.get (platforms.size () - 1).getYPosition () - 50, 55, 14, true);
                        platforms.add (platform);
                    }
                    if (i%2 == 0 || i%3 == 0) {

                        // Either spawn above regular or slightly offset
                        int o = rand.nextInt (35);
                        float[] verts = new float[6];
                        verts[0] = 0;
                        verts[1] = 0;
                        verts[2] = 20;
                        verts[3] = 0;
                        verts[4] = 10;
                        verts[5] = -15;
                        StationaryIcicle ic = new StationaryIcicle (verts, x + o, platforms.get (platforms.size () - 1).getYPosition () + 1, StationaryIcicle.UPWARD);
                        stationaryIcicles.add (ic);
                    }
                }
                lastObstacle = (int) platforms.get (platforms.size () - 1).getYPosition ();
                lastSectionScore = getScore ();
                break;
            // Twenty rows of four uncracked platforms at x 0, 87, 177 and 265, 100 apart. Each
            // row's y comes from the last platform of the row before, the one at x 265, whose
            // right edge is at 320. Four falling icicles.
            case 4:
                for (int i = 0; i < 20; i++) {
                    if (i == 0) {
                        Platform platform = new Platform (0, lastObstacle - 50 + getHeightDiff (), 55, 14, false);
                        platforms.add (platform);
                        Platform platform1 = new Platform (87, lastObstacle - 50 + getHeightDiff (), 55, 14, false);
                        platforms.add (platform1);

                        Platform platform2 = new Platform (177, lastObstacle - 50 + getHeightDiff (), 55, 14, false);
                        platforms.add (platform2);

                        Platform platform3 = new Platform (265, lastObstacle - 50 + getHeightDiff (), 55, 14, false);
                        platforms.add (platform3);
                    } else {
                        int start = (int) platforms.get (platforms.size () - 1).getYPosition () - 100;
                        Platform platform = new Platform (0, start, 55, 14, false);
                        platforms.add (platform);
                        Platform platform1 = new Platform (87, start, 55, 14, false);
                        platforms.add (platform1);
                        Platform platform2 = new Platform (177, start, 55, 14, false);
                        platforms.add (platform2);
                        Platform platform3 = new Platform (265, start, 55, 14, false);
                        platforms.add (platform3);
                    }

                }
                lastObstacle = (int) platforms.get (platforms.size () - 1).getYPosition ();
                lastSectionScore = getScore ();
                generateIcicles (4, 1250 + 750);
                break;
            // Twenty narrow posts 125 apart, each a pair at x built with 0 and 30, with x from 0
            // to 289. Each post gets three icicles: a downward one at its y plus 30, and a RIGHT
            // one at x + 30 and a LEFT one at x, both at its y plus 5.
            case 5:
                for (int i = 0; i < 20; i++) {
                    int x = rand.nextInt (gameWidth - 30);
                    if (i == 0) {
                        Ledge ledge = new Ledge (x, lastObstacle + getHeightDiff () - 125, 0, 30, false);
                        ledges.add (ledge);

                        Ledge ledge1 = new Ledge (x, lastObstacle + getHeightDiff () - 125, 30, 30, true);
                        ledges.add (ledge1);
                    } else {
                        Ledge ledge = new Ledge (x, ledges.get (ledges.size () - 1).getYPosition () - 125, 0, 30, false);
                        ledges.add (ledge);
                        Ledge ledge1 = new Ledge (x, ledges.get (ledges.size () - 2).getYPosition () - 125, 30, 30, true);
                        ledges.add (ledge1);
                    }
                    float[] verts = new float[6];
                    verts[0] = 0;
                    verts[1] = 0;
                    verts[2] = 20;
                    verts[3] = 0;
                    verts[4] = 10;
                    verts[5] = 15;
                    StationaryIcicle ic = new StationaryIcicle (verts, x + 5 , ledges.get (ledges.size () - 1).getYPosition () + 30, StationaryIcicle.DOWNWARD);
                    stationaryIcicles.add (ic);
                    float[] verts1 = new float[6];
                    verts1[0] = 0;
                    verts1[1] = 0;
                    verts1[2] = 0;
                    verts1[3] = 20;
                    verts1[4] = 15;
                    verts1[5] = 10;
                    StationaryIcicle ic1 = new StationaryIcicle (verts1, x + 30, ledges.get (ledges.size () - 1).getYPosition () + 5, StationaryIcicle.RIGHT);
                    stationaryIcicles.add (ic1);
                    verts1 = new float[6];
                    verts1[0] = 0;
                    verts1[1] = 0;
                    verts1[2] = 0;
                    verts1[3] = 20;
                    verts1[4] = -15;
                    verts1[5] = 10;
                    StationaryIcicle ic2 = new StationaryIcicle (verts1, x ,  ledges.get (ledges.size () - 1).getYPosition () + 5, StationaryIcicle.LEFT);
                    stationaryIcicles.add (ic2);
                }
                lastObstacle = (int) ledges.get (ledges.size () - 1).getYPosition ();
                lastSectionScore = getScore ();
                break;
            // Twenty rows of two platforms at x and x + 55, with x up to 209 so the pair ends by
            // 319; the second uses size() - 2 after the first is added, so both share the row's y.
            // A downward icicle hangs at the y plus 14 of one platform picked at random, offset 0
            // to 34 from x.
            case 6: {
                for (int i = 0; i < 20; i++) {
                    int x = rand.nextInt (gameWidth - 110);
                    if (i == 0) {
                        Platform platform = new Platform (x, lastObstacle - 100 + getHeightDiff (), 55, 14, true);
                        platforms.add (platform);

                        Platform platform1 = new Platform (x + 55, lastObstacle - 100 + getHeightDiff (), 55, 14, true);
                        platforms.add (platform1);
                    } else {
                        Platform platform = new Platform (x, platforms.get (platforms.size () - 1).getYPosition () - 100, 55, 14, true);
                        platforms.add (platform);
                        Platform platform1 = new Platform (x + 55, platforms.get (platforms.size () - 2).getYPosition () - 100, 55, 14, true);
                        platforms.add (platform1);

                    }

                    float[] verts = new float[6];
                    verts[0] = 0;
                    verts[1] = 0;
                    verts[2] = 20;
                    verts[3] = 0;
                    verts[4] = 10;
                    verts[5] = 15;
                    StationaryIcicle ic = new StationaryIcicle (verts, rand.nextInt(35) + x, platforms.get (platforms.size () - (rand.nextInt(2) + 1)).getYPosition () + 14, StationaryIcicle.DOWNWARD);
                    stationaryIcicles.add (ic);

               }

                // These bands are placed before lastObstacle and lastSectionScore are updated
                // below, so lastObstacle + getHeightDiff() still gives the previous section's top.
                // The y values step by 500, the same value as the fourth argument, so the four
                // bands stack with alternating direction flags.
                Wind wind = new Wind(0, lastObstacle + getHeightDiff () - 100 - 500, 320, 500, true, 20);
                winds.add(wind);
                Wind wind1 = new Wind(0, lastObstacle + getHeightDiff () - 100 - 1000, 320, 500, false, 20);
                winds.add(wind1);
                Wind wind2 = new Wind(0, lastObstacle + getHeightDiff () - 100 - 1500, 320, 500, true, 20);
                winds.add(wind2);
                Wind wind3 = new Wind(0, lastObstacle + getHeightDiff () - 100 - 2000, 320, 500, false, 20);
                winds.add(wind3);


                lastObstacle = (int) platforms.get (platforms.size() - 1).getYPosition ();
                lastSectionScore = getScore ();
                generateIcicles (1, 1250 + 750);
                break;
            }
            // Like easy case 5 with shorter ledges: a true one from x 0 with 100 to 139, a false
            // one from 220 - x with x + 100, which ends at 320. The first sits 200 above the
            // previous top, the rest 150 apart, and five falling icicles follow.
            case 7:
                for (int i = 0; i < 12; i++) {
                    // x first picks the side, then the offset
                    int x = rand.nextInt (2) + 1;
                    if (x == 1) {
                        x = rand.nextInt (40);
                        if (i == 0) {
                            Ledge ledge = new Ledge (0, lastObstacle + getHeightDiff () - 200, x + 100, 60, true);
                            ledges.add (ledge);
                        } else {
                            Ledge ledge = new Ledge (0, ledges.get (ledges.size () - 1).getYPosition () - 150, x + 100, 60, true);
                            ledges.add (ledge);
                        }
                    } else {
                        x = rand.nextInt (40);
                        if (i == 0) {
                            Ledge ledge = new Ledge (220 - x, lastObstacle + getHeightDiff () - 200, x + 100, 60, false);
                            ledges.add (ledge);
                        } else {
                            Ledge ledge = new Ledge (220 - x, ledges.get (ledges.size () - 1).getYPosition () - 150, x + 100, 60, false);
                            ledges.add (ledge);
                        }
                    }
                }
                generateIcicles (5, 1250 + 550);
                lastObstacle = (int) ledges.get (ledges.size () - 1).getYPosition ();
                lastSectionScore = getScore ();
                break;
            // Ten cracked platforms 290 apart and one falling icicle removable 2900 points later.
            case 10:
                for (int i = 0; i < 10; i++) {
                    int x = rand.nextInt (gameWidth - 55);
                    if (i == 0) {
                        Platform platform = new Platform (x, lastObstacle - 100 + getHeightDiff (), 55, 14, true);
                        platforms.add (platform);
                    } else {
                        Platform platform = new Platform (x, platforms.get (platforms.size () - 1).getYPosition () - 290, 55, 14, true);
                        platforms.add (platform);
                    }
                }
                generateIcicles (1, 1250 + 1650);
                lastObstacle = (int) platforms.get (platforms.size () - 1).getYPosition ();
                lastSectionScore = getScore ();
                break;
            // Twenty cracked platforms 90 apart. Each gets an upward icicle at its left end or at
            // x + 35, at the platform's y, and a downward one at its y plus 15, offset 0 to 34.
            case 11:
                for (int i = 0; i < 20; i++) {
                    int x = rand.nextInt (gameWidth - 55);
                    if (i == 0) {
                        Platform platform = new Platform (x, lastObstacle - 100 + getHeightDiff (), 55, 14, true);
                        platforms.add (platform);
                    } else {
                        Platform platform = new Platform (x, platforms.get (platforms.size () - 1).getYPosition () - 90, 55, 14, true);
                        platforms.add (platform);
                    }
                    float[] verts = new float[6];
                    verts[0] = 0;
                    verts[1] = 0;
                    verts[2] = 20;
                    verts[3] = 0;
                    verts[4] = 10;
                    verts[5] = -15;
                    if (rand.nextInt(2) == 0) {
                        StationaryIcicle ic = new StationaryIcicle (verts, x, platforms.get (platforms.size () - 1).getYPosition(), StationaryIcicle.UPWARD);
                        stationaryIcicles.add (ic);
                    } else {
                        StationaryIcicle ic = new StationaryIcicle (verts, x+35, platforms.get (platforms.size () - 1).getYPosition(), StationaryIcicle.UPWARD);
                        stationaryIcicles.add (ic);
                    }
                    verts = new float[6];
                    verts[0] = 0;
                    verts[1] = 0;
                    verts[2] = 20;
                    verts[3] = 0;
                    verts[4] = 10;
                    verts[5] = 15;
                    StationaryIcicle ic = new StationaryIcicle (verts, rand.nextInt(35)+x, platforms.get (platforms.size () - 1).getYPosition() + 15, StationaryIcicle.DOWNWARD);
                    stationaryIcicles.add (ic);
                }
                lastObstacle = (int) platforms.get (platforms.size () - 1).getYPosition ();
                lastSectionScore = getScore ();
                break;
            // Fifteen pairs 150 apart with 100 as the second member's third argument. Each row
            // gets two RIGHT icicles at x + 100 and two LEFT ones at x, at the ledge's y plus 5
            // and plus 25. One wind band with 2250 as its fourth argument, spanning from 100 to
            // 2350 above the previous top, with a random flag.
            case 12: {
                for (int i = 0; i < 15; i++) {
                    int x = rand.nextInt (gameWidth - 100);
                    if (i == 0) {
                        Ledge ledge = new Ledge (x, lastObstacle + getHeightDiff () - 200, 0, 50, false);
                        ledges.add (ledge);

                        Ledge ledge1 = new Ledge (x, lastObstacle + getHeightDiff () - 200, 100, 50, true);
                        ledges.add (ledge1);
                    } else {
                        Ledge ledge = new Ledge (x, ledges.get (ledges.size () - 1).getYPosition () - 150, 0, 50, false);
                        ledges.add (ledge);
                        Ledge ledge1 = new Ledge (x, ledges.get (ledges.size () - 2).getYPosition () - 150, 100, 50, true);
                        ledges.add (ledge1);
                    }
                    float[] verts = new float[6];
                    verts[0] = 0;
                    verts[1] = 0;
                    verts[2] = 0;
                    verts[3] = 20;
                    verts[4] = 15;
                    verts[5] = 10;
                    StationaryIcicle ic = new StationaryIcicle (verts, x + 100, ledges.get (ledges.size () - 1).getYPosition() + 5, StationaryIcicle.RIGHT);
                    stationaryIcicles.add (ic);
                    StationaryIcicle ic1 = new StationaryIcicle (verts, x + 100, ledges.get (ledges.size () - 1).getYPosition() + 25, StationaryIcicle.RIGHT);
                    stationaryIcicles.add (ic1);
                    float[] verts1 = new float[6];
                    verts1[0] = 0;
                    verts1[1] = 0;
                    verts1[2] = 0;
                    verts1[3] = 20;
                    verts1[4] = -15;
                    verts1[5] = 10;
                    StationaryIcicle ic2 = new StationaryIcicle (verts1, x, ledges.get (ledges.size () - 1).getYPosition() + 5, StationaryIcicle.LEFT);
                    stationaryIcicles.add (ic2);
                    StationaryIcicle ic3 = new StationaryIcicle (verts1, x, ledges.get (ledges.size () - 1).getYPosition() + 25, StationaryIcicle.LEFT);
                    stationaryIcicles.add (ic3);
                }
                Wind wind4 = new Wind(0, lastObstacle + getHeightDiff () - 100 - 2250, 320, 2250, rand.nextBoolean(), 45);
                winds.add(wind4);
                lastObstacle = (int) ledges.get (ledges.size () - 1).getYPosition ();
                lastSectionScore = getScore ();
                break;
            }
            // Ten cracked platforms 200 apart and four falling icicles.
            case 13:
                for (int i = 0; i < 10; i++) {
                    int x = rand.nextInt (gameWidth - 55);
                    if (i == 0) {
                        Platform platform = new Platform (x, lastObstacle - 100 + getHeightDiff (), 55, 14, true);
                        platforms.add (platform);
                    } else {
                        Platform platform = new Platform (x, platforms.get (platforms.size () - 1).getYPosition () - 200, 55, 14, true);
                        platforms.add (platform);
                    }
                }
                generateIcicles (4, 1250 + 750);
                lastObstacle = (int) platforms.get (platforms.size () - 1).getYPosition ();
                lastSectionScore = getScore ();
                break;
            // Fifteen uncracked platforms 150 apart with x from 10 to 254, each with an upward
            // icicle at its left end or at x + 35, and three falling icicles.
            case 14:
                for (int i = 0; i < 15; i++) {
                    int x = rand.nextInt (gameWidth - 75) + 10;
                    if (i == 0) {
                        Platform platform = new Platform (x, lastObstacle - 100 + getHeightDiff () , 55, 14, false);
                        platforms.add (platform);
                    } else {
                        Platform platform = new Platform (x, platforms.get (platforms.size () - 1).getYPosition () - 150, 55, 14, false);
                        platforms.add (platform);
                    }
                    float[] verts = new float[6];
                    verts[0] = 0;
                    verts[1] = 0;
                    verts[2] = 20;
                    verts[3] = 0;
                    verts[4] = 10;
                    verts[5] = -15;
                    if (rand.nextInt(2) == 0) {
                        StationaryIcicle ic = new StationaryIcicle (verts, x, platforms.get (platforms.size () - 1).getYPosition(), StationaryIcicle.UPWARD);
                        stationaryIcicles.add (ic);
                    } else {
                        StationaryIcicle ic = new StationaryIcicle (verts, x+35, platforms.get (platforms.size () - 1).getYPosition(), StationaryIcicle.UPWARD);
                        stationaryIcicles.add (ic);
                    }
                }
                generateIcicles (3, 1250 + 1000);
                lastObstacle = (int) platforms.get (platforms.size () - 1).getYPosition ();
                lastSectionScore = getScore ();
                break;
            // Fifteen cracked platforms 75 apart. Indices 0, 3, 6, 9 and 12 each add a bear 50
            // above the platform just placed, at x 10 to 269. The single falling icicle's interval
            // is 1000.
            case 15:
                for (int i = 0; i < 15; i++) {
                    int x = rand.nextInt (gameWidth - 55);
                    if (i == 0) {
                        Platform platform = new Platform (x, lastObstacle - 100 + getHeightDiff () , 55, 14, true);
                        platforms.add (platform);
                    } else {
                        Platform platform = new Platform (x, platforms.get (platforms.size () - 1).getYPosition () - 75, 55, 14, true);
                        platforms.add (platform);
                    }
                    if (i % 3 == 0) {
                        PolarBear pb = new PolarBear (rand.nextInt (260) + 10, platforms.get (platforms.size () - 1).getYPosition() - 50, 56, 56, 0, 300, 1, 75);
                        polarBears.add(pb);
                    }
                }
                generateIcicles (1, 1000);
                lastObstacle = (int) platforms.get (platforms.size () - 1).getYPosition ();
                lastSectionScore = getScore ();
                break;
            // Fifteen rows of three platforms at x 0, 132 and 265, only the middle one cracked,
            // 100 apart; each row's y comes from the x 265 platform. Every third row adds a bear
            // 100 above it, and two falling icicles follow.
            case 16:
                for (int i = 0; i < 15; i++) {
                    if (i == 0) {
                        Platform platform = new Platform (0, lastObstacle - 100 + getHeightDiff () , 55, 14, false);
                        platforms.add (platform);

                        Platform platform1 = new Platform (132, lastObstacle - 100 + getHeightDiff () , 55, 14, true);
                        platforms.add (platform1);

                        Platform platform2 = new Platform (265, lastObstacle - 100 + getHeightDiff () , 55, 14, false);
                        platforms.add (platform2);
                    } else {
                        int y = (int) platforms.get (platforms.size () - 1).getYPosition();
                        Platform platform = new Platform (0, y - 100, 55, 14, false);
                        platforms.add (platform);

                        Platform platform1 = new Platform (132, y - 100, 55, 14, true);
                        platforms.add (platform1);

                        Platform platform2 = new Platform (265, y - 100, 55, 14, false);
                        platforms.add (platform2);
                    }
                    if (i % 3 == 0) {
                        PolarBear pb = new PolarBear (rand.nextInt (260) + 10, platforms.get (platforms.size () - 1).getYPosition() - 100, 56, 56, 0, 300, 1, 75);
                        polarBears.add(pb);
                    }
                }
                generateIcicles (2, 1250 + 250);
                lastObstacle = (int) platforms.get (platforms.size () - 1).getYPosition ();
                lastSectionScore = getScore ();
                break;
            // Twenty moving platforms 100 apart with 150 as the sixth argument; the first starts
            // at x 0 and the rest at 0 to 119. Case 18 is the same with 250 and no falling
            // icicles.
            case 17:
                for (int i = 0; i < 20; i++) {
                    if (i == 0) {
                        MovingPlatform p = new MovingPlatform(0, lastObstacle + getHeightDiff () - 100, 55, 14, true, 150, 0, 320, 1);
                        mPlatforms.add(p);
                    } else {
                        MovingPlatform p = new MovingPlatform(rand.nextInt(120), mPlatforms.get(mPlatforms.size() - 1).getYPosition() - 100,
                                55, 14, true, 150, 0, 320, 1);
                        mPlatforms.add(p);
                    }
                }
                generateIcicles(2, 1250 + 750);
                lastObstacle = (int) mPlatforms.get (mPlatforms.size () - 1).getYPosition ();
                lastSectionScore = getScore ();
                break;
            case 18:
                for (int i = 0; i < 20; i++) {
                    if (i == 0) {
                        MovingPlatform p = new MovingPlatform(0, lastObstacle + getHeightDiff () - 100, 55, 14, true, 250, 0, 320, 1);
                        mPlatforms.add(p);
                    } else {
                        MovingPlatform p = new MovingPlatform(rand.nextInt(120), mPlatforms.get(mPlatforms.size() - 1).getYPosition() - 100,
                                55, 14, true, 250, 0, 320, 1);
                        mPlatforms.add(p);
                    }
                }
                lastObstacle = (int) mPlatforms.get (mPlatforms.size () - 1).getYPosition ();
                lastSectionScore = getScore ();
                break;
            // Fifteen platforms 125 apart, the first cracked and the rest by coin flip, plus four
            // falling icicles whose fourth argument steps through 1.5, 1.85, 2.2 and 2.55 instead
            // of generateIcicles' fixed 1.5; they may be removed 1750 points later.
            case 19: {
                for (int i = 0; i < 15; i++) {
                    int x = rand.nextInt (gameWidth - 55);
                    if (i == 0) {
                        Platform platform = new Platform (x, lastObstacle - 100 + getHeightDiff () , 55, 14, true);
                        platforms.add (platform);
                    } else {
                        Platform platform = new Platform (x, platforms.get (platforms.size () - 1).getYPosition () - 125, 55, 14, rand.nextBoolean());
                        platforms.add (platform);
                    }
                }
                // Falling icicles with staggered start times
                for (int i = 0; i < 4; i++) {
                    int x = rand.nextInt (gameWidth - 20);
                    float timeHanging = rand.nextFloat () * 0.5f;
                    float[] vertices = {0, 0, 20, 0, 10, 44};
                    FallingIcicle icicle = new FallingIcicle (vertices, x, 0, 1.5f + 0.35f * i, timeHanging, getScore() + 1750);
                    icicles.add (icicle);
                }
                lastObstacle = (int) platforms.get (platforms.size () - 1).getYPosition ();
                lastSectionScore = getScore ();
                break;
            }
            // Fifteen cracked platforms 125 apart and five falling icicles.
            case 20:
                for (int i = 0; i < 15; i++) {
                    int x = rand.nextInt (gameWidth - 55);
                    if (i == 0) {
                        Platform platform = new Platform (x, lastObstacle - 100 + getHeightDiff () , 55, 14, true);
                        platforms.add (platform);
                    } else {
                        Platform platform = new Platform (x, platforms.get (platforms.size () - 1).getYPosition () - 125, 55, 14, true);
                        platforms.add (platform);
                    }
                }
                generateIcicles(5, 1250 + 500);
                lastObstacle = (int) platforms.get (platforms.size () - 1).getYPosition ();
                lastSectionScore = getScore ();
                break;
            // Case 19's platforms with three falling icicles and two stacked wind bands 1000 high,
            // one spanning 850 to 1850 above the previous top with false, the other below it from
            // 850 up with true.
            case 21: {
                for (int i = 0; i < 15; i++) {
                    int x = rand.nextInt (gameWidth - 55);
                    if (i == 0) {
                        Platform platform = new Platform (x, lastObstacle - 100 + getHeightDiff () , 55, 14, true);
                        platforms.add (platform);
                    } else {
                        Platform platform = new Platform (x, platforms.get (platforms.size () - 1).getYPosition () - 125, 55, 14, rand.nextBoolean());
                        platforms.add (platform);
                    }
                }
                generateIcicles(3, 1250 + 500);
                Wind wind = new Wind(0, lastObstacle + getHeightDiff () - 1850, 320, 1000, false, 45);
                winds.add(wind);
                Wind wind1 = new Wind(0, lastObstacle + getHeightDiff () - 850, 320, 1000, true, 45);
                winds.add(wind1);
                lastObstacle = (int) platforms.get (platforms.size () - 1).getYPosition ();
                lastSectionScore = getScore ();
                break;
            }
            // Fifteen platforms 125 apart with a downward icicle under each, offset 0 to 34, and a
            // bear 80 above every fourth platform (i 0, 4, 8 and 12).
            case 22:
                for (int i = 0; i < 15; i++) {
                    int x = rand.nextInt (gameWidth - 55);
                    if (i == 0) {
                        Platform platform = new Platform (x, lastObstacle - 100 + getHeightDiff () , 55, 14, true);
                        platforms.add (platform);
                    } else {
                        Platform platform = new Platform (x, platforms.get (platforms.size () - 1).getYPosition () - 125, 55, 14, rand.nextBoolean());
                        platforms.add (platform);
                    }
                    int z = rand.nextInt (35) + x;
                    float[] verts = new float[6];
                    verts[0] = 0;
                    verts[1] = 0;
                    verts[2] = 20;
                    verts[3] = 0;
                    verts[4] = 10;
                    verts[5] = 15;
                    StationaryIcicle ic = new StationaryIcicle (verts, z, platforms.get (platforms.size () - 1).getYPosition() + 14, StationaryIcicle.DOWNWARD);
                    stationaryIcicles.add (ic);

                    if (i % 4 == 0) {
                        PolarBear pb = new PolarBear (rand.nextInt (260) + 10, platforms.get (platforms.size () - 1).getYPosition() - 80, 56, 56, 0, 300, 1, 75);
                        polarBears.add(pb);
                    }
                }
                generateIcicles(1, 1250 + 500);
                lastObstacle = (int) platforms.get (platforms.size () - 1).getYPosition ();
                lastSectionScore = getScore ();
                break;
            // A central column of platforms at x 100 to 119, 75 apart, each with a bear 60 above
            // it at x 160 to 263, built with 160 and 264 as its fifth and sixth arguments, and one
            // 1000-high wind band with true. Case 24 mirrors it with bears at 0 to 103, arguments
            // 0 and 104, and a false wind flag.
            case 23: {
                for (int i = 0; i < 15; i++) {
                    int x = rand.nextInt (20) + 100;
                    if (i == 0) {
                        Platform platform = new Platform (x, lastObstacle - 100 + getHeightDiff () , 55, 14, rand.nextBoolean());
                        platforms.add (platform);
                    } else {
                        Platform platform = new Platform (x, platforms.get (platforms.size () - 1).getYPosition () - 75, 55, 14, rand.nextBoolean());
                        platforms.add (platform);
                    }
                    PolarBear pb = new PolarBear (rand.nextInt (104) + 160, platforms.get (platforms.size () - 1).getYPosition() - 60, 56, 56, 160, 264, 1, 75);
                    polarBears.add(pb);
                }
                Wind wind = new Wind(0, lastObstacle + getHeightDiff () - 1125, 320, 1000, true, 65);
                winds.add(wind);
                lastObstacle = (int) platforms.get (platforms.size () - 1).getYPosition ();
                lastSectionScore = getScore ();
                break;
            }
            case 24: {
                for (int i = 0; i < 15; i++) {
                    int x = rand.nextInt (20) + 100;
                    if (i == 0) {
                        Platform platform = new Platform (x, lastObstacle - 100 + getHeightDiff () , 55, 14, rand.nextBoolean());
                        platforms.add (platform);
                    } else {
                        Platform platform = new Platform (x, platforms.get (platforms.size () - 1).getYPosition () - 75, 55, 14, rand.nextBoolean());
                        platforms.add (platform);
                    }
                    PolarBear pb = new PolarBear (rand.nextInt (104), platforms.get (platforms.size () - 1).getYPosition() - 60, 56, 56, 0, 104, 1, 75);
                    polarBears.add(pb);
                }
                Wind wind = new Wind(0, lastObstacle + getHeightDiff () - 1125, 320, 1000, false, 65);
                winds.add(wind);
                lastObstacle = (int) platforms.get (platforms.size () - 1).getYPosition ();
                lastSectionScore = getScore ();
                break;
            }
            // A fixed column at x 132, 75 apart, with two bears per row, one at 0 to 69 and one at
            // 194 to 263, each built with fifth and sixth arguments matching its x span and 40 as
            // its last argument.
            case 25:
                for (int i = 0; i < 15; i++) {
                    int x = 132;
                    if (i == 0) {
                        Platform platform = new Platform (x, lastObstacle - 100 + getHeightDiff () , 55, 14, rand.nextBoolean());
                        platforms.add (platform);
                    } else {
                        Platform platform = new Platform (x, platforms.get (platforms.size () - 1).getYPosition() - 75, 55, 14, rand.nextBoolean());
                        platforms.add (platform);
                    }
                    PolarBear pb = new PolarBear (rand.nextInt(70), platforms.get(platforms.size() - 1).getYPosition() - 60, 56, 56, 0, 70, 1, 40);
                    polarBears.add(pb);
                    pb = new PolarBear (rand.nextInt(70) + 194, platforms.get(platforms.size() - 1).getYPosition() - 60, 56, 56, 194, 264, 1, 40);
                    polarBears.add(pb);
                }

                lastObstacle = (int) platforms.get (platforms.size () - 1).getYPosition ();
                lastSectionScore = getScore ();
                break;
            // Fifteen cracked platforms 80 apart at x 0 to 264, with a bear every third row built
            // with 200 as its last argument.
            case 26:
                for (int i = 0; i < 15; i++) {
                    int x = rand.nextInt(265);
                    if (i == 0) {
                        Platform platform = new Platform (x, lastObstacle - 100 + getHeightDiff () , 55, 14, true);
                        platforms.add (platform);
                    } else {
                        Platform platform = new Platform (x, platforms.get (platforms.size () - 1).getYPosition() - 80, 55, 14, true);
                        platforms.add (platform);
                    }
                    if (i % 3 == 0) {
                        PolarBear pb = new PolarBear (rand.nextInt (260), platforms.get(platforms.size() - 1).getYPosition() - 60, 56, 56, 0, 264, 1, 200);
                        polarBears.add(pb);
                    }
                }

                lastObstacle = (int) platforms.get(platforms.size() - 1).getYPosition();
                lastSectionScore = getScore ();
                break;
            // Like easy case 11 but with a random sixth argument from 0 to 199 for each platform,
            // and three falling icicles.
            case 27:
                for (int i = 0; i < 8; i++) {
                    int x = rand.nextInt (gameWidth - 55);
                    if (i == 0) {
                        MovingPlatform p = new MovingPlatform (x, lastObstacle + getHeightDiff () - 190, 55, 14, true, rand.nextInt(200), 0, 320, 1);
                        mPlatforms.add (p);
                    } else {
                        MovingPlatform p = new MovingPlatform (x, mPlatforms.get (mPlatforms.size () - 1).getYPosition () - 190, 55, 14, true, rand.nextInt(200), 0, 320, 1);
                        mPlatforms.add (p);
                    }
                }
                lastObstacle = (int) mPlatforms.get (mPlatforms.size () - 1).getYPosition ();
                lastSectionScore = getScore ();
                generateIcicles (3, 1250 + 270);
                break;
            // Six moving platforms, the first 200 above the previous top and the rest 280 apart,
            // so they span 200 to 1600 above it. One wind band is placed 1880 above that top with
            // 1680 as its fourth argument.
            case 28: {
                for (int i = 0; i < 6; i++) {
                    int x = rand.nextInt (gameWidth - 55);
                    if (i == 0) {
                        MovingPlatform p = new MovingPlatform (x, lastObstacle + getHeightDiff () - 200, 55, 14, true, 125, 0, 320, 1);
                        mPlatforms.add (p);
                    } else {
                        MovingPlatform p = new MovingPlatform (x, mPlatforms.get (mPlatforms.size () - 1).getYPosition () - 280, 55, 14, true, 125, 0, 320, 1);
                        mPlatforms.add (p);
                    }
                }
                Wind w = new Wind(0, lastObstacle + getHeightDiff () - 200 - 1680, 320, 1680, rand.nextBoolean(), 55);
                winds.add(w);
                lastObstacle = (int) mPlatforms.get (mPlatforms.size () - 1).getYPosition ();
                lastSectionScore = getScore ();
                generateIcicles (3, 1250 + 420);
                break;
            }
            // Fifteen ledge pairs 200 apart with random sizes: third and fourth arguments 20 to
            // 99, and x chosen so x plus the third argument stays under 320. A coin flip adds a
            // bear 60 above each pair. Three stacked 1000-high wind bands get random flags and 30
            // to 59 as their last argument.
            case 29: {
                for (int i = 0; i < 15; i++) {
                    int width = rand.nextInt(80) + 20;
                    int height = rand.nextInt(80) + 20;
                    int x = rand.nextInt (gameWidth - width);
                    if (i == 0) {
                        Ledge ledge = new Ledge (x, lastObstacle + getHeightDiff () - 200, 0, height, false);
                        ledges.add (ledge);

                        Ledge ledge1 = new Ledge (x, lastObstacle + getHeightDiff () - 200, width, height, true);
                        ledges.add (ledge1);
                    } else {
                        Ledge ledge = new Ledge (x, ledges.get (ledges.size () - 1).getYPosition () - 200, 0, height, false);
                        ledges.add (ledge);
                        Ledge ledge1 = new Ledge (x, ledges.get (ledges.size () - 2).getYPosition () - 200, width, height, true);
                        ledges.add (ledge1);
                    }
                    if(rand.nextBoolean()) {
                        PolarBear pb = new PolarBear(0, ledges.get(ledges.size() - 1).getYPosition() - 60, 56, 56, 0, 264, 1, 100);
                        polarBears.add(pb);
                    }
                }
                Wind wind1 = new Wind(0, lastObstacle + getHeightDiff () - 100 - 1000, 320, 1000, rand.nextBoolean(), rand.nextInt(30)+30);
                winds.add(wind1);
                Wind wind2 = new Wind(0, lastObstacle + getHeightDiff () - 100 - 2000, 320, 1000, rand.nextBoolean(), rand.nextInt(30)+30);
                winds.add(wind2);
                Wind wind3 = new Wind(0, lastObstacle + getHeightDiff () - 100 - 3000, 320, 1000, rand.nextBoolean(), rand.nextInt(30)+30);
                winds.add(wind3);

                lastObstacle = (int) ledges.get (ledges.size () - 1).getYPosition ();
                lastSectionScore = getScore ();
                break;
            }
            // Fifteen rows of two posts at x 70 and 230, built with 20 and 20, 200 apart. The
            // inner loop reads the true member of each post: size() - 1 is the 230 post and size()
            // - 3 the 70 post. Each post gets a downward icicle at its y plus 20, an upward one at
            // its y, a RIGHT one at x + 20 and a LEFT one at x. A moving platform with a random
            // fifth argument sits 50 above each row.
            case 30:
                for (int j = 0; j < 15; j++) {
                    if (j == 0) {
                        Ledge ledge = new Ledge (70, lastObstacle + getHeightDiff () - 200, 0, 20, false);
                        ledges.add (ledge);

                        Ledge ledge1 = new Ledge (70, lastObstacle + getHeightDiff() - 200, 20, 20, true);
                        ledges.add (ledge1);

                        Ledge ledge2 = new Ledge (230, lastObstacle + getHeightDiff() - 200, 0, 20, false);
                        ledges.add (ledge2);

                        Ledge ledge3 = new Ledge (230, lastObstacle + getHeightDiff() - 200, 20, 20, true);
                        ledges.add (ledge3);
                    } else {
                        float y = ledges.get (ledges.size () - 1).getYPosition() - 200;
                        Ledge ledge = new Ledge (70, y, 0, 20, false);
                        ledges.add (ledge);
                        Ledge ledge1 = new Ledge (70, y , 20, 20, true);
                        ledges.add (ledge1);

                        ledge = new Ledge (230, y, 0, 20, false);
                        ledges.add (ledge);
                        ledge1 = new Ledge (230, y, 20, 20, true);
                        ledges.add (ledge1);
                    }
                    // Surround both posts with icicles
                    for (int i = 0; i < 2; i++) {
                        int x = (int) ledges.get(ledges.size() - 1 - i*2).getXPosition();
                        int yPos = (int) ledges.get(ledges.size() - 1 - i*2).getYPosition();
                        float[] verts = new float[6];
                        verts[0] = 0;
                        verts[1] = 0;
                        verts[2] = 20;
                        verts[3] = 0;
                        verts[4] = 10;
                        verts[5] = 15;
                        StationaryIcicle ic = new StationaryIcicle(verts, x, yPos + 20, StationaryIcicle.DOWNWARD);
                        stationaryIcicles.add(ic);

                        float[] verts1 = new float[6];
                        verts1[0] = 0;
                        verts1[1] = 0;
                        verts1[2] = 20;
                        verts1[3] = 0;
                        verts1[4] = 10;
                        verts1[5] = -15;
                        StationaryIcicle ic1 = new StationaryIcicle(verts1, x, yPos, StationaryIcicle.UPWARD);
                        stationaryIcicles.add(ic1);

                        verts1 = new float[6];
                        verts1[0] = 0;
                        verts1[1] = 0;
                        verts1[2] = 0;
                        verts1[3] = 20;
                        verts1[4] = 15;
                        verts1[5] = 10;
                        StationaryIcicle ic2 = new StationaryIcicle(verts1, x + 20, yPos, StationaryIcicle.RIGHT);
                        stationaryIcicles.add(ic2);

                        verts1 = new float[6];
                        verts1[0] = 0;
                        verts1[1] = 0;
                        verts1[2] = 0;
                        verts1[3] = 20;
                        verts1[4] = -15;
                        verts1[5] = 10;
                        StationaryIcicle ic3 = new StationaryIcicle(verts1, x, yPos, StationaryIcicle.LEFT);
                        stationaryIcicles.add(ic3);
                    }
                    MovingPlatform p = new MovingPlatform(0, ledges.get(ledges.size() - 1).getYPosition() - 50, 55, 14, rand.nextBoolean(), 125, 0, 320, 1);
                    mPlatforms.add(p);
                }
                lastObstacle = (int) ledges.get (ledges.size () - 1).getYPosition ();
                lastSectionScore = getScore ();
                break;
        }
        // Every moderate section ends with one fish 50 above its top, centred at x 160, with a
        // random colour from 0 to 2.
        PolarPoint p = new PolarPoint (gameWidth / 2, lastObstacle - 50, 20, rand.nextInt(3));
        polarPoints.add (p);

        nextEnd = getScore () - lastObstacle;
    }

    public void generateHard () {
        // rE is 1 to 19, one value per case. Hard sections follow the same placement rules as the
        // other generators and also end with one fish.
        int rE = rand.nextInt (19) + 1;
        thisDiff = nextDiff;
        nextDiff = HARD_POINTS;
        nextStart = getScore () - lastObstacle - getHeightDiff () + 144;

        switch (rE) {
            // Twenty rows of five cracked platforms at x 0, 65, 132, 198 and 265, 100 apart; each
            // row's y comes from the x 265 platform. Eight falling icicles.
            case 1:
                for (int i = 0; i < 20; i++) {
                    if (i == 0) {
                        Platform platform = new Platform (0, lastObstacle - 100 + getHeightDiff (), 55, 14, true);
                        platforms.add (platform);
                        Platform platform1 = new Platform (65, lastObstacle - 100 + getHeightDiff (), 55, 14, true);
                        platforms.add (platform1);

                        Platform platform2 = new Platform (132, lastObstacle - 100 + getHeightDiff (), 55, 14, true);
                        platforms.add (platform2);

                        Platform platform3 = new Platform (198, lastObstacle - 100 + getHeightDiff (), 55, 14, true);
                        platforms.add (platform3);

                        Platform platform4 = new Platform (265, lastObstacle - 100 + getHeightDiff (), 55, 14, true);
                        platforms.add (platform4);
                    } else {
                        float height = platforms.get (platforms.size () - 1).getYPosition () - 100;
                        Platform platform = new Platform (0, height, 55, 14, true);
                        platforms.add (platform);
                        Platform platform1 = new Platform (65, height, 55, 14, true);
                        platforms.add (platform1);
                        Platform platform2 = new Platform (132, height, 55, 14, true);
                        platforms.add (platform2);
                        Platform platform3 = new Platform (198, height, 55, 14, true);
                        platforms.add (platform3);
                        Platform platform4 = new Platform (265, height, 55, 14, true);
                        platforms.add (platform4);
                    }
                }
                lastObstacle = (int) platforms.get (platforms.size () - 1).getYPosition ();
                lastSectionScore = getScore ();
                generateIcicles (8, 1250 + 750);
                break;
            // Twenty-five cracked platforms 60 apart and six falling icicles.
            case 2:
                for (int i = 0; i < 25; i++) {
                    int x = rand.nextInt (gameWidth - 55);
                    if (i == 0) {
                        Platform platform = new Platform (x, lastObstacle - 50 + getHeightDiff (), 55, 14, true);
                        platforms.add (platform);
                    } else {
                        Platform platform = new Platform (x, platforms.get (platforms.size () - 1).getYPosition () - 60, 55, 14, true);
                        platforms.add (platform);
                    }
                }
                generateIcicles (6, 1250 + 250);
                lastObstacle = (int) platforms.get (platforms.size () - 1).getYPosition ();
                lastSectionScore = getScore ();
                break;
            // Ten floors with a 120-wide gap: a true ledge from 0 with x as its third argument and
            // a false one from x + 120 with 320 - x - 120, so together they cover everything
            // except x to x + 120. Floors are 175 apart, the first 150 above the previous top. A
            // LEFT and a RIGHT icicle flank the gap, icicles run along each floor every 40 units,
            // and a cracked platform sits at the floor's y plus 65, at x + 10.
            case 3:
                for (int i = 0; i < 10; i++) {
                    int x = rand.nextInt (gameWidth - 120);
                    if (i == 0) {
                        Ledge ledge = new Ledge (0, lastObstacle + getHeightDiff () - 150, x, 20, true);
                        ledges.add (ledge);

                        Ledge ledge1 = new Ledge (x + 120, lastObstacle + getHeightDiff () - 150, gameWidth - x - 120, 20, false);
                        ledges.add (ledge1);
                    } else {
                        Ledge ledge = new Ledge (0, ledges.get (ledges.size () - 1).getYPosition () - 175, x, 20, true);
                        ledges.add (ledge);
                        Ledge ledge1 = new Ledge (x + 120, ledges.get (ledges.size () - 2).getYPosition () - 175, gameWidth - x - 120, 20, false);
                        ledges.add (ledge1);
                    }

                    float[] verts = new float[6];

                    verts[0] = 0;
                    verts[1] = 0;
                    verts[2] = 0;
                    verts[3] = 20;
                    verts[4] = -15;
                    verts[5] = 10;
                    StationaryIcicle ic = new StationaryIcicle (verts, x + 120, ledges.get (ledges.size() - 1).getYPosition() - 1, StationaryIcicle.LEFT);
                    stationaryIcicles.add (ic);
                    verts = new float[6];
                    verts[0] = 0;
                    verts[1] = 0;
                    verts[2] = 0;
                    verts[3] = 20;
                    verts[4] = 15;
                    verts[5] = 10;
                    ic = new StationaryIcicle (verts, x, ledges.get (ledges.size()-2).getYPosition() - 1, StationaryIcicle.RIGHT);
                    stationaryIcicles.add (ic);

                    // The row counts come from integer division: with x 100 the left loop places 2
                    // icicles, at x 80 and 40, and the right loop gets (320 - 120 - 100) / 40 = 2,
                    // at x 220 and 260, all at the floor's y minus 16.
                    for (int j = 0; j < x / 40; j++) {
                        float[] verts1 = new float[6];
                        verts1[0] = 0;
                        verts1[1] = 0;
                        verts1[2] = 20;
                        verts1[3] = 0;
                        verts1[4] = 10;
                        verts1[5] = 15;
                        StationaryIcicle ic1 = new StationaryIcicle (verts1, x - (j * 40) - 20, ledges.get (ledges.size ()-1).getYPosition() - 16, StationaryIcicle.UPWARD);
                        stationaryIcicles.add (ic1);
                    }

                    for (int j = 0; j < (gameWidth - 120 - x) / 40; j++) {
                        float[] verts1 = new float[6];
                        verts1[0] = 0;
                        verts1[1] = 0;
                        verts1[2] = 20;
                        verts1[3] = 0;
                        verts1[4] = 10;
                        verts1[5] = 15;
                        StationaryIcicle ic1 = new StationaryIcicle (verts1, (j * 40) + x + 120, ledges.get (ledges.size ()-1).getYPosition() - 16, StationaryIcicle.UPWARD);
                        stationaryIcicles.add (ic1);
                    }


                    Platform platform = new Platform (x+10, ledges.get (ledges.size () - 1).getYPosition() + 65, 55, 14, true);
                    platforms.add (platform);
                }
                lastObstacle = (int) ledges.get (ledges.size() - 1).getYPosition ();
                lastSectionScore = getScore ();
                break;
            // Ten ledge pairs 150 apart with 70 as the second member's third argument and an
            // icicle offset 0 to 49 on each, two falling icicles, and two stacked 1000-high wind
            // bands with opposite flags starting 200 above the previous top.
            case 4: {
                for (int i = 0; i < 10; i++) {
                    int x = rand.nextInt (gameWidth - 70);
                    if (i == 0) {
                        Ledge ledge = new Ledge (x, lastObstacle + getHeightDiff () - 150, 0, 30, false);
                        ledges.add (ledge);

                        Ledge ledge1 = new Ledge (x, lastObstacle + getHeightDiff () - 150, 70, 30, true);
                        ledges.add (ledge1);
                    } else {
                        Ledge ledge = new Ledge (x, ledges.get (ledges.size () - 1).getYPosition () - 150, 0, 30, false);
                        ledges.add (ledge);
                        Ledge ledge1 = new Ledge (x, ledges.get (ledges.size () - 2).getYPosition () - 150, 70, 30, true);
                        ledges.add (ledge1);
                    }
                    // Either spawn above regular or slightly offset
                    int o = rand.nextInt (50);
                    float[] verts = new float[6];
                    verts[0] = 0;
                    verts[1] = 0;
                    verts[2] = 20;
                    verts[3] = 0;
                    verts[4] = 10;
                    verts[5] = 15;
                    StationaryIcicle ic = new StationaryIcicle (verts, x + o, ledges.get (ledges.size() - 1).getYPosition() - 16, StationaryIcicle.UPWARD);
                    stationaryIcicles.add (ic);
                }
                generateIcicles(2, 1250 + 750);
                Wind wind = new Wind(0, lastObstacle + getHeightDiff () - 200 - 1000, 320, 1000, true, 45);
                winds.add(wind);
                Wind wind1 = new Wind(0, lastObstacle + getHeightDiff () - 1200 - 1000, 320, 1000, false, 45);
                winds.add(wind1);
                lastObstacle = (int) ledges.get (ledges.size() - 1).getYPosition ();
                lastSectionScore = getScore ();
                break;
            }
            // Fifteen cracked platforms 100 apart, each with two downward icicles at its y plus
            // 13, at its x and x + 35, plus two falling icicles and one 1500-high wind band placed
            // 1500 above the previous top.
            case 5: {
                for (int i = 0; i < 15; i++) {
                    int x = rand.nextInt (gameWidth - 55);
                    if (i == 0) {
                        Platform platform = new Platform (x, lastObstacle - 100 + getHeightDiff (), 55, 14, true);
                        platforms.add (platform);
                    } else {
                        Platform platform = new Platform (x, platforms.get (platforms.size () - 1).getYPosition () - 100, 55, 14, true);
                        platforms.add (platform);
                    }
                    float[] verts = new float[6];
                    verts[0] = 0;
                    verts[1] = 0;
                    verts[2] = 20;
                    verts[3] = 0;
                    verts[4] = 10;
                    verts[5] = 15;
                    StationaryIcicle ic = new StationaryIcicle (verts, x, platforms.get (platforms.size () - 1).getYPosition() + 13, StationaryIcicle.DOWNWARD);
                    stationaryIcicles.add (ic);
                    StationaryIcicle ic1 = new StationaryIcicle (verts, x+35, platforms.get (platforms.size () - 1).getYPosition() + 13, StationaryIcicle.DOWNWARD);
                    stationaryIcicles.add (ic1);
                }
                generateIcicles(2, 1250 + 250);
                Wind wind2 = new Wind(0, lastObstacle + getHeightDiff () - 1500, 320, 1500, true, 40);
                winds.add(wind2);
                lastObstacle = (int) platforms.get (platforms.size () - 1).getYPosition ();
                lastSectionScore = getScore ();
                break;
            }
            // A shaft: two ledges built with 90 and 2000 at x 0 and 230, placed 2150 above the
            // previous top, with 20 cracked platforms 100 apart at x 110 to 154 between them.
            // Twenty-five icicle pairs, 80 apart, line the inner faces at x 230 and 90.
            // lastObstacle becomes the walls' y, the highest point of the section.
            case 6: {
                Ledge ledge = new Ledge (0, lastObstacle + getHeightDiff () - 2150, 90, 2000, true);
                ledges.add (ledge);

                Ledge ledge1 = new Ledge (gameWidth-90, lastObstacle + getHeightDiff () - 2150, 90, 2000, false);
                ledges.add (ledge1);
                for (int i = 0; i < 20; i++) {
                    int x = rand.nextInt (45);
                    if (i == 0) {
                        Platform platform = new Platform (x+110, lastObstacle + getHeightDiff () - 150, 55, 14, true);
                        platforms.add (platform);
                    } else {
                        Platform platform = new Platform (x +110, platforms.get (platforms.size () - 1).getYPosition () - 100, 55, 14, true);
                        platforms.add (platform);
                    }
                }
                // Icicles along the inner sides of both walls
                for (int i = 0; i < 25; i++) {
                    float[] verts = new float[6];
                    verts[0] = 0;
                    verts[1] = 0;
                    verts[2] = 0;
                    verts[3] = 20;
                    verts[4] = -15;
                    verts[5] = 10;
                    StationaryIcicle ic = new StationaryIcicle (verts, gameWidth - 90, lastObstacle + getHeightDiff () - (i * 80) - 170, StationaryIcicle.LEFT);
                    stationaryIcicles.add (ic);

                    float[] verts1 = new float[6];
                    verts1[0] = 0;
                    verts1[1] = 0;
                    verts1[2] = 0;
                    verts1[3] = 20;
                    verts1[4] = 15;
                    verts1[5] = 10;
                    StationaryIcicle ic1 = new StationaryIcicle (verts1, 90, lastObstacle + getHeightDiff () - (i * 80) - 170, StationaryIcicle.RIGHT);
                    stationaryIcicles.add (ic1);
                }

                // Three wind bands: one 1000 high placed 1150 above the previous top, then two 500
                // high placed 1650 and 2150 above it, with the last argument rising 30, 40 and 50.
                Wind wind3 = new Wind(0, lastObstacle + getHeightDiff () - 1150, 320, 1000, true, 30);
                winds.add(wind3);
                Wind wind4 = new Wind(0, lastObstacle + getHeightDiff () - 1650, 320, 500, false, 40);
                winds.add(wind4);
                Wind wind5 = new Wind(0, lastObstacle + getHeightDiff () - 2150, 320, 500, true, 50);
                winds.add(wind5);
                lastObstacle = (int) ledges.get (ledges.size() - 1).getYPosition ();
                lastSectionScore = getScore ();
                break;
            }
            // Twelve posts built with 30 and 30. Both members of a post take the y of the member
            // added just before, so they share a y 150 above the previous post, the first 100
            // above the previous top. Each post gets a downward icicle at its y plus 29 and LEFT
            // and RIGHT icicles at x and x + 30, at its y plus 10.
            case 7: {
                for (int i = 0; i < 12; i++) {
                    int x = rand.nextInt (gameWidth - 20);
                    if (i == 0) {
                        Ledge t = new Ledge (x, lastObstacle + getHeightDiff () - 100, 0, 30, false);
                        ledges.add (t);

                        Ledge t1 = new Ledge (x, lastObstacle + getHeightDiff () - 100, 30, 30, true);
                        ledges.add (t1);
                    } else {
                        Ledge t = new Ledge (x, ledges.get (ledges.size () - 1).getYPosition () - 150, 0, 30, false);
                        ledges.add (t);
                        Ledge t1 = new Ledge (x, ledges.get (ledges.size () - 1).getYPosition (), 30, 30, true);
                        ledges.add (t1);
                    }
                    float[] verts = new float[6];
                    verts[0] = 0;
                    verts[1] = 0;
                    verts[2] = 20;
                    verts[3] = 0;
                    verts[4] = 10;
                    verts[5] = 15;
                    StationaryIcicle ic = new StationaryIcicle (verts, x + 5, ledges.get(ledges.size() - 1).getYPosition() + 29, StationaryIcicle.DOWNWARD);
                    stationaryIcicles.add (ic);

                    float[] verts1 = new float[6];
                    verts1[0] = 0;
                    verts1[1] = 0;
                    verts1[2] = 0;
                    verts1[3] = 20;
                    verts1[4] = -15;
                    verts1[5] = 10;
                    StationaryIcicle ic2 = new StationaryIcicle (verts1, x, ledges.get(ledges.size() - 1).getYPosition() + 10, StationaryIcicle.LEFT);
                    stationaryIcicles.add (ic2);

                    verts1 = new float[6];
                    verts1[0] = 0;
                    verts1[1] = 0;
                    verts1[2] = 0;
                    verts1[3] = 20;
                    verts1[4] = 15;
                    verts1[5] = 10;
                    StationaryIcicle ic3 = new StationaryIcicle (verts1, x + 30, ledges.get(ledges.size() - 1).getYPosition() + 10, StationaryIcicle.RIGHT);
                    stationaryIcicles.add (ic3);
                }
                Wind wind = new Wind(0, lastObstacle + getHeightDiff () - 1750, 320, 1000, true, 30);
                winds.add(wind);
                Wind wind1 = new Wind(0, lastObstacle + getHeightDiff () - 750, 320, 750, false, 40);
                winds.add(wind1);
                generateIcicles(2, 1250 + 500);
                lastObstacle = (int) ledges.get (ledges.size() - 1).getYPosition ();
                lastSectionScore = getScore ();
                break;
            }
            // A central column of posts at x 140, built with 40 and 80, rows 225 apart. Each row
            // also gets a moving platform on each side, built with 0 and 120 or with 200 and 320
            // as its seventh and eighth arguments instead of 0 and 320, placed up to 29 above the
            // post's y after the first row.
            case 8: {
                for (int j = 0; j < 12; j++) {
                    if (j == 0) {
                        Ledge ledge2 = new Ledge (140, lastObstacle + getHeightDiff () - 100, 0, 80, false);
                        ledges.add (ledge2);

                        Ledge ledge3 = new Ledge (140, lastObstacle + getHeightDiff() - 100, 40, 80, true);
                        ledges.add (ledge3);
                    } else {
                        float y = ledges.get (ledges.size () - 1).getYPosition() - 225;
                        Ledge ledge2 = new Ledge (140, y, 0, 80, false);
                        ledges.add (ledge2);
                        Ledge ledge3 = new Ledge (140, ledges.get (ledges.size() - 1).getYPosition() , 40, 80, true);
                        ledges.add (ledge3);
                    }
                    // One moving platform on each side of the post
                    if (j == 0) {
                        MovingPlatform p = new MovingPlatform (0, lastObstacle + getHeightDiff () - 100, 55, 14, true, 50, 0, 120, 1);
                        mPlatforms.add (p);
                        MovingPlatform p1 = new MovingPlatform (200, lastObstacle + getHeightDiff () - 100, 55, 14, true, 50, 200, 320, 1);
                        mPlatforms.add (p1);
                    } else {
                        MovingPlatform p = new MovingPlatform (rand.nextInt(120), ledges.get(ledges.size() - 1).getYPosition() - rand.nextInt(30),
                                55, 14, true, 50, 0, 120, 1);
                        mPlatforms.add(p);
                        MovingPlatform p1 = new MovingPlatform (rand.nextInt(120) + 200, ledges.get(ledges.size() - 1).getYPosition() - rand.nextInt(30),
                                55, 14, true, 50, 200, 320, 1);
                        mPlatforms.add(p1);
                    }

                    // Four LEFT icicles at x 140 and four RIGHT ones at 180 run down the post at
                    // y, y + 20, y + 40 and y + 60. For i 0 and 2, a downward icicle at y + 80 and
                    // an upward one at y are added at x 140 and 160.
                    for (int i = 0; i < 4; i++) {
                        int y = (int) ledges.get(ledges.size() - 1).getYPosition();

                        float[] verts = new float[6];
                        verts[0] = 0;
                        verts[1] = 0;
                        verts[2] = 0;
                        verts[3] = 20;
                        verts[4] = -15;
                        verts[5] = 10;

                        StationaryIcicle ic = new StationaryIcicle(verts, 140, i * 20 + y, StationaryIcicle.LEFT);
                        stationaryIcicles.add(ic);

                        float[] verts1 = new float[6];
                        verts1[0] = 0;
                        verts1[1] = 0;
                        verts1[2] = 0;
                        verts1[3] = 20;
                        verts1[4] = 15;
                        verts1[5] = 10;

                        StationaryIcicle ic1 = new StationaryIcicle(verts1, 180, i * 20 + y, StationaryIcicle.RIGHT);
                        stationaryIcicles.add(ic1);

                        if (i % 2 == 0) {
                            verts1 = new float[6];
                            verts1[0] = 0;
                            verts1[1] = 0;
                            verts1[2] = 20;
                            verts1[3] = 0;
                            verts1[4] = 10;
                            verts1[5] = 15;

                            StationaryIcicle ic2 = new StationaryIcicle(verts1, (i*10) + 140, y + 80, StationaryIcicle.DOWNWARD);
                            stationaryIcicles.add(ic2);

                            verts1 = new float[6];
                            verts1[0] = 0;
                            verts1[1] = 0;
                            verts1[2] = 20;
                            verts1[3] = 0;
                            verts1[4] = 10;
                            verts1[5] = -15;

                            StationaryIcicle ic3 = new StationaryIcicle(verts1, (i*10) + 140, y, StationaryIcicle.UPWARD);
                            stationaryIcicles.add(ic3);
                        }
                    }
                }
                Wind wind2 = new Wind(0, lastObstacle + getHeightDiff () - 2500, 320, 1000, false, 60);
                winds.add(wind2);
                Wind wind3 = new Wind(0, lastObstacle + getHeightDiff () - 1500, 320, 1500, true, 60);
                winds.add(wind3);
                lastObstacle = (int) ledges.get (ledges.size() - 1).getYPosition ();
                lastSectionScore = getScore ();
                break;
            }
            // Fifteen cracked platforms 100 apart, a bear 80 above each odd-indexed one, seven in
            // all, and two falling icicles.
            case 9:
                for (int i = 0; i < 15; i++) {
                    int x = rand.nextInt (gameWidth - 55);
                    if (i == 0) {
                        Platform platform = new Platform (x, lastObstacle - 100 + getHeightDiff () , 55, 14, true);
                        platforms.add (platform);
                    } else {
                        Platform platform = new Platform (x, platforms.get (platforms.size () - 1).getYPosition() - 100, 55, 14, true);
                        platforms.add (platform);
                    }
                    if (i % 2 == 1) {
                        PolarBear pb = new PolarBear (rand.nextInt (260) + 10, platforms.get(platforms.size() - 1).getYPosition() - 80, 56, 56, 0, 300, 1, 75);
                        polarBears.add(pb);
                    }
                }
                generateIcicles (2, 1250 + 250);
                lastObstacle = (int) platforms.get (platforms.size() - 1).getYPosition ();
                lastSectionScore = getScore ();
                break;
            // Twenty moving platforms 125 apart with 250 as the sixth argument; after the first at
            // x 0 the rest start at 0 to 249. The icicle interval is 500 + 1500, so 2000.
            case 10:
                for (int i = 0; i < 20; i++) {
                    if (i == 0) {
                        MovingPlatform p = new MovingPlatform(0, lastObstacle + getHeightDiff () - 125, 55, 14, true, 250, 0, 320, 1);
                        mPlatforms.add(p);
                    } else {
                        MovingPlatform p = new MovingPlatform(rand.nextInt(250), mPlatforms.get(mPlatforms.size() - 1).getYPosition() - 125,
                                55, 14, true, 250, 0, 320, 1);
                        mPlatforms.add(p);
                    }
                }
                generateIcicles(2, 500 + 1500);
                lastObstacle = (int) mPlatforms.get (mPlatforms.size() - 1).getYPosition ();
                lastSectionScore = getScore ();
                break;
            // Case 10's layout with 200 as the sixth argument and no falling icicles, plus, for
            // each platform, a small post at x 140, 20 above it, with an upward icicle at x 150.
            case 11:
                for (int i = 0; i < 20; i++) {
                    if (i == 0) {
                        MovingPlatform p = new MovingPlatform(0, lastObstacle + getHeightDiff () - 125, 55, 14, true, 200, 0, 320, 1);
                        mPlatforms.add(p);
                    } else {
                        MovingPlatform p = new MovingPlatform(rand.nextInt(250), mPlatforms.get(mPlatforms.size() - 1).getYPosition() - 125,
                                55, 14, true, 200, 0, 320, 1);
                        mPlatforms.add(p);
                    }
                    int y = (int) mPlatforms.get(mPlatforms.size() - 1).getYPosition();

                    Ledge ledge = new Ledge (140, y - 20, 0, 20, false);
                    ledges.add (ledge);

                    Ledge ledge1 = new Ledge (140, y - 20, 40, 20, true);
                    ledges.add (ledge1);

                    float[] verts = new float[6];
                    verts[0] = 0;
                    verts[1] = 0;
                    verts[2] = 20;
                    verts[3] = 0;
                    verts[4] = 10;
                    verts[5] = -15;

                    StationaryIcicle ic = new StationaryIcicle(verts, 150, y - 20, StationaryIcicle.UPWARD);
                    stationaryIcicles.add(ic);


                }
                lastObstacle = (int) mPlatforms.get (mPlatforms.size() - 1).getYPosition ();
                lastSectionScore = getScore ();
                break;
            // Twenty-five platforms 75 apart, the first cracked and the rest by coin flip. Indices
            // where i % 3 is 0 add a bear 80 above; where it is 1 they add an icicle 14 above,
            // offset 0 to 34. Two stacked 1000-high wind bands with opposite flags, and three
            // falling icicles.
            case 12: {
                for (int i = 0; i < 25; i++) {
                    int x = rand.nextInt (gameWidth - 55);
                    if (i == 0) {
                        Platform platform = new Platform (x, lastObstacle - 75 + getHeightDiff (), 55, 14, true);
                        platforms.add (platform);
                    } else {
                        Platform platform = new Platform (x, platforms.get (platforms.size () - 1).getYPosition () - 75, 55, 14, rand.nextBoolean());
                        platforms.add (platform);
                    }
                    if (i % 3 == 0) {
                        PolarBear pb = new PolarBear (rand.nextInt (260) + 10, platforms.get(platforms.size() - 1).getYPosition() - 80, 56, 56, 0, 300, 1, 75);
                        polarBears.add(pb);
                    } else if (i % 3 == 1) {
                        float[] verts = new float[6];
                        verts[0] = 0;
                        verts[1] = 0;
                        verts[2] = 20;
                        verts[3] = 0;
                        verts[4] = 10;
                        verts[5] = 15;
                        StationaryIcicle ic = new StationaryIcicle(verts, rand.nextInt(35)+x, platforms.get(platforms.size() - 1).getYPosition() - 14, StationaryIcicle.UPWARD);
                        stationaryIcicles.add(ic);
                    }
                }
                generateIcicles(3, 1250 + 625);
                Wind wind = new Wind(0, lastObstacle + getHeightDiff () - 1875, 320, 1000, true, 45);
                winds.add(wind);
                Wind wind1 = new Wind(0, lastObstacle + getHeightDiff () - 850, 320, 1000, false, 45);
                winds.add(wind1);
                lastObstacle = (int) platforms.get (platforms.size () - 1).getYPosition ();
                lastSectionScore = getScore ();
                break;
            }
            // Moderate case 22's layout with a bear 80 above every platform instead of every
            // fourth.
            case 13:
                for (int i = 0; i < 15; i++) {
                    int x = rand.nextInt (gameWidth - 55);
                    if (i == 0) {
                        Platform platform = new Platform (x, lastObstacle - 100 + getHeightDiff (), 55, 14, true);
                        platforms.add (platform);
                    } else {
                        Platform platform = new Platform (x, platforms.get (platforms.size () - 1).getYPosition () - 125, 55, 14, rand.nextBoolean());
                        platforms.add (platform);
                    }
                    int z = rand.nextInt (35) + x;
                    float[] verts = new float[6];
                    verts[0] = 0;
                    verts[1] = 0;
                    verts[2] = 20;
                    verts[3] = 0;
                    verts[4] = 10;
                    verts[5] = 15;
                    StationaryIcicle ic = new StationaryIcicle (verts, z, platforms.get (platforms.size () - 1).getYPosition() + 14, StationaryIcicle.DOWNWARD);
                    stationaryIcicles.add (ic);

                    PolarBear pb = new PolarBear (rand.nextInt (260) + 10, platforms.get(platforms.size() - 1).getYPosition() - 80, 56, 56, 0, 300, 1, 75);
                    polarBears.add(pb);
                }
                generateIcicles(1, 1250 + 500);
                lastObstacle = (int) platforms.get (platforms.size () - 1).getYPosition ();
                lastSectionScore = getScore ();
                break;
            // Wall blocks at x 0 and 260 built with 0 and 60 and with 60 and 60, on both sides in
            // the first row. After that each new ledge takes its y from the ledge added just
            // before it: 100 higher on even rows, at x 0, and 150 higher on odd rows, at x 260.
            // Two bears per row, built with 0 and 104 and with 160 and 264.
            case 14:
                for (int i = 0; i < 10; i++) {
                    if (i == 0) {
                        Ledge ledge2 = new Ledge (0, lastObstacle + getHeightDiff () - 150, 0, 60, true);
                        ledges.add (ledge2);

                        Ledge ledge2i = new Ledge (0, lastObstacle + getHeightDiff () - 150, 60, 60, false);
                        ledges.add (ledge2i);

                        Ledge ledge3 = new Ledge (260, lastObstacle + getHeightDiff () - 150, 0, 60, true);
                        ledges.add (ledge3);

                        Ledge ledge3i = new Ledge (260, lastObstacle + getHeightDiff () - 150, 60, 60, false);
                        ledges.add (ledge3i);
                    } else if (i % 2 == 0) {
                        Ledge ledge2 = new Ledge (0, ledges.get (ledges.size () - 1).getYPosition() - 100, 0, 60, true);
                        ledges.add (ledge2);

                        Ledge ledge2i = new Ledge (0, ledges.get (ledges.size () - 1).getYPosition() - 100, 60, 60, false);
                        ledges.add (ledge2i);

                    } else {
                        Ledge ledge3 = new Ledge (260, ledges.get (ledges.size () - 1).getYPosition() - 150, 0, 60, true);
                        ledges.add (ledge3);

                        Ledge ledge3i = new Ledge (260, ledges.get (ledges.size () - 1).getYPosition() - 150, 60, 60, false);
                        ledges.add (ledge3i);
                    }
                    PolarBear pb = new PolarBear(rand.nextInt(104), ledges.get(ledges.size() - 1).getYPosition() - 60, 56, 56, 0, 104, 1, 40);
                    polarBears.add(pb);
                    pb = new PolarBear (rand.nextInt(104) + 160, ledges.get(ledges.size() - 1).getYPosition() - 60, 56, 56, 160, 264, 1, 40);
                    polarBears.add(pb);
                }
                lastObstacle = (int) ledges.get (ledges.size () - 1).getYPosition ();
                lastSectionScore = getScore ();
                break;
            // Moderate case 25's column and bear pairs plus one 1000-high wind band with a random
            // flag.
            case 15: {
                for (int i = 0; i < 15; i++) {
                    int x = 132;
                    if (i == 0) {
                        Platform platform = new Platform (x, lastObstacle - 100 + getHeightDiff () , 55, 14, rand.nextBoolean());
                        platforms.add (platform);
                    } else {
                        Platform platform = new Platform (x, platforms.get (platforms.size () - 1).getYPosition() - 75, 55, 14, rand.nextBoolean());
                        platforms.add (platform);
                    }
                    PolarBear pb = new PolarBear (rand.nextInt(70), platforms.get(platforms.size() - 1).getYPosition() - 60, 56, 56, 0, 70, 1, 40);
                    polarBears.add(pb);
                    pb = new PolarBear (rand.nextInt(70) + 194, platforms.get(platforms.size() - 1).getYPosition() - 60, 56, 56, 194, 264, 1, 40);
                    polarBears.add(pb);
                }
                Wind w = new Wind(0, lastObstacle+getHeightDiff() - 75 - 1125, 320, 1000, rand.nextBoolean(), 40);
                winds.add(w);
                lastObstacle = (int) platforms.get (platforms.size () - 1).getYPosition ();
                lastSectionScore = getScore ();
                break;
            }
            // Uncracked platforms 80 apart at x 0 to 264, upward icicles 16 above every third,
            // bears 60 above every fourth, two falling icicles removable 1200 points later, and
            // three stacked 400-high wind bands with random flags.
            case 16: {
                for (int i = 0; i < 15; i++) {
                    int x = rand.nextInt(265);
                    if (i == 0) {
                        Platform platform = new Platform (x, lastObstacle - 100 + getHeightDiff () , 55, 14, false);
                        platforms.add (platform);
                    } else {
                        Platform platform = new Platform (x, platforms.get (platforms.size () - 1).getYPosition() - 80, 55, 14, false);
                        platforms.add (platform);
                    }
                    if (i % 3 == 0) {
                        float[] verts = new float[6];
                        verts[0] = 0;
                        verts[1] = 0;
                        verts[2] = 20;
                        verts[3] = 0;
                        verts[4] = 10;
                        verts[5] = 15;
                        StationaryIcicle ic = new StationaryIcicle (verts, rand.nextInt(35) + x, platforms.get (platforms.size() - 1).getYPosition() - 16, StationaryIcicle.UPWARD);
                        stationaryIcicles.add (ic);
                    }
                    if (i % 4 == 0) {
                        PolarBear pb = new PolarBear (rand.nextInt(260), platforms.get(platforms.size() - 1).getYPosition() - 60, 56, 56, 0, 264, 1, 75);
                        polarBears.add(pb);
                    }

                }
                generateIcicles(2, 1250 - 50);
                Wind w1 = new Wind(0, lastObstacle+getHeightDiff() - 75 - 1200, 320, 400, rand.nextBoolean(), 40);
                winds.add(w1);
                Wind w2 = new Wind(0, lastObstacle+getHeightDiff() - 75 - 800, 320, 400, rand.nextBoolean(), rand.nextInt(20)+40);
                winds.add(w2);
                Wind w3 = new Wind(0, lastObstacle+getHeightDiff() - 75 - 400, 320, 400, rand.nextBoolean(), rand.nextInt(20)+40);
                winds.add(w3);
                lastObstacle = (int) platforms.get (platforms.size () - 1).getYPosition ();
                lastSectionScore = getScore ();
                break;
            }
            // Like moderate case 26 with a bear on every second row, and one falling icicle
            // removable 1200 points later.
            case 17:
                for (int i = 0; i < 15; i++) {
                    int x = rand.nextInt(265);
                    if (i == 0) {
                        Platform platform = new Platform (x, lastObstacle - 100 + getHeightDiff () , 55, 14, true);
                        platforms.add (platform);
                    } else {
                        Platform platform = new Platform (x, platforms.get (platforms.size () - 1).getYPosition() - 80, 55, 14, true);
                        platforms.add (platform);
                    }
                    if (i % 2 == 0) {
                        PolarBear pb = new PolarBear (rand.nextInt (260), platforms.get(platforms.size() - 1).getYPosition() - 60, 56, 56, 0, 264, 1, 200);
                        polarBears.add(pb);
                    }
                }
                generateIcicles(1, 1250 - 50);
                lastObstacle = (int) platforms.get (platforms.size() - 1).getYPosition ();
                lastSectionScore = getScore ();
                break;
            // Moderate case 29 with sizes from 20 to 79, a bear on every pair built with 150 as
            // its last argument, and 45 to 74 as the wind bands' last argument.
            case 18: {
                for (int i = 0; i < 15; i++) {
                    int width = rand.nextInt(60) + 20;
                    int height = rand.nextInt(60) + 20;
                    int x = rand.nextInt (gameWidth - width);
                    if (i == 0) {
                        Ledge ledge = new Ledge (x, lastObstacle + getHeightDiff () - 200, 0, height, false);
                        ledges.add (ledge);

                        Ledge ledge1 = new Ledge (x, lastObstacle + getHeightDiff () - 200, width, height, true);
                        ledges.add (ledge1);
                    } else {
                        Ledge ledge = new Ledge (x, ledges.get(ledges.size() - 1).getYPosition() - 200, 0, height, false);
                        ledges.add (ledge);
                        Ledge ledge1 = new Ledge (x, ledges.get(ledges.size() - 2).getYPosition() - 200, width, height, true);
                        ledges.add (ledge1);
                    }
                    PolarBear pb = new PolarBear(0, ledges.get(ledges.size() - 1).getYPosition() - 60, 56, 56, 0, 264, 1, 150);
                    polarBears.add(pb);
                }
                Wind wind1 = new Wind(0, lastObstacle + getHeightDiff () - 100 - 1000, 320, 1000, rand.nextBoolean(), rand.nextInt(30)+45);
                winds.add(wind1);
                Wind wind2 = new Wind(0, lastObstacle + getHeightDiff () - 100 - 2000, 320, 1000, rand.nextBoolean(), rand.nextInt(30)+45);
                winds.add(wind2);
                Wind wind3 = new Wind(0, lastObstacle + getHeightDiff () - 100 - 3000, 320, 1000, rand.nextBoolean(), rand.nextInt(30)+45);
                winds.add(wind3);

                lastObstacle = (int) ledges.get (ledges.size() - 1).getYPosition ();
                lastSectionScore = getScore ();
                break;
            }
            // Moderate case 30's posts and icicles, plus per row a bear 156 above the posts and a
            // moving platform 50 above them with false as its fifth argument.
            case 19:
                for (int j = 0; j < 15; j++) {
                    if (j == 0) {
                        Ledge ledge = new Ledge (70, lastObstacle + getHeightDiff () - 200, 0, 20, false);
                        ledges.add (ledge);

                        Ledge ledge1 = new Ledge (70, lastObstacle + getHeightDiff() - 200, 20, 20, true);
                        ledges.add (ledge1);

                        Ledge ledge2 = new Ledge (230, lastObstacle + getHeightDiff() - 200, 0, 20, false);
                        ledges.add (ledge2);

                        Ledge ledge3 = new Ledge (230, lastObstacle + getHeightDiff() - 200, 20, 20, true);
                        ledges.add (ledge3);
                    } else {
                        float y = ledges.get (ledges.size () - 1).getYPosition() - 200;
                        Ledge ledge = new Ledge (70, y, 0, 20, false);
                        ledges.add (ledge);
                        Ledge ledge1 = new Ledge (70, y , 20, 20, true);
                        ledges.add (ledge1);

                        ledge = new Ledge (230, y, 0, 20, false);
                        ledges.add (ledge);
                        ledge1 = new Ledge (230, y, 20, 20, true);
                        ledges.add (ledge1);
                    }
                    // Surround both posts with icicles
                    for (int i = 0; i < 2; i++) {
                        int x = (int) ledges.get(ledges.size() - 1 - i*2).getXPosition();
                        int yPos = (int) ledges.get(ledges.size() - 1 - i*2).getYPosition();
                        float[] verts = new float[6];
                        verts[0] = 0;
                        verts[1] = 0;
                        verts[2] = 20;
                        verts[3] = 0;
                        verts[4] = 10;
                        verts[5] = 15;
                        StationaryIcicle ic = new StationaryIcicle(verts, x, yPos + 20, StationaryIcicle.DOWNWARD);
                        stationaryIcicles.add(ic);

                        float[] verts1 = new float[6];
                        verts1[0] = 0;
                        verts1[1] = 0;
                        verts1[2] = 20;
                        verts1[3] = 0;
                        verts1[4] = 10;
                        verts1[5] = -15;
                        StationaryIcicle ic1 = new StationaryIcicle(verts1, x, yPos, StationaryIcicle.UPWARD);
                        stationaryIcicles.add(ic1);

                        verts1 = new float[6];
                        verts1[0] = 0;
                        verts1[1] = 0;
                        verts1[2] = 0;
                        verts1[3] = 20;
                        verts1[4] = 15;
                        verts1[5] = 10;
                        StationaryIcicle ic2 = new StationaryIcicle(verts1, x + 20, yPos, StationaryIcicle.RIGHT);
                        stationaryIcicles.add(ic2);

                        verts1 = new float[6];
                        verts1[0] = 0;
                        verts1[1] = 0;
                        verts1[2] = 0;
                        verts1[3] = 20;
                        verts1[4] = -15;
                        verts1[5] = 10;
                        StationaryIcicle ic3 = new StationaryIcicle(verts1, x, yPos, StationaryIcicle.LEFT);
                        stationaryIcicles.add(ic3);
                    }
                    float lastPost = ledges.get(ledges.size() - 1).getYPosition ();
                    PolarBear newBear = new PolarBear(0, lastPost - 156, 56, 56, 0, 264, 1, 75);
                    polarBears.add(newBear);
                    MovingPlatform p = new MovingPlatform(0, lastPost - 50, 55, 14, false, 125, 0, 320, 1);
                    mPlatforms.add(p);
                }
                lastObstacle = (int) ledges.get (ledges.size () - 1).getYPosition ();
                lastSectionScore = getScore ();
                break;
        }
        // Hard sections end with a fish 50 above their top, like moderate ones.
        PolarPoint p = new PolarPoint (gameWidth / 2, lastObstacle - 50, 20, rand.nextInt(3));
        polarPoints.add (p);

        nextEnd = getScore () - lastObstacle;
    }

    /**
     * A section finished at score 1200 with the score now 1350 gives 150, so its top, recorded at
     * -900, is taken to be at -750 now.
     */
    public int getHeightDiff () {
        // Score gained since the newest section was built; every generator resets lastSectionScore
        // to the current score at its end. Callers add this to y positions, so they treat one point
        // of score as one unit of downward scroll.
        return getScore () - lastSectionScore;
    }

    /**
     * Adds falling icicles at random x positions
     * @param numIcicles how many icicles to add
     * @param destroyInterval score distance after which the icicles may be removed
     */
    public void generateIcicles (int numIcicles, int destroyInterval) {
        for (int i = 0; i < numIcicles; i++) {
            // Each icicle starts at y 0 at an x from 0 to 299, so its 20-wide triangle stays
            // inside 320. Its hang time is 0 to 0.5 and its fourth argument is fixed at 1.5.
            // destroyAt is the current score plus the interval, checked only by endless removal in
            // updateFallingIcicles.
            int x = rand.nextInt (gameWidth - 20);
            float timeHanging = rand.nextFloat () * 0.5f;
            float[] vertices = {0, 0, 20, 0, 10, 44};
            FallingIcicle icicle = new FallingIcicle (vertices, x, 0, 1.5f, timeHanging, getScore() + destroyInterval);
            icicles.add (icicle);
        }
    }

    public void generateVariation () {
        // Below score 1200 every section is easy, and below 3000 every one is moderate. From 3000
        // on, moderateChance drops by 1 per 18 points down to a floor of 100: at 3600 it is 650,
        // so rolls 0 to 650 give moderate, 997 to 999 a fish market and the rest hard. The floor
        // is reached at 13500.
        if (getScore () < 1200) {
            generateEasy ();
        } else if (getScore () < 3000) {
            generateModerate ();
        } else {
            int moderateChance = Math.max (850 - (getScore () / 18), 100);
            int chance = rand.nextInt (1000);
            if (chance >= 997) {
                generateFishMarket ();
            } else if (chance <= moderateChance) {
                generateModerate ();
            } else {
                generateHard ();
            }
        }
    }

    /**
     * Rows of cracked platforms with a fish above each one.
     */
    public void generateFishMarket () {
        thisDiff = nextDiff;
        nextDiff = MODERATE_POINTS;
        nextStart = getScore () - lastObstacle - getHeightDiff () + 144;
        // Eight rows of five cracked platforms 100 apart at the x positions of hard case 1, each
        // with a fish 20 above it near its centre; each row's y comes from the x 265 platform. The
        // section queues the moderate band and adds neither falling icicles nor a closing fish.
        for (int i = 0; i < 8; i++) {
            if (i == 0) {
                Platform platform = new Platform (0, lastObstacle - 100 + getHeightDiff (), 55, 14, true);
                platforms.add (platform);
                PolarPoint p1 = new PolarPoint (12 + 15, lastObstacle - 100 + getHeightDiff () - 9 - 11, 20, rand.nextInt(3));
                polarPoints.add (p1);
                Platform platform1 = new Platform (65, lastObstacle - 100 + getHeightDiff (), 55, 14, true);
                platforms.add (platform1);
                PolarPoint p11 = new PolarPoint (65+27, lastObstacle - 100 + getHeightDiff () - 9 - 11, 20, rand.nextInt(3));
                polarPoints.add (p11);
                Platform platform2 = new Platform (132, lastObstacle - 100 + getHeightDiff (), 55, 14, true);
                platforms.add (platform2);
                PolarPoint p12 = new PolarPoint (132+28, lastObstacle - 100 + getHeightDiff() - 9 - 11, 20, rand.nextInt(3));
                polarPoints.add (p12);
                Platform platform3 = new Platform (198, lastObstacle - 100 + getHeightDiff (), 55, 14, true);
                platforms.add (platform3);
                PolarPoint p13 = new PolarPoint (198+29, lastObstacle - 100 + getHeightDiff() - 9 - 11, 20, rand.nextInt(3));
                polarPoints.add (p13);
                Platform platform4 = new Platform (265, lastObstacle - 100 + getHeightDiff (), 55, 14, true);
                platforms.add (platform4);
                PolarPoint p14 = new PolarPoint (265+28, lastObstacle - 100 + getHeightDiff() - 9 - 11, 20, rand.nextInt(3));
                polarPoints.add (p14);
            } else {
                float height = platforms.get (platforms.size () - 1).getYPosition () - 100;
                Platform platform = new Platform (0, height, 55, 14, true);
                platforms.add (platform);
                PolarPoint p1 = new PolarPoint (12 + 15, (int)height - 9 - 11, 20, rand.nextInt(3));
                polarPoints.add (p1);
                Platform platform1 = new Platform (65, height, 55, 14, true);
                platforms.add (platform1);
                PolarPoint p11 = new PolarPoint (65+27, (int)height - 9 - 11, 20, rand.nextInt(3));
                polarPoints.add (p11);
                Platform platform2 = new Platform (132, height, 55, 14, true);
                platforms.add (platform2);
                PolarPoint p12 = new PolarPoint (132+28, (int)height - 9 - 11, 20, rand.nextInt(3));
                polarPoints.add (p12);
                Platform platform3 = new Platform (198, height, 55, 14, true);
                platforms.add (platform3);
                PolarPoint p13 = new PolarPoint (198+29, (int)height - 9 - 11, 20, rand.nextInt(3));
                polarPoints.add (p13);
                Platform platform4 = new Platform (265, height, 55, 14, true);
                platforms.add (platform4);
                PolarPoint p14 = new PolarPoint (265+28, (int)height - 9 - 11, 20, rand.nextInt(3));
                polarPoints.add (p14);
            }
        }

        lastObstacle = (int) platforms.get (platforms.size () - 1).getYPosition ();
        lastSectionScore = getScore ();
        nextEnd = getScore () - lastObstacle;
    }

    public void generateHardest() {

    }

    public ArrayList<MovingPlatform> getMPlatforms(){
        return mPlatforms;
    }

    public void increaseHops(int extraHops) {
        // Hop-based levels get the extra hops; any other level, endless mode included, gets extra
        // seconds. minLeft grows by the same amount either way.
        if(isHopsBased())
            this.hopsLeft += extraHops;
        else
            this.seconds += extraHops;
        this.minLeft += extraHops;
    }

}
