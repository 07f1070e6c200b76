/*
 * Shows a full-screen splash for three seconds and then either closes itself or moves on to
 * MainActivity, showing an interstitial first when one is ready. The AdMob and Facebook
 * interstitials are created only when the stored-value check passes. Once an ad has been shown,
 * its close callback is what opens MainActivity. The launch extras choose the background and
 * decide whether this is a closing screen, and checkPlayServices gates the whole forward path.
 */
package com.soltezo.finder.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.constraint.ConstraintLayout
import android.view.Window
import android.view.WindowManager
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd as FbInterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.funfreeappsvalleies.gps.routes.finder.maps.transit.navigation.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.soltezo.finder.util.AppPreferences

class SplashActivity : android.support.v7.app.AppCompatActivity() {

    private var isLastScreen = false
    private var adMobInterstitial: InterstitialAd? = null
    private var fbInterstitial: FbInterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both window calls come before setContentView, because a window feature cannot be
        // requested after content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_splash)

        val prefs = AppPreferences(this)
        // Interstitials are only prepared when both stored values are empty
        if (prefs.getProductId() == "" && prefs.getTransactionDetails() == "") {
            adMobInterstitial = InterstitialAd(this)
            adMobInterstitial?.adUnitId = getString(R.string.interstitial_ad_id)
            // Loading starts now, so the ad has the three-second delay to become ready before the
            // Handler checks it.
            adMobInterstitial?.loadAd(AdRequest.Builder().build())
            adMobInterstitial?.setAdListener(object : AdListener() {
                override fun onAdClosed() {
                    super.onAdClosed()
                    startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                    // finish removes the splash, so Back from MainActivity does not return here.
                    finish()
                }
            })

            fbInterstitial = FbInterstitialAd(this, getString(R.string.fb_interstitial_id))
            fbInterstitial?.loadAd()
            fbInterstitial?.setAdListener(object : InterstitialAdListener {
                override fun onAdLoaded(ad: Ad) {}

                // Load errors are ignored. An ad that never loads fails the isAdLoaded check
                // later, and the fallback path runs instead.
                override fun onError(ad: Ad, adError: AdError) {}

                override fun onAdClicked(ad: Ad) {}

                override fun onLoggingImpression(ad: Ad) {}

                override fun onInterstitialDisplayed(ad: Ad) {}

                override fun onInterstitialDismissed(ad: Ad) {
                    startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                    finish()
                }
            })
        }

        //SetUp Activity Bg according to last screen
        if (intent.extras != null) {
            val extras = intent.extras
            if (extras == null || extras.getBoolean("isLast")) {
                // isLastScreen becomes true only when the extras carry isLast set to true. Any
                // other extras leave it false and keep the normal background.
                isLastScreen = intent.extras!!.getBoolean("isLast")
                findViewById<ConstraintLayout>(R.id.activity_splash).setBackgroundResource(R.drawable.bg_activity_splash_last)
            } else {
                findViewById<ConstraintLayout>(R.id.activity_splash).setBackgroundResource(R.drawable.bg_activity_splash)
            }
        } else {
            findViewById<ConstraintLayout>(R.id.activity_splash).setBackgroundResource(R.drawable.bg_activity_splash)
        }

        // The Handler is created on the main thread here, so the block runs on that thread after
        // 3000 ms.
        Handler().postDelayed({
            if (isLastScreen) {
                // A last-screen launch only closes the splash and never opens MainActivity.
                finish()
            } else {
                // When Play Services are unavailable, nothing here starts MainActivity, so the
                // splash stays up behind the error dialog.
                if (checkPlayServices()) {
                    // AdMob is tried first. The Facebook ad is shown only if AdMob is not ready
                    // and the Facebook ad is loaded and not invalidated. When neither is ready, or
                    // neither was created, MainActivity opens at once.
                    if (adMobInterstitial != null && adMobInterstitial!!.isLoaded) {
                        adMobInterstitial?.show()
                    } else if (fbInterstitial != null && fbInterstitial!!.isAdLoaded && !fbInterstitial!!.isAdInvalidated) {
                        fbInterstitial?.show()
                    } else {
                        startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                        finish()
                    }
                }
            }
        }, 3000)
    }

    private fun checkPlayServices(): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(this)
        // Both failure branches return false: a user-resolvable code shows the library's error
        // dialog, and any other code calls makeGooglePlayServicesAvailable.
        if (resultCode != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(resultCode)) {
                googleApiAvailability.getErrorDialog(this, resultCode, 2404).show()
            } else {
                googleApiAvailability.makeGooglePlayServicesAvailable(this)
            }
            return false
        }
        return true
    }
}
