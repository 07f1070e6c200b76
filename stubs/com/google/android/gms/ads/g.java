/*
 * Stand-in for AdMob's InterstitialAd under its shortened name g: the same ad, with the shortened
 * setter and load names a(String) = setAdUnitId, a(request) = loadAd, a(listener) = setAdListener.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class g extends InterstitialAd {

    public g(Context context) {
        super(context);
    }

    public void a(String adUnitId) {
        setAdUnitId(adUnitId);
    }

    public void a(AdRequest request) {
        loadAd(request);
    }

    public void a(AdListener listener) {
        setAdListener(listener);
    }
}
