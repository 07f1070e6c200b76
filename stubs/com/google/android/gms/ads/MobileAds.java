/*
 * Stand-in for AdMob's MobileAds (Google Mobile Ads SDK). There is no ad server to set up, so
 * initialising does nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode) {
    }
}
