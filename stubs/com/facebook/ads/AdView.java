/*
 * Stand-in for the Audience Network SDK (com.facebook.ads), an ad service that no registry here
 * serves. It has the members this app calls and no ads: every load reports an error to its
 * listener afterwards, on the main thread.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/** A banner: the view that shows the ad once it has loaded. */
public class AdView extends LinearLayout implements Ad {
    private final NoFill noFill;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        noFill = new NoFill(this, placementId);
    }

    public void setAdListener(AdListener listener) {
        noFill.listener = listener;
    }

    public void loadAd() {
        noFill.load();
    }
}
