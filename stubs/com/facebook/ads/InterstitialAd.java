/*
 * Stand-in for the Audience Network SDK (com.facebook.ads), an ad service that no registry here
 * serves. It has the members this app calls and no ads: every load reports an error to its
 * listener afterwards, on the main thread.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private final NoFill noFill;

    public InterstitialAd(Context context, String placementId) {
        noFill = new NoFill(this, placementId);
    }

    public void setAdListener(InterstitialAdListener listener) {
        noFill.listener = listener;
    }

    public void loadAd() {
        noFill.load();
    }

    /** Drops the listener, so that a report still on its way reaches no one. */
    public void destroy() {
        noFill.listener = null;
    }

    /** No ad ever loads here. */
    public boolean isAdLoaded() {
        return false;
    }

    /** Shows the loaded ad; with none loaded there is nothing to show. */
    public boolean show() {
        return false;
    }
}
