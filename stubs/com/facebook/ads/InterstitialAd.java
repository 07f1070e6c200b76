/*
 * Stand-in for Facebook Audience Network's InterstitialAd. It is never loaded: each load reports
 * onError(this, AdError.NO_FILL) to the listener set at delivery time (posted to the main looper,
 * so a listener set just after loadAd hears it); isAdLoaded() stays false and show() shows
 * nothing.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

    private final String placementId;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                InterstitialAdListener current = listener;
                if (current != null) {
                    current.onError(InterstitialAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return false;
    }

    /** True while there is no valid loaded ad, which is always. */
    public boolean isAdInvalidated() {
        return !isAdLoaded();
    }

    /** Shows nothing and answers false: there is never a loaded ad. */
    public boolean show() {
        return false;
    }
}
