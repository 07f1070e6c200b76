/* Stand-in for Google Play services location: b, the short name of FusedLocationProviderClient. */
package com.google.android.gms.location;

import android.content.Context;
import android.os.Looper;

public class b extends FusedLocationProviderClient {
    b(Context context) {
        super(context);
    }

    /** removeLocationUpdates */
    public void a(d callback) {
        removeLocationUpdates(callback);
    }

    /** requestLocationUpdates */
    public void a(LocationRequest request, d callback, Looper looper) {
        requestLocationUpdates(request, callback, looper);
    }
}
