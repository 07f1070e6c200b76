/* Stand-in for Google Play services location: f, the short name of LocationServices (its statics a and b). */
package com.google.android.gms.location;

public final class f extends LocationServices {
    private f() {
    }
}
