package com.soltezo.finder.activities

import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.ViewGroup
import com.facebook.ads.AdSize as FbAdSize
import com.facebook.ads.AdView as FbAdView
import com.facebook.ads.InterstitialAd as FbInterstitialAd
import com.funfreeappsvalleies.gps.routes.finder.maps.transit.navigation.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.soltezo.finder.history.SearchHistoryItem
import com.soltezo.finder.util.AdManager
import com.soltezo.finder.util.AppPreferences
import com.soltezo.finder.util.PrefsManager

/**
 * The saved-places history is one JSON array under this key. Gson cannot rebuild a generic List
 * from a Class, so it is stored and read as Array<SearchHistoryItem>.
 */
private const val SEARCH_HISTORY_KEY = "searchHistory"

/**
 * Shared base of the menu and map screens: ads, time-on-screen analytics, the rate/share/more-apps
 * actions, the place history and a progress dialog.
 *
 * onCreate does not call setContentView; each subclass sets [layoutResId] itself after
 * super.onCreate, and only then calls [loadBannerAds] or [loadFbMediumAd], which look up views.
 * Ads are loaded only while no purchase is stored in [appSettings].
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Created in onCreate, so a subclass may show it before its own setContentView.
     */
    lateinit var dialog: ProgressDialog
        private set
    lateinit var appSettings: AppPreferences
        private set

    /** The layout each subclass passes to setContentView. */
    protected abstract val layoutResId: Int

    private var moduleName: String? = null
    private var moduleStartTime: Long = 0

    // The last interstitials handed out by the load functions. launchAfterAd shows these, since
    // subclasses keep their own copies without reading them.
    private var keptInterstitial: InterstitialAd? = null
    private var keptFbInterstitial: FbInterstitialAd? = null

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        moduleStartTime = System.currentTimeMillis()
        appSettings = AppPreferences(this)
        dialog = ProgressDialog(this)
        dialog.setMessage("Please wait...")
    }

    /**
     * Names the screen for the time-on-screen event logged when back is pressed. Screens that
     * never call this log nothing.
     */
    fun setModuleName(name: String) {
        moduleName = name
    }

    /**
     * Logs the seconds since onCreate as a string under the module name, e.g. 12500 ms becomes
     * "12.5", then leaves as usual. Subclasses that override back without super log nothing.
     */
    override fun onBackPressed() {
        moduleName?.let {
            val elapsedTime = ((System.currentTimeMillis() - moduleStartTime) / 1000.0).toString()
            val bundle = Bundle().apply { putString(it, elapsedTime) }
            FirebaseAnalytics.getInstance(this).logEvent("moduleStartAt", bundle)
        }
        super.onBackPressed()
    }

    /** True while neither a product id nor transaction details are stored. */
    private fun adsEnabled(): Boolean =
            appSettings.getTransactionDetails() == "" && appSettings.getProductId() == ""

    /**
     * Loads the AdMob banner in R.id.adView, shown once it loads. When it fails, the banner is
     * hidden and a Facebook banner is added to R.id.llAdView instead.
     */
    fun loadBannerAds() {
        val adView = findViewById<AdView>(R.id.adView) ?: return
        if (!adsEnabled()) {
            adView.visibility = View.GONE
            return
        }
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                adView.visibility = View.VISIBLE
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                super.onAdFailedToLoad(errorCode)
                adView.visibility = View.GONE
                val facebookBanner = FbAdView(this@BaseActivity, getString(R.string.fb_banner_id), FbAdSize.BANNER_HEIGHT_50)
                findViewById<ViewGroup>(R.id.llAdView)?.addView(facebookBanner)
                facebookBanner.loadAd()
            }
        }
        adView.loadAd(AdRequest.Builder().build())
    }

    /**
     * Adds a Facebook medium-rectangle ad to R.id.fbMedium.
     */
    fun loadFbMediumAd() {
        if (!adsEnabled()) return
        val container = findViewById<ViewGroup>(R.id.fbMedium) ?: return
        val mediumAd = FbAdView(this, getString(R.string.fb_medium_id), FbAdSize.RECTANGLE_HEIGHT_250)
        container.addView(mediumAd)
        mediumAd.loadAd()
    }

    /**
     * Always returns a new AdMob interstitial, but requests an ad only while ads are enabled. It
     * replaces the one launchAfterAd shows.
     */
    fun loadInterstitialAd(): InterstitialAd {
        val interstitialAd = InterstitialAd(this)
        interstitialAd.adUnitId = getString(R.string.interstitial_ad_id)
        if (adsEnabled()) {
            interstitialAd.loadAd(AdRequest.Builder().build())
        }
        keptInterstitial = interstitialAd
        return interstitialAd
    }

    /**
     * Same as loadInterstitialAd, for the Facebook interstitial.
     */
    fun loadFbInterstitialAd(): FbInterstitialAd {
        val fbInterstitialAd = FbInterstitialAd(this, getString(R.string.fb_interstitial_id))
        if (adsEnabled()) {
            fbInterstitialAd.loadAd()
        }
        keptFbInterstitial = fbInterstitialAd
        return fbInterstitialAd
    }

    /**
     * Shows a loaded interstitial first, if any, then starts the intent. This screen is not
     * finished.
     */
    fun launchAfterAd(intent: Intent) {
        AdManager.showAdThenStart(this, keptInterstitial, keptFbInterstitial, intent)
    }

    /** Opens this app's store page, in the web browser when no store app is installed. */
    fun rateApp() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (ex: ActivityNotFoundException) {
            openUrl("https://play.google.com/store/apps/details?id=$packageName")
        }
    }

    /** Opens the developer's page (the "more apps" button). */
    fun openDeveloperPage() {
        openUrl(getString(R.string.developer_page_url))
    }

    private fun openUrl(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (ex: ActivityNotFoundException) {
        }
    }

    /** Sends the store link through a chooser. */
    fun shareApp() {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=$packageName")
        startActivity(Intent.createChooser(intent, "Share via"))
    }

    /**
     * Appends the place to the history, after the places saved before.
     */
    fun savePlace(place: SearchHistoryItem) {
        val places = getSavedPlaces().orEmpty() + place
        PrefsManager.getInstance().putObject(SEARCH_HISTORY_KEY, places.toTypedArray())
    }

    /**
     * The saved places, oldest first, or null when nothing was ever saved.
     */
    fun getSavedPlaces(): List<SearchHistoryItem>? =
            PrefsManager.getInstance()
                    .getObject(SEARCH_HISTORY_KEY, Array<SearchHistoryItem>::class.java)?.toList()
}
