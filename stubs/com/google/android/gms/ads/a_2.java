/*
 * Stand-in for AdMob's AdListener under its shortened name a_2 (SplashActivity).
 */
package com.google.android.gms.ads;

public abstract class a_2 extends AdListener {

    public a_2() {
    }
}
