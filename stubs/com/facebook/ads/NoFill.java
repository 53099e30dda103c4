/*
 * Stand-in for the Audience Network SDK (com.facebook.ads), an ad service that no registry here
 * serves. It has the members this app calls and no ads: every load reports an error to its
 * listener afterwards, on the main thread.
 */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** What every ad of this stand-in does on loadAd: report "no fill" to the listener set by then. */
final class NoFill implements Runnable {
    private final Ad ad;
    private final String placementId;
    AdListener listener;

    NoFill(Ad ad, String placementId) {
        this.ad = ad;
        this.placementId = placementId;
    }

    /** Posts the report, so that a listener set right after loadAd still gets it. */
    void load() {
        new Handler(Looper.getMainLooper()).post(this);
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onError(ad, new AdError("No fill for placement " + placementId));
        }
    }
}
