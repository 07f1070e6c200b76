/*
 * Stand-in for Google Play services common: e, the short name of GoogleApiAvailability
 * (getInstance = static a(), makeGooglePlayServicesAvailable = a(Activity)).
 */
package com.google.android.gms.common;

import android.app.Activity;

public final class e extends GoogleApiAvailability {
    private static final e INSTANCE = new e();

    private e() {
    }

    /** getInstance */
    public static e a() {
        return INSTANCE;
    }

    /** makeGooglePlayServicesAvailable */
    public void a(Activity activity) {
        makeGooglePlayServicesAvailable(activity);
    }
}
