// Stand-in for AppLovin MAX's com.applovin.mediation.ads.MaxAdView: a plain, empty FrameLayout for
// layouts (ad unit id from the maxads:adUnitId attribute). A load finds no ad and reports no fill to
// the listener on the main thread after the request time.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class MaxAdView extends FrameLayout {
    private static final String NAMESPACE = "http://schemas.applovin.com/android/1.0";

    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        adUnitId = attrs != null ? attrs.getAttributeValue(NAMESPACE, "adUnitId") : null;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (listener != null) {
                listener.onAdLoadFailed(adUnitId, MaxError.NO_FILL);
            }
        }, MaxInterstitialAd.REQUEST_MILLIS);
    }

    /** Nothing to refresh: no ad is ever shown. */
    public void startAutoRefresh() {
    }
}
