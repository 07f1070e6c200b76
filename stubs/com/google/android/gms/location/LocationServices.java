/*
 * Stand-in for Google Play services location: LocationServices (getFusedLocationProviderClient = b,
 * getSettingsClient = a). Its subclass f is the short name.
 */
package com.google.android.gms.location;

import android.app.Activity;

public class LocationServices {
    LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new b(activity);
    }

    /** getFusedLocationProviderClient; the client is a b, so it also serves the short name. */
    public static b b(Activity activity) {
        return new b(activity);
    }

    /** getSettingsClient */
    public static SettingsClient a(Activity activity) {
        return new SettingsClient(activity);
    }
}
