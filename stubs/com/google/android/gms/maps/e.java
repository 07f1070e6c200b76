/* Stand-in for Google Play services maps: e, the short name of OnMapReadyCallback (onMapReady = a). */
package com.google.android.gms.maps;

public interface e {
    void a(c_2 googleMap);
}
