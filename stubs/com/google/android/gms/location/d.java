/* Stand-in for Google Play services location: d, the short name of LocationCallback (onLocationResult = a). */
package com.google.android.gms.location;

public abstract class d extends LocationCallback {
    /** onLocationResult */
    public void a(LocationResult result) {
    }

    @Override
    public final void onLocationResult(LocationResult result) {
        a(result);
    }
}
