/*
 * Lists the search places saved earlier, read through getSavedPlaces, in a vertical RecyclerView
 * with dividers, or shows a toast when there are none. The list is read once in onCreate, so
 * places saved later only appear once the activity is created again.
 */
package com.soltezo.finder.activities

import android.os.Bundle
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.widget.LinearLayout
import android.widget.Toast
import com.facebook.ads.InterstitialAd as FbInterstitialAd
import com.funfreeappsvalleies.gps.routes.finder.maps.transit.navigation.R
import com.google.android.gms.ads.InterstitialAd
import com.soltezo.finder.adapters.LocationHistoryAdapter
import com.soltezo.finder.decoration.DividerItemDecoration
import kotlinx.android.synthetic.main.activity_location_history.*

class LocationHistoryActivity : BaseActivity() {
    private lateinit var interstitialAd: InterstitialAd
    private lateinit var fbInterstitialAd: FbInterstitialAd
    override val layoutResId get() = R.layout.activity_location_history

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutResId)
        setModuleName("LocationHistory")

        loadBannerAds()
        interstitialAd = loadInterstitialAd()
        fbInterstitialAd = loadFbInterstitialAd()
        showHistory()
    }

    private fun showHistory() {

        val list = getSavedPlaces()
        // A null list and an empty list both lead to the toast, and the RecyclerView is then left
        // without a layout manager or adapter.
        if (list != null && list.size > 0) {
            recyclerView.layoutManager = LinearLayoutManager(this)
            recyclerView.itemAnimator = DefaultItemAnimator()
            recyclerView.addItemDecoration(DividerItemDecoration(this, LinearLayout.VERTICAL, 16))
            recyclerView.adapter = LocationHistoryAdapter(this, list)
        } else {
            Toast.makeText(this, "no history exits.", Toast.LENGTH_SHORT).show()
        }
    }
}
