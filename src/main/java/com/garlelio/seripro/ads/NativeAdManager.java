/*
 * Holds a single native ad from the com.facebook.ads SDK in static state. loadNativeAd creates the
 * ad, builds a listener that only logs each event, and starts the load. getNativeAd returns
 * whichever ad was created last, whether or not its load has finished.
 */
package com.garlelio.seripro.ads;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

public class NativeAdManager {

    private static NativeAdManager instance;
    /**
     * Replaced on every loadNativeAd call; null until the first call.
     */
    private static NativeAd nativeAd;

    public static void loadNativeAd(Context context) {
        final String TAG = "FacebookFullScreenAd";

        // Create a Native Ad instance.
        nativeAd = new NativeAd(context, "YOUR_FB_PLACEMENT_ID");

        // Every callback only writes a log line, so callers learn nothing of load success or
        // failure.
        NativeAdListener nativeAdListener = new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e(TAG, "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                Log.d(TAG, "Native ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d(TAG, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d(TAG, "Native ad impression logged!");
            }
        };


        // Request an ad
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }

    public static NativeAdManager getInstance() {
        if (instance == null) {
            // Created on the first call; the same object is returned afterwards.
            instance = new NativeAdManager();
        }
        return instance;
    }

    public static NativeAd getNativeAd() {
        return nativeAd;
    }
}
