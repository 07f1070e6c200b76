/*
 * Acts as a hub screen, with a location switch that shows whether a location provider is on and
 * tiles that open the other feature activities or a map-type dialog. updateLocationSwitch keeps
 * locationDisabled and the switch images in step with the providers. It runs during setup and
 * again in onRestart and onResume, so coming back from the system settings refreshes it. The
 * dialog stores the chosen list position under mapType in PrefsManager, and RouteMapsActivity
 * reads that value when it sets up its map.
 */
package com.soltezo.finder.activities

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import com.facebook.ads.InterstitialAd as FbInterstitialAd
import com.funfreeappsvalleies.gps.routes.finder.maps.transit.navigation.R
import com.google.android.gms.ads.InterstitialAd
import com.soltezo.finder.util.PrefsManager

class RouteFinderActivity : BaseActivity() {
    private lateinit var adMobInterstitial: InterstitialAd
    private lateinit var fbInterstitial: FbInterstitialAd
    /**
     * Starts true and is overwritten by updateLocationSwitch from the provider state. While it is
     * true, a tap on the switch image opens the system location settings.
     */
    private var locationDisabled = true

    override val layoutResId: Int
        get() = R.layout.activity_route_finder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutResId)
        setModuleName("RouteFinder")
        loadBannerAds()
        adMobInterstitial = loadInterstitialAd()
        fbInterstitial = loadFbInterstitialAd()
        setClickListeners()
    }

    private fun setClickListeners() {
        // Runs before the listeners are attached, so locationDisabled already matches the
        // providers when the first tap arrives.
        updateLocationSwitch()
        findViewById<ImageView>(R.id.imageView_onOff).setOnClickListener {
            // When location is already on, the tap does nothing, so the switch can only send the
            // user to turn location on, not off.
            if (locationDisabled) {
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivity(intent)
            }
        }
        findViewById<LinearLayout>(R.id.layout_nearbyPlaces).setOnClickListener { startActivity(Intent(this@RouteFinderActivity, PlaceActivity::class.java)) }
        findViewById<LinearLayout>(R.id.layout_settings).setOnClickListener { showMapTypeDialog() }
        findViewById<LinearLayout>(R.id.layout_myLocation).setOnClickListener { startActivity(Intent(this@RouteFinderActivity, MyLocationActivity::class.java)) }
        findViewById<LinearLayout>(R.id.layout_findAddress).setOnClickListener { startActivity(Intent(this@RouteFinderActivity, FindAddressActivity::class.java)) }
        findViewById<LinearLayout>(R.id.layout_locationHistroy).setOnClickListener { startActivity(Intent(this@RouteFinderActivity, LocationHistoryActivity::class.java)) }
        findViewById<LinearLayout>(R.id.layout_findRoutes).setOnClickListener { startActivity(Intent(this@RouteFinderActivity, FindRoutesActivity::class.java)) }
    }

    override fun onResume() {
        super.onResume()
        // Re-reads provider state after the user comes back, for example from the settings screen
        // that the switch opens.
        updateLocationSwitch()
    }

    override fun onRestart() {
        super.onRestart()
        updateLocationSwitch()
    }

    private fun updateLocationSwitch() {
        if (isLocationServiceEnabled) {
            locationDisabled = false
            findViewById<LinearLayout>(R.id.layout_service).setBackgroundResource(R.drawable.bg_service_on)
            findViewById<ImageView>(R.id.imageView_onOff).setImageResource(R.mipmap.image_button_on)
        } else {
            locationDisabled = true
            findViewById<LinearLayout>(R.id.layout_service).setBackgroundResource(R.drawable.bg_service_off)
            findViewById<ImageView>(R.id.imageView_onOff).setImageResource(R.mipmap.image_button_off)
        }
    }

    private val isLocationServiceEnabled: Boolean
        get() {
            val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Either provider counts, so with GPS off but network location on, the switch still
            // shows as on.
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        }

    private fun showMapTypeDialog() {
        // Preselects savedMapType and writes the chosen zero-based list position under mapType,
        // not a GoogleMap constant.
        MaterialDialog.Builder(this)
                .title(R.string.app_name)
                .items(R.array.mapTypes)
                .itemsCallbackSingleChoice(savedMapType) { dialog, itemView, position, text ->
                    PrefsManager.getInstance().putInt("mapType", position)
                    // The toast shows the stored position and the item label separated by a colon.
                    Toast.makeText(this@RouteFinderActivity, "$position : $text", Toast.LENGTH_SHORT).show()
                    // Returning true accepts the selection, so the chosen radio item stays
                    // checked.
                    true
                }
                .positiveText(R.string.md_choose_label)
                .show()
    }

    /**
     * Falls back to 0 when nothing is stored. RouteMapsActivity adds 1 to the stored position, so
     * 0 becomes MAP_TYPE_NORMAL (1) and 1 becomes MAP_TYPE_SATELLITE (2), and a missing key gives
     * normal in both places.
     */
    private val savedMapType: Int
        get() = if (PrefsManager.getInstance().containsKey2("mapType")) PrefsManager.getInstance().getInt("mapType") else 0
}
