/*
 * Stand-in for Facebook Audience Network's InterstitialAd under its shortened name i:
 * a() = loadAd, a(l) = setAdListener, b() = isAdInvalidated, d() = isAdLoaded, e() = show.
 */
package com.facebook.ads;

import android.content.Context;

public class i extends InterstitialAd {

    public i(Context context, String placementId) {
        super(context, placementId);
    }

    public void a() {
        loadAd();
    }

    /** setAdListener, with the listener's shortened names mapped onto the real ones. */
    public void a(final l listener) {
        if (listener == null) {
            setAdListener(null);
            return;
        }
        setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                listener.d(ad);
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                listener.e(ad);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                listener.a(ad, adError);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                listener.a(ad);
            }

            @Override
            public void onAdClicked(Ad ad) {
                listener.b(ad);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                listener.c(ad);
            }
        });
    }

    public boolean b() {
        return isAdInvalidated();
    }

    public boolean d() {
        return isAdLoaded();
    }

    public boolean e() {
        return show();
    }
}
