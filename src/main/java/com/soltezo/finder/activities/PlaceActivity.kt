/*
 * Lists nearby-place categories as PlacePair entries, each holding two names with their drawable
 * ids, and opens Google Maps with a search for a chosen name. onCreate sets the layout and loads
 * banner and interstitial ads through BaseActivity before it builds the list. The adapter is
 * handed the places list, which addPlaces fills afterwards, and rows show once the adapter is
 * notified. Names come back through the NameListener override, which turns them into a geo search
 * intent.
 */
package com.soltezo.finder.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.DefaultItemAnimator
import com.facebook.ads.InterstitialAd as FbInterstitialAd
import com.funfreeappsvalleies.gps.routes.finder.maps.transit.navigation.R
import com.google.android.gms.ads.InterstitialAd
import com.soltezo.finder.adapters.PlaceAdapter
import com.soltezo.finder.callback.NameListener
import com.soltezo.finder.history.PlacePair
import com.soltezo.finder.util.AppPreferences

class PlaceActivity : BaseActivity(), NameListener {
    private val places: MutableList<PlacePair> = ArrayList()
    private lateinit var adMobInterstitial: InterstitialAd
    private lateinit var fbInterstitial: FbInterstitialAd
    private lateinit var  placeAdapter : PlaceAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // layoutResId is the override below, and setContentView must run before initRecyclerView
        // looks up R.id.recyclerView.
        setContentView(layoutResId)
        setModuleName("NearByPlaces")
        loadBannerAds()
        adMobInterstitial = loadInterstitialAd()
        fbInterstitial = loadFbInterstitialAd()
        initRecyclerView()
    }

    override val layoutResId: Int
        get() = R.layout.activity_place

    private fun initRecyclerView() {
        placeAdapter = PlaceAdapter(this, AppPreferences(this), this, places)
        val rv = findViewById<RecyclerView>(R.id.recyclerView)
        rv.layoutManager = LinearLayoutManager(this)
        rv.itemAnimator = DefaultItemAnimator()
        rv.adapter = placeAdapter
        // addPlaces must follow the adapter assignment above, since it calls notifyDataSetChanged
        // on the lateinit placeAdapter and would throw if that were still unset.
        addPlaces()
    }

    private fun addPlaces() {
        // The adapter is built over this list before any rows are added, so notifyDataSetChanged() runs
        // only after all fourteen pairs are in place.
        places.add(PlacePair("ATM", R.drawable.ic_atm, "Bank", R.drawable.ic_bank))
        places.add(PlacePair("Bus Stop", R.drawable.ic_bus_stop, "Church", R.drawable.ic_church))
        // The FB and AdMOB entries carry 0 for both drawable ids instead of an icon resource, and
        // sit at positions 2, 5, 8 and 11 of the fourteen pairs.
        places.add(PlacePair("FB", 0, "FB", 0))
        places.add(PlacePair("Cinema", R.drawable.ic_cinema, "Department Store", R.drawable.ic_department_store))
        places.add(PlacePair("Graveyard", R.drawable.ic_gravyard, "Gym", R.drawable.ic_gym))
        places.add(PlacePair("AdMOB", 0, "AdMOB", 0))
        places.add(PlacePair("Hospital", R.drawable.ic_hospital, "Hotel", R.drawable.ic_hotel))
        places.add(PlacePair("Mosque", R.drawable.ic_mosque, "Police Station", R.drawable.ic_police_station))
        places.add(PlacePair("FB", 0, "FB", 0))
        places.add(PlacePair("Post Office", R.drawable.ic_post_office, "School", R.drawable.ic_school))
        places.add(PlacePair("Service Station", R.drawable.ic_service_station, "Taxi Stand", R.drawable.ic_taxi_stand))
        places.add(PlacePair("AdMOB", 0, "AdMOB", 0))
        places.add(PlacePair("Temple", R.drawable.ic_temple, "Train Station", R.drawable.ic_train_station))
        places.add(PlacePair("Fire Station", R.drawable.ic_service_station, "Zoo", R.drawable.ic_zoo))
        placeAdapter.notifyDataSetChanged()
    }

    /**
     * Builds geo:0,0?q= followed by the name, for example geo:0,0?q=ATM, and limits the intent to
     * the Google Maps package. When resolveActivity finds no handler, for example when that
     * package is not installed, the tap does nothing.
     */
    override fun logModuleElapsed(place : String) {
        val gmmIntentUri = Uri.parse("geo:0,0?q=$place")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        mapIntent.setPackage("com.google.android.apps.maps")
        if (mapIntent.resolveActivity(packageManager) != null) {
            startActivity(mapIntent)
        }
    }
}
