/*
 * Checks makePurchase against GameSettings: each test sets currency and lives, buys, and checks
 * both the returned boolean and what the purchase changed. HeadlessGdx.start empties the
 * preferences before each test. Each test therefore starts from the defaults, such as 5 maximum
 * lives, and sees only its own spending.
 */
package com.ixrirex.polarhop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixrirex.polarhop.PHHelpers.GameSettings;

import org.junit.Before;
import org.junit.Test;

/**
 * Purchases as the store's Yes button makes them: makePurchase(price, name, increment) with the
 * names, prices and increments that Screens/Store passes.
 */
public class AndroidParseStoreTest {
    private AndroidParse parse;

    @Before
    public void setUp() {
        HeadlessGdx.start();
        parse = new AndroidParse();
    }

    @Test
    public void tooFewPointsBuyNothing() {
        GameSettings.setCurrency(14999);
        GameSettings.setLivesLeft(3);
        // 14999 is one short of the 15000 price, so all three kinds fail: an accessory, a full
        // refill and a maximum-lives raise.
        assertFalse(parse.makePurchase(15000, "Headphones", -1));
        assertFalse(parse.makePurchase(15000, "Refresh All Lives", -1));
        assertFalse(parse.makePurchase(15000, "+1 Maximum Lives", 1));
        assertEquals(14999, GameSettings.getCurrency());
        assertFalse(GameSettings.isAccessoryUnlocked("Headphones"));
        assertEquals(3, GameSettings.getLivesLeft());
        // The maximum stays at the default 5 left by the emptied preferences.
        assertEquals(5, GameSettings.getMaxLives());
    }

    @Test
    public void charactersAndAccessoriesArePaidAndOwned() {
        GameSettings.setCurrency(60000 + 3500);
        assertTrue(parse.makePurchase(60000, "Flower Polly", -1));
        assertTrue(GameSettings.getFlowerPolly());
        // The balance exactly covers both items, 63500 to 3500 to 0, so the full price is taken
        // and nothing more.
        assertEquals(3500, GameSettings.getCurrency());
        assertTrue(parse.makePurchase(3500, "Top Hat", -1));
        assertTrue(GameSettings.isAccessoryUnlocked("Top Hat"));
        assertEquals(0, GameSettings.getCurrency());
    }

    @Test
    public void livesArePaidUpToTheMaximum() {
        GameSettings.setCurrency(100000);
        GameSettings.setLivesLeft(3);
        // Sets the life timer to now, as it would be while lives sit below the maximum.
        GameSettings.setLifeCurrentTime();

        assertTrue(parse.makePurchase(3750, "Refresh Life", -1));
        assertEquals(4, GameSettings.getLivesLeft());
        assertTrue(parse.makePurchase(3750, "Refresh Life", -1));
        assertEquals(5, GameSettings.getLivesLeft());
        // At full (the store hides the button then) one more still stops at the maximum.
        assertTrue(parse.makePurchase(3750, "Refresh Life", -1));
        // The lives cap at 5, yet the closing total counts three 3750 charges, so this purchase is
        // still paid for.
        assertEquals(5, GameSettings.getLivesLeft());

        GameSettings.setLivesLeft(1);
        GameSettings.setLifeCurrentTime();
        assertTrue(parse.makePurchase(15000, "Refresh All Lives", -1));
        assertEquals(5, GameSettings.getLivesLeft());
        // -1 is the stopped-timer mark once the lives are full.
        assertEquals(-1, GameSettings.getNextLifeMinute());

        // The price grows with each extra life: 15,000 then 30,000.
        assertTrue(parse.makePurchase(15000, "+1 Maximum Lives", 1));
        assertEquals(6, GameSettings.getMaxLives());
        // Raising the maximum also adds a life, taking both counts from 5 to 6.
        assertEquals(6, GameSettings.getLivesLeft());
        GameSettings.setLivesLeft(2);
        GameSettings.setLifeCurrentTime();
        assertTrue(parse.makePurchase(30000, "+1 Maximum Lives", 1));
        assertEquals(7, GameSettings.getMaxLives());
        // From 2 lives the raise gives 3: it adds one life rather than refilling.
        assertEquals(3, GameSettings.getLivesLeft());

        // 100000 - 11250 - 15000 - 15000 - 30000 = 28750 left.
        assertEquals(100000 - 3 * 3750 - 15000 - 15000 - 30000, GameSettings.getCurrency());
    }
}
