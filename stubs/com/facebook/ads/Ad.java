/*
 * Stand-in for Facebook Audience Network's Ad: what every ad (interstitial, banner) is. Also named
 * a and a_2 in the code (typealiases in FbShortNames.kt).
 */
package com.facebook.ads;

public interface Ad {

    String getPlacementId();
}
