/*
 * Stand-in for StartApp's StartAppAd. It never shows a splash or an automatic interstitial, so
 * turning them off does nothing.
 */
package com.startapp.android.publish.adsCommon;

public class StartAppAd {

    private StartAppAd() {
    }

    public static void disableSplash() {
    }

    public static void disableAutoInterstitial() {
    }
}
