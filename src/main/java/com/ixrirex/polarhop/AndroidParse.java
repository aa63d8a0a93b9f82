/*
 * Implements the game's backend interface for Android, and most of its methods are empty or return
 * fixed values. The real work is in-app buying and spending. buy starts a store purchase through
 * the activity's helper, consumes the returned purchase if its SKU matches, and only then adds the
 * points to GameSettings. makePurchase spends points already held in GameSettings. getData returns
 * the raw bytes of the local levelStats.json file. Both score lists come from one static list.
 */
package com.ixrirex.polarhop;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.ixrirex.iab.IabHelper;
import com.ixrirex.iab.IabResult;
import com.ixrirex.iab.Purchase;
import com.ixrirex.polarhop.PHHelpers.Assets;
import com.ixrirex.polarhop.PHHelpers.ConflictResolver;
import com.ixrirex.polarhop.PHHelpers.GameSettings;
import com.ixrirex.polarhop.PHHelpers.ParseInterface;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

public class AndroidParse implements ParseInterface {
	final String topScores = "top_scores";
	final String topScoresWeek = "top_scores_week";

	ConflictResolver cR;
	MainActivity activity;

	public AndroidParse(){
	}

	public AndroidParse(MainActivity act) {
		this.activity = act;
	}

	@Override
	public void submitScore(String user, int score) {
	}

	/**
	 * Sizes the array by available() and reads the file once. On an IOException it logs and
	 * returns whatever bytes holds, which is null if the failure came before the array was made.
	 */
	public byte[] getData() {
		byte[] bytes = null;
		try{
			FileHandle file = Gdx.files.local("levelStats.json");
			InputStream instream = new FileInputStream(file.file());
			bytes = new byte[instream.available()];
			instream.read(bytes);
			instream.close();

		}catch(IOException e){
			Log.d("Doesn't work", "Doesn't work");
		}
		return bytes;
	}

	@Override
	public void syncGame() {

	}

	@Override
	public void loadGame() {
	}

	@Override
	public boolean isLoggedIn() {
		return false;
	}

	@Override
	public void logout() {

	}

	@Override
	public String getUsername() {
		return "";
	}

	@Override
	public void share(int score, int level) {

	}

	@Override
	public void buy(final String SKU, final int polarPoints) {
		if (activity.mHelper != null) {
			activity.mHelper.flagEndAsync();
		}

		// Lowercasing with Locale.ENGLISH keeps the id the same on every device locale. The
		// lowercased id is both launched and compared at the match check, while the caller's SKU
		// is only logged.
		final String newSKU = SKU.toLowerCase(Locale.ENGLISH);
		activity.mHelper.launchPurchaseFlow(activity, newSKU, 10002,
				new IabHelper.OnIabPurchaseFinishedListener() {
					@Override
					public void onIabPurchaseFinished(IabResult result,
							Purchase purchase) {
						if (result.isFailure()) {
							// Handle error
							Log.d("test", "Error purchasing: " + result);
							return;
						} else {
							Log.d("test", "Item purchased: " + result);
							Log.d("test", purchase.getSku()+" "+SKU);
							// Only a purchase whose SKU equals the launched id is consumed and
							// credited. Any other result is logged and left unconsumed.
							if (purchase.getSku().equals(newSKU)) {
								activity.mHelper.consumeAsync(purchase,
										new IabHelper.OnConsumeFinishedListener() {
											@Override
											public void onConsumeFinished(
													Purchase purchase,
													IabResult result) {

												// Points are granted inside the consume callback, so
												// a failed consume leaves the currency unchanged.
												if (result.isSuccess()) {
													// successfully consumed, so
													// we apply the effects of
													// the item in our
													// game world's logic, which
													// in our case means filling
													// the polar points

													Log.d("test", "Consumes properly: "+polarPoints+" added.");
													updateCurrency(polarPoints);

												} else {
													Log.d("test", "Error consuming: "
															+ result);
												}
											}
										});
							}
						}
					}
				}, "bGoa+V7g/yqDXvKRqq+JTFn4uQZbPiQJo4pf9RzJ");

	}

	@Override
	public void updateCurrency(int increment) {
		GameSettings.incrementCurrency(increment);
	}

	@Override
	public int getCurrency() {
		return GameSettings.getCurrency();
	}

	@Override
	public void updateHighScores() {

	}
	/**
	 * This list is static, so every instance shares it. Both high-score getters return the same
	 * list, and nothing here fills it.
	 */
	static ArrayList<String> scores = new ArrayList<String>();
	@Override
	public ArrayList<String> getHighScores() {
		return scores;
	}
	@Override
	public ArrayList<String> getHighScoresDay() {
		return scores;
	}

	@Override
	public boolean makePurchase(int amount, String purchase, int incrementAmount) {
		// Deducts the price only when the balance covers it, e.g. 50 held and 30 asked leaves 20.
		// Otherwise it returns false with nothing changed.
		if (this.getCurrency() >= amount) {
			GameSettings.incrementCurrency(amount * -1);
			// An incrementAmount of -1 means a named item, 1 means one extra life, and any other
			// value only takes the price.
			if (incrementAmount == -1) {
				if ("Refresh Life".equals(purchase)) {
					// Adds one life but never goes past the max; with 3 of 3 lives the count stays
					// 3.
					GameSettings.setLivesLeft(Math.min(GameSettings.getMaxLives(), GameSettings.getLivesLeft() + 1));
				} else if ("Refresh All Lives".equals(purchase)) {
					GameSettings.setLivesLeft(GameSettings.getMaxLives());
				} else {
					GameSettings.setPurchaseTrue(purchase, true);
				}
			} else if (incrementAmount == 1) {
				GameSettings.putExtraLives(1);
				GameSettings.putLivesLeft(1);
			}
			if (GameSettings.getSound())
				Assets.cashRegister.play();
			return true;
		}
		return false;
	}

}
