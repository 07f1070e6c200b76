/*
 * Stand-in for Facebook Audience Network's InterstitialAdListener under its shortened name l.
 * e = onInterstitialDismissed and a(ad, error) = onError are clear from the callers; which of a, b,
 * c, d is which of the other four is a guess (see i.a(l)).
 */
package com.facebook.ads;

public interface l {

    /** onAdLoaded (guess) */
    void a(Ad ad);

    /** onError */
    void a(Ad ad, AdError adError);

    /** onAdClicked (guess) */
    void b(Ad ad);

    /** onLoggingImpression (guess) */
    void c(Ad ad);

    /** onInterstitialDisplayed (guess) */
    void d(Ad ad);

    /** onInterstitialDismissed */
    void e(Ad ad);
}
