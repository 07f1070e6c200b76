/*
 * Acts on the saved parking spot: it starts turn-by-turn navigation to it, shares it as a maps
 * link, or deletes it. setupViews reads the LatLng once from PrefsManager under "ParkLatLng", the
 * key ParkingActivity writes, and onClick chooses an action by the clicked view's id. Ads follow
 * the same rules as on the parking screen: a banner, a larger fallback on failure, and an
 * interstitial shown on back press before finishing.
 */
package com.soltezo.finder.activities

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.Toast

import com.facebook.ads.AdSize as FbAdSize
import com.facebook.ads.AdView as FbAdView
import com.funfreeappsvalleies.gps.routes.finder.maps.transit.navigation.R
import com.soltezo.finder.util.AppPreferences
import com.soltezo.finder.util.PrefsManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.android.synthetic.main.activity_parking_finder.*

class ParkingFinderActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private var startTime: Long = 0
    private var prefs: SharedPreferences? = null
    // Snapshot of the stored spot taken at creation. Navigate and share show "Location not found"
    // while it is null.
    private var parkedLatLng: LatLng? = null
    private var interstitialAd: InterstitialAd? = null
    private var facebookBanner: FbAdView? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_parking_finder)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        recordStartTime()
        setupViews()
    }

    private fun recordStartTime() {
        startTime = System.currentTimeMillis()
    }

    private fun logElapsedTime(screenName: String) {
        val endTime = System.currentTimeMillis()
        val elapsedTime = ((endTime - startTime) / 1000.0).toString()
        val bundle = Bundle().apply {
            putString(screenName, elapsedTime)
        }
        firebaseAnalytics.logEvent("moduleStartAt", bundle)
    }

    private fun setupViews() {

        ll_navigate.setOnClickListener(this)
        ll_share.setOnClickListener(this)
        ll_delete.setOnClickListener(this)

        prefs = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE)
        // Read once, so a later change to the stored key is not seen until the activity is
        // recreated.
        parkedLatLng = PrefsManager.getInstance().getObject("ParkLatLng", LatLng::class.java)

        val appPerf = AppPreferences(this)
        // Loads ads only when both stored values are empty strings, the same condition the parking
        // screen uses.
        if (appPerf.getTransactionDetails() == "" && appPerf.getProductId() == "") {
            adView.loadAd(AdRequest.Builder().build())
            adView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    adView.visibility = View.VISIBLE
                }

                override fun onAdFailedToLoad(errorCode: Int) {
                    super.onAdFailedToLoad(errorCode)
                    adView.visibility = View.GONE
                    // Fallback for a failed AdMob load. It uses fb_medium_id and RECTANGLE_HEIGHT_250,
                    // unlike the banner on the parking screen.
                    facebookBanner =
                        FbAdView(this@ParkingFinderActivity, getString(R.string.fb_medium_id), FbAdSize.RECTANGLE_HEIGHT_250)
                    llAdView.addView(facebookBanner)
                    facebookBanner?.loadAd()
                }
            }
            // Preloaded so that onBackPressed can check isLoaded and show it.
            interstitialAd = InterstitialAd(this)
            interstitialAd?.adUnitId = getString(R.string.interstitial_ad_id)
            interstitialAd?.loadAd(AdRequest.Builder().build())
        }
    }

    override fun onResume() {
        super.onResume()
        adView?.resume()
    }

    override fun onPause() {
        super.onPause()
        adView?.pause()
    }

    // Destroys the fallback banner too, since onAdFailedToLoad may have added it to llAdView.
    override fun onDestroy() {
        super.onDestroy()
        adView?.destroy()
        facebookBanner?.destroy()
    }

    // Logged under "ParkingNavigation" on every back press. When the interstitial is loaded,
    // finish() runs only after it closes.
    override fun onBackPressed() {
        logElapsedTime("ParkingNavigation")
        if (interstitialAd?.isLoaded == true) {
            interstitialAd?.show()
            interstitialAd?.adListener = object : AdListener() {
                override fun onAdClosed() {
                    super.onAdClosed()
                    finish()
                }
            }
        } else {
            super.onBackPressed()
        }
    }

    // All three rows share this listener, registered in setupViews and told apart by view id.
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_navigate -> {
                try {
                    parkedLatLng?.let {
                        // Builds a navigation URI from the stored coordinates. For example, 40.5
                        // and -3.7 give "google.navigation:q=40.5,-3.7".
                        val gmIntentUri =
                            Uri.parse("google.navigation:q=${it.latitude},${it.longitude}")
                        val mapIntent = Intent(Intent.ACTION_VIEW, gmIntentUri)
                        // Limited to the Google Maps package. When no activity resolves, such as
                        // when Maps is absent, the tap does nothing, and any exception thrown
                        // while launching is swallowed by the surrounding catch.
                        mapIntent.setPackage("com.google.android.apps.maps")
                        if (mapIntent.resolveActivity(packageManager) != null) {
                            startActivity(mapIntent)
                        }
                    }
                        ?: Toast.makeText(this@ParkingFinderActivity, "Location not found", Toast.LENGTH_SHORT)
                            .show()
                } catch (ex: Exception) {
                }
            }

            // Shares a plain-text message containing a maps.google.com link built from the same
            // coordinates, through a chooser so the user picks the app.
            R.id.ll_share -> {
                parkedLatLng?.let {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                    intent.putExtra(
                        Intent.EXTRA_TEXT,
                        "\nHi, My car parked location is\nhttps://maps.google.com/maps?q=loc:${it.latitude}," +
                                "${it.longitude}"
                    )
                    if (intent.resolveActivity(packageManager) != null) {
                        startActivity(Intent.createChooser(intent, "Share location via"))
                    }
                }
                    ?: Toast.makeText(this@ParkingFinderActivity, "Location not found", Toast.LENGTH_SHORT)
                        .show()
            }

            // Removes the stored spot and closes the screen. parkedLatLng is not cleared, but the
            // activity ends right after.
            R.id.ll_delete -> {
                PrefsManager.getInstance().removeKey("ParkLatLng")
                finish()
            }
        }
    }
}
