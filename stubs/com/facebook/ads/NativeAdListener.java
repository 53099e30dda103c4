/*
 * Stand-in for the Audience Network SDK (com.facebook.ads), an ad service that no registry here
 * serves. It has the members this app calls and no ads: every load reports an error to its
 * listener afterwards, on the main thread.
 */
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
