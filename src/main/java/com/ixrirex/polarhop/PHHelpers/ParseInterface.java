/*
 * Declares what the game needs from an online back end: loading and syncing game state, login
 * state and logout, overall and daily high-score lists, score submission and sharing, and a
 * currency balance with purchases. The behaviour comes from whichever class implements it.
 */
package com.ixrirex.polarhop.PHHelpers;

import java.util.ArrayList;

public interface ParseInterface {
    public void loadGame();

    public void syncGame();

    public String getUsername();

    public ArrayList<String> getHighScores();

    public boolean isLoggedIn();

    public void updateHighScores();

    public void submitScore(String name, int score);

    public void share(int level, int score);

    public ArrayList<String> getHighScoresDay();

    public int getCurrency();

    public void updateCurrency(int currency);

    public boolean makePurchase(int price, String item, int currency);

    public void buy(String s, int amount);

    public void logout();
}
