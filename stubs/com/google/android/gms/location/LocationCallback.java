/* Stand-in for Google Play services location: LocationCallback, which receives the fused client's fixes. */
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
