/* Stand-in for Google Play services location: h, the short name of LocationSettingsResponse. */
package com.google.android.gms.location;

public final class h extends LocationSettingsResponse {
    h() {
    }
}
