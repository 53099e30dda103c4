/*
 * Stand-in for the Audience Network SDK (com.facebook.ads), an ad service that no registry here
 * serves. It has the members this app calls and no ads: every load reports an error to its
 * listener afterwards, on the main thread.
 */
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd implements Ad {
    private final NoFill noFill;

    public NativeBannerAd(Context context, String placementId) {
        noFill = new NoFill(this, placementId);
    }

    public void setAdListener(NativeAdListener listener) {
        noFill.listener = listener;
    }

    public void loadAd() {
        noFill.load();
    }
}
