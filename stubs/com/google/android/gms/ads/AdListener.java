/*
 * Stand-in for AdMob's AdListener. Since no ad ever fills, only onAdFailedToLoad(ERROR_CODE_NO_FILL)
 * is ever called.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public AdListener() {
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
