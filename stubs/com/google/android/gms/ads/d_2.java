/*
 * Stand-in for AdMob's AdSize constants under the shortened name d_2: e is MEDIUM_RECTANGLE
 * (PlaceAdapter).
 */
package com.google.android.gms.ads;

public final class d_2 {

    private d_2() {
    }

    public static final AdSize e = AdSize.MEDIUM_RECTANGLE;
}
