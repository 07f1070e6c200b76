/*
 * Stand-in for AdMob's AdListener under its shortened name a (SpeedometerActivity).
 */
package com.google.android.gms.ads;

public abstract class a extends AdListener {

    public a() {
    }
}
