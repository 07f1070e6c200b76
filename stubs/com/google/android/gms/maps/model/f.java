/* Stand-in for Google Play services maps: f, the short name of the Gap pattern item (length in pixels). */
package com.google.android.gms.maps.model;

public final class f {
    public final float length;

    public f(float length) {
        this.length = length;
    }
}
