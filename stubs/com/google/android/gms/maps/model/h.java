/* Stand-in for Google Play services maps: h, the short name of MarkerOptions (position a(LatLng), title a(String)). */
package com.google.android.gms.maps.model;

public class h extends MarkerOptions {
    /** position */
    public h a(LatLng position) {
        position(position);
        return this;
    }

    /** title */
    @Override
    public h a(String title) {
        super.a(title);
        return this;
    }
}
