/*
 * Exit confirmation screen. Confirming relaunches SplashActivity with isLast set to true, and
 * declining returns to MainActivity. Both paths finish this activity so it leaves the back stack.
 * onCreate loads both interstitial ads into fields and starts the banner before wiring the
 * buttons. The rate and more-apps buttons delegate to BaseActivity helpers.
 */
package com.soltezo.finder.activities

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.ads.InterstitialAd as FbInterstitialAd
import com.funfreeappsvalleies.gps.routes.finder.maps.transit.navigation.R
import com.google.android.gms.ads.InterstitialAd

class ExitActivity : BaseActivity() {

    private lateinit var interstitialAd: InterstitialAd
    private lateinit var fbInterstitialAd: FbInterstitialAd

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutResId)
        interstitialAd = loadInterstitialAd()
        fbInterstitialAd = loadFbInterstitialAd()
        loadBannerAds()
        setClickListeners()
    }

    /**
     * Wires the exit screen's buttons.
     */
    private fun setClickListeners() {
        findViewById<TextView>(R.id.textView_yes).setOnClickListener {
            startActivity(Intent(this, SplashActivity::class.java).putExtra("isLast", true))
            finish()
        }
        findViewById<TextView>(R.id.textView_no).setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
        findViewById<LinearLayout>(R.id.layout_rateUs).setOnClickListener {
            rateApp()
        }
        findViewById<TextView>(R.id.textView_moreApps).setOnClickListener {
            openDeveloperPage()
        }
    }

    /**
     * Replaces default back handling without calling super, so back never just closes this screen;
     * it hands a MainActivity intent to launchAfterAd instead, and this activity is not finished
     * here.
     */
    override fun onBackPressed() {
        launchAfterAd(Intent(this, MainActivity::class.java))
    }

    override val layoutResId: Int
        get() = R.layout.activity_exit
}
