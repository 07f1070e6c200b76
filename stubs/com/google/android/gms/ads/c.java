/*
 * Stand-in for AdMob's AdRequest under its shortened name c, with its builder as c.a and the
 * builder's build() as a() (SpeedometerActivity).
 */
package com.google.android.gms.ads;

public class c extends AdRequest {

    c() {
    }

    /** AdRequest.Builder. */
    public static final class a {
        public a() {
        }

        /** build() */
        public c a() {
            return new c();
        }
    }
}
