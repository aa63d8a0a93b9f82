// Stand-in for Google Play billing: no store is reached. Every purchase flow answers unpaid
// unless a test has called answerNextPurchasePaid() first; consumeAsync consumes only purchases
// that this helper issued and has not consumed yet.
package com.ixrirex.iab;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Every call answers through its listener before it returns, and the Activity, request code and
 * extra data are ignored, unlike Play billing, which opens its purchase screen and reports only
 * once the activity result comes back.
 */
public class IabHelper {
    static final int RESPONSE_OK = 0;
    static final int RESPONSE_USER_CANCELED = 1;
    static final int RESPONSE_ITEM_NOT_OWNED = 8;

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    private final List<Purchase> unconsumed = new ArrayList<Purchase>();
    private boolean nextPurchasePaid;

    public IabHelper(Context context) {
    }

    /** Only a test calls this: the next purchase flow then answers paid. */
    public void answerNextPurchasePaid() {
        nextPurchasePaid = true;
    }

    /** Flows here finish before they return, so no operation is left pending to end. */
    public void flagEndAsync() {
    }

    public void launchPurchaseFlow(Activity act, String sku, int requestCode,
                                   OnIabPurchaseFinishedListener listener, String extraData) {
        if (!nextPurchasePaid) {
            listener.onIabPurchaseFinished(new IabResult(RESPONSE_USER_CANCELED, "Purchase of " + sku + " not paid"), null);
            return;
        }
        nextPurchasePaid = false;
        Purchase purchase = new Purchase(sku);
        unconsumed.add(purchase);
        listener.onIabPurchaseFinished(new IabResult(RESPONSE_OK, "Purchase of " + sku + " paid"), purchase);
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        if (unconsumed.remove(purchase)) {
            listener.onConsumeFinished(purchase, new IabResult(RESPONSE_OK, "Consumed " + purchase.getSku()));
        } else {
            listener.onConsumeFinished(purchase, new IabResult(RESPONSE_ITEM_NOT_OWNED, "Not owned: " + purchase.getSku()));
        }
    }
}
