/* Stand-in for Google Play services maps: b_2, the short name of CameraUpdateFactory (newLatLngBounds, newCameraPosition). */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public final class b_2 {
    private b_2() {
    }

    /** newLatLngBounds(bounds, width, height, padding) */
    public static CameraUpdate a(LatLngBounds bounds, int width, int height, int padding) {
        return CameraUpdate.fit(bounds, width, height, padding);
    }

    /** newCameraPosition */
    public static CameraUpdate a(CameraPosition position) {
        return new CameraUpdate(null, null, position);
    }
}
