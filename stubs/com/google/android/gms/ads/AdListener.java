/*
 * Stand-in for AdMob's AdListener. The code overrides both the real names and the shortened ones
 * (a() = onAdLoaded, a(int) = onAdFailedToLoad, c() = onAdClosed), so each callback exists under
 * both: the stand-ins call the real name, whose default body passes on to the shortened one.
 * Since no ad ever fills, only onAdFailedToLoad(ERROR_CODE_NO_FILL) is ever called.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public AdListener() {
    }

    public void onAdFailedToLoad(int errorCode) {
        a(errorCode);
    }

    public void onAdClosed() {
        c();
    }

    /** onAdLoaded */
    public void a() {
    }

    /** onAdFailedToLoad */
    public void a(int errorCode) {
    }

    /** onAdClosed */
    public void c() {
    }
}
