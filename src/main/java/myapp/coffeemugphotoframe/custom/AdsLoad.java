/*
 * Puts Audience Network ads into a screen's layout through two static calls: a 50-high banner into
 * banner_container and a 100-high native banner into native_banner_container. Each builds the ad
 * with a placement id from string resources, attaches a listener and starts the load. The view is
 * added only in onAdLoaded, so a failed load just logs and leaves the container empty. The calling
 * activity's layout needs the matching container, because it is looked up before the ad is made.
 */
package myapp.coffeemugphotoframe.custom;

import android.app.Activity;
import android.util.Log;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

import myapp.coffeemugphotoframe.R;

/**
 * Loads an Audience Network ad into the ad container of a screen. The container stays empty
 * unless an ad loads.
 */
public class AdsLoad {
    private static final String TAG = "AdsLoad";

    /** A banner into banner_container. */
    public static void loadBannerAdsFB(Activity activity) {
        // Captured by the listener, which adds the ad view once loading finishes.
        final LinearLayout container = activity.findViewById(R.id.banner_container);
        final AdView adView = new AdView(activity, activity.getString(R.string.banner_ad), AdSize.BANNER_HEIGHT_50);
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "banner: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Each call builds and adds a new view, so two calls on one screen that both load
                // leave two banners in the container.
                container.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        adView.loadAd();
    }

    /** A native banner into native_banner_container. */
    public static void loadNavtiveBannerAdsFB(final Activity activity) {
        final LinearLayout container = activity.findViewById(R.id.native_banner_container);
        final NativeBannerAd nativeBannerAd = new NativeBannerAd(activity, activity.getString(R.string.native_banner_ad));
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "native banner: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The native banner's view is built from the loaded ad, so it can only be made in
                // this callback.
                container.addView(NativeBannerAdView.render(activity, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100));
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        nativeBannerAd.loadAd();
    }
}
