/* Stand-in for Google Play services maps: e, the short name of the Dot pattern item. */
package com.google.android.gms.maps.model;

public final class e {
}
