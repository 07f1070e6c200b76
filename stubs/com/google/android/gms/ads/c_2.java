/*
 * Stand-in for AdMob's AdRequest under its shortened name c_2, with its builder as c_2.a_2 and the
 * builder's build() as a() (SplashActivity, PlaceAdapter).
 */
package com.google.android.gms.ads;

public class c_2 extends AdRequest {

    c_2() {
    }

    /** AdRequest.Builder. */
    public static final class a_2 {
        public a_2() {
        }

        /** build() */
        public c_2 a() {
            return new c_2();
        }
    }
}
