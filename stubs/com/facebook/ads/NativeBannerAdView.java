/*
 * Stand-in for the Audience Network SDK (com.facebook.ads), an ad service that no registry here
 * serves. It has the members this app calls and no ads: every load reports an error to its
 * listener afterwards, on the main thread.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeBannerAdView {
    public enum Type {
        HEIGHT_100
    }

    /** Builds the view of a loaded ad; no ad loads in this stand-in. */
    public static View render(Context context, NativeBannerAd ad, Type type) {
        throw new IllegalStateException("The ad stand-in loads no ad to render");
    }
}
