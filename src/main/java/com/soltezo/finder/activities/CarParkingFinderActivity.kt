/*
 * Menu screen that shows a parking image and sends each of four tiles to another activity.
 * onCreate inflates the layout named by layoutResId, tags the module name, starts banner ads and
 * keeps both interstitial ads in fields, then wires the tiles and loads the drawable with Glide.
 * The find-a-car tile reads the PrefsManager singleton at tap time, so PrefsManager must already
 * be initialized by then.
 */
package com.soltezo.finder.activities

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.facebook.ads.InterstitialAd as FbInterstitialAd
import com.funfreeappsvalleies.gps.routes.finder.maps.transit.navigation.R
import com.google.android.gms.ads.InterstitialAd
import com.soltezo.finder.util.PrefsManager

class CarParkingFinderActivity : BaseActivity() {

    private lateinit var interstitialAd: InterstitialAd
    private lateinit var fbInterstitialAd: FbInterstitialAd

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setClickListeners, whose findViewById calls need the inflated layout.
        setContentView(layoutResId)
        setModuleName("CarParkingFinder")
        loadBannerAds()
        interstitialAd = loadInterstitialAd()
        fbInterstitialAd = loadFbInterstitialAd()
        setClickListeners()
        // Glide loads the drawable into the view asynchronously and ties the request to this
        // activity's lifecycle.
        Glide.with(this).load(R.drawable.car_parking_finder).into(findViewById<ImageView>(R.id.imageView_carParkingGif))
    }

    /**
     * Wires the four menu tiles' click listeners.
     */
    private fun setClickListeners() {
        findViewById<LinearLayout>(R.id.layout_cityGuide).setOnClickListener {
            startActivity(Intent(this, PlaceActivity::class.java))
        }
        findViewById<LinearLayout>(R.id.layout_currentLocation).setOnClickListener {
            startActivity(Intent(this, MyLocationActivity::class.java))
        }
        findViewById<LinearLayout>(R.id.layout_markLocation).setOnClickListener {
            // Same target as the current-location tile; only the isMarkable extra set to true
            // tells the two entries apart.
            startActivity(Intent(this, MyLocationActivity::class.java).putExtra("isMarkable", true))
        }
        // A saved parking position leads to the finder, otherwise to parking
        findViewById<LinearLayout>(R.id.layout_findACar).setOnClickListener {
            if (PrefsManager.getInstance().containsKey2("ParkLatLng"))
                startActivity(Intent(this, ParkingFinderActivity::class.java))
            else
                startActivity(Intent(this, ParkingActivity::class.java))
        }
    }

    /**
     * Layout resource that onCreate passes to setContentView.
     */
    override val layoutResId: Int
        get() = R.layout.activity_car_parking_finder
}
