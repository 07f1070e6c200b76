/*
 * Puts interstitial ads from Google and Facebook in front of navigation. setupInterstitial
 * preloads a Google ad and reloads it after each close. showAdThenStart and showAdThenFinish show
 * whichever ad is ready, Google first, and hold back the activity start or finish until that ad is
 * dismissed. When neither ad is ready, the action runs at once. Each show call replaces the ad's
 * listener with one that also performs the action, so the reload-on-close listener from
 * setupInterstitial is overwritten after the first show.
 */
package com.soltezo.finder.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAdListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd

object AdManager {

    fun setupInterstitial(interstitialAd: InterstitialAd) {

        loadInterstitial(interstitialAd)

        // The close callback starts the next load, so a fresh ad can be loading while the user
        // carries on.
        interstitialAd.adListener = object : AdListener() {
            override fun onAdClosed() {
                loadInterstitial(interstitialAd)
            }
        }
    }

    private fun loadInterstitial(interstitialAd: InterstitialAd) {
        val adRequest = AdRequest.Builder().build()
        interstitialAd.loadAd(adRequest)
    }

    /**
     * Starts intent from context, after an ad if one is ready and otherwise right away; the intent
     * is started only from a dismiss callback or the final else branch.
     */
    fun showAdThenStart(context: Context,
                        interstitialAd: InterstitialAd?,
                        fbInterstitialAd: com.facebook.ads.InterstitialAd?,
                        intent: Intent) {

        // isLoaded keeps show() away from an ad that is still loading; a null or unloaded Google
        // ad falls through to Facebook.
        if (interstitialAd != null && interstitialAd.isLoaded) {
            interstitialAd.show()

            // This listener replaces the one from setupInterstitial, so it must reload the ad
            // itself before starting the intent.
            interstitialAd.adListener = object : AdListener() {
                override fun onAdClosed() {
                    loadInterstitial(interstitialAd)
                    context.startActivity(intent)
                }
            }
        } else if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded
                && !fbInterstitialAd.isAdInvalidated) {

            fbInterstitialAd.show()
            // Only onInterstitialDismissed acts; the other five callbacks are required by
            // InterstitialAdListener and left empty.
            fbInterstitialAd.setAdListener(object : InterstitialAdListener {
                override fun onInterstitialDismissed(ad: Ad) {
                    // Loading again lets this same Facebook instance pass the isAdLoaded check on
                    // a later call.
                    fbInterstitialAd.loadAd()
                    context.startActivity(intent)
                }

                override fun onInterstitialDisplayed(ad: Ad) {

                }

                override fun onAdClicked(ad: Ad) {

                }

                override fun onError(ad: Ad, adError: AdError) {

                }

                override fun onAdLoaded(ad: Ad) {

                }

                override fun onLoggingImpression(ad: Ad) {

                }

            })

        } else
            context.startActivity(intent)
    }

    /**
     * Uses the same Google-then-Facebook order as showAdThenStart, but the held-back action is
     * finishing the activity, and neither ad is reloaded after it closes.
     */
    fun showAdThenFinish(activity: Activity,
                         interstitialAd: InterstitialAd?,
                         fbInterstitialAd: com.facebook.ads.InterstitialAd?) {

        if (interstitialAd != null && interstitialAd.isLoaded) {
            interstitialAd.show()

            interstitialAd.adListener = object : AdListener() {
                override fun onAdClosed() {
                    activity.finish()
                }
            }
        } else if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded
                && !fbInterstitialAd.isAdInvalidated) {

            fbInterstitialAd.show()
            fbInterstitialAd.setAdListener(object : InterstitialAdListener {
                override fun onInterstitialDismissed(ad: Ad) {
                    activity.finish()
                }

                override fun onInterstitialDisplayed(ad: Ad) {

                }

                override fun onAdClicked(ad: Ad) {

                }

                override fun onError(ad: Ad, adError: AdError) {

                }

                override fun onAdLoaded(ad: Ad) {

                }

                override fun onLoggingImpression(ad: Ad) {

                }

            })
        } else {
            // With no ad ready the activity finishes straight away, so the caller reaches the same
            // end state either way.
            activity.finish()
        }
    }

}
