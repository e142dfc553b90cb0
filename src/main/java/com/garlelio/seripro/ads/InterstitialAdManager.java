/*
 * Holds one AppLovin MAX interstitial ad in static state and keeps reloading it.
 * loadInterstitialAd creates the ad for an Activity and attaches a listener. That listener reloads
 * after a hide or a display failure and retries failed loads with growing delays; the method then
 * requests the first load. Callers get the ad later through getInterstitialAd, and each call to
 * loadInterstitialAd replaces the stored ad and its listener.
 */
package com.garlelio.seripro.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.garlelio.seripro.utils.AppLog;

import java.util.concurrent.TimeUnit;

public class InterstitialAdManager {

    private static InterstitialAdManager instance;
    private static MaxInterstitialAd interstitialAd;
    /**
     * Counts consecutive load failures; a successful load resets it to 0.
     */
    private static int retryCount;

    public static void loadInterstitialAd(Context context) {
        // The context is cast, so it must be an Activity or this throws ClassCastException.
        interstitialAd = new MaxInterstitialAd("YOUR_MAX_AD_UNIT_ID", (Activity) context);
        interstitialAd.setListener(new MaxAdListener() {

            @Override
            public void onAdLoaded(MaxAd maxAd) {
                AppLog.logDebug("ApplovinMaxAdListener", "Interstitial ad loaded.");
                retryCount = 0;
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError maxError) {
                AppLog.logDebug("ApplovinMaxAdListener", "Interstitial ad failed.");
                retryCount++;
                // Load the next ad after an exponential delay
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryCount)));
                // A Handler built with no arguments posts to the calling thread's Looper, so this
                // callback needs a thread that has one.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Reads the static field when it runs, so it reloads whichever ad is
                        // stored at that moment.
                        interstitialAd.loadAd();
                    }
                }, delayMillis);
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
                AppLog.logDebug("ApplovinMaxAdListener", "Interstitial ad displayed.");
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {
                AppLog.logDebug("ApplovinMaxAdListener", "Interstitial ad clicked.");
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                AppLog.logDebug("ApplovinMaxAdListener", "Interstitial ad Hidden.");
                // Load the next ad immediately after an ad is dismissed
                interstitialAd.loadAd();
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                AppLog.logDebug("ApplovinMaxAdListener", "Interstitial ad failed.");
                // Load the next ad immediately after an ad fails to open
                interstitialAd.loadAd();
            }

        });
        // Starts the first load; the listener above drives the reloads after it.
        interstitialAd.loadAd();
    }

    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            // Created on the first call; the same object is returned afterwards.
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    public static MaxInterstitialAd getInterstitialAd() {
        // Null until loadInterstitialAd runs, and the ad may not have finished loading yet.
        return interstitialAd;
    }
}
