/*
 * Shows the device's live position on a map and lets the user save it as the parked spot. onCreate
 * builds the location request, wires the park button, loads ads and asks for the map
 * asynchronously. Each onResume checks location settings and starts updates when they pass, and
 * onPause and onDestroy stop them, so updates run only while the screen is in front. Each update
 * replaces the marker and moves the camera. The newest fix is kept in lastLocation, which the park
 * dialog stores under "ParkLatLng" before it opens ParkingFinderActivity.
 */
package com.soltezo.finder.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.Toast

import com.facebook.ads.AdSize as FbAdSize
import com.facebook.ads.AdView as FbAdView
import com.funfreeappsvalleies.gps.routes.finder.maps.transit.navigation.R
import com.soltezo.finder.util.AppPreferences
import com.soltezo.finder.util.PrefsManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.android.synthetic.main.activity_parking.*

open class ParkingActivity : AppCompatActivity(), OnMapReadyCallback {
    // Assigned in onCreate, before any back press can call logElapsedTime.
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    // Wall-clock milliseconds at creation, read by logElapsedTime.
    private var startTime: Long = 0
    private var fusedLocationClient: FusedLocationProviderClient? = null
    private var googleMap: GoogleMap? = null
    private var locationRequest: LocationRequest? = null
    // Newest fix from locationCallback. It stays null until the first update arrives, and the
    // dialog's Yes button refuses to save while it is null.
    private var lastLocation: Location? = null
    private var interstitialAd: InterstitialAd? = null
    private var facebookBanner: FbAdView? = null
    // The same instance goes to requestLocationUpdates and removeLocationUpdates, and removal only
    // matches a registered callback, so it must stay a single field rather than a new object per
    // call.
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult?) {
            if (locationResult == null) return
            val listLocations = locationResult.locations
            // A batch may hold several fixes in time order, so the last one is taken: a batch of
            // three sets lastLocation to index 2.
            if (listLocations.size > 0) {
                lastLocation = listLocations[listLocations.size - 1]
                lastLocation?.apply {
                    // If the map is not ready yet, the fix is still stored for the dialog but
                    // nothing is drawn.
                    googleMap?.apply {
                        // Clearing first leaves one marker on the map after each update instead of
                        // a trail of them.
                        clear()
                        addMarker(MarkerOptions().position(LatLng(latitude, longitude)))
                        animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                LatLng(
                                    latitude,
                                    longitude
                                ), 15f
                            )
                        )
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_parking)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        recordStartTime()
        setupViews()
    }
    private fun recordStartTime() {
        startTime = System.currentTimeMillis()
    }

    // Logs seconds since creation as a string under the screen name as key. For example, 12500 ms
    // elapsed gives "12.5" in a "moduleStartAt" event.
    private fun logElapsedTime(screenName: String) {
        val endTime = System.currentTimeMillis()
        val elapsedTime = ((endTime - startTime) / 1000.0).toString()
        val bundle = Bundle().apply {
            putString(screenName, elapsedTime)
        }
        firebaseAnalytics.logEvent("moduleStartAt", bundle)
    }


    @SuppressLint("MissingPermission")
    private fun setupViews() {
        //Init location client
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // Built here in onCreate because checkLocationSettings, first reached from onResume,
        // dereferences it with !!.
        locationRequest = LocationRequest()
        locationRequest?.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        locationRequest?.setInterval(500L)
        locationRequest?.setFastestInterval(1000L)

        btn_park_now.setOnClickListener {
            showParkDialog()
        }
        val appPerf = AppPreferences(this)
        // Ads are loaded only when both stored values are empty strings; otherwise adView is never
        // loaded and interstitialAd stays null.
        if (appPerf.getTransactionDetails() == "" && appPerf.getProductId() == "") {
            adView.loadAd(AdRequest.Builder().build())
            adView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    adView.visibility = View.VISIBLE
                }

                // On failure, the AdMob view is hidden and a banner built from fb_banner_id is added
                // to llAdView in its place.
                override fun onAdFailedToLoad(errorCode: Int) {
                    super.onAdFailedToLoad(errorCode)
                    adView.visibility = View.GONE
                    facebookBanner = FbAdView(
                        this@ParkingActivity,
                        getString(R.string.fb_banner_id),
                        FbAdSize.BANNER_HEIGHT_50
                    )
                    llAdView.addView(facebookBanner)
                    facebookBanner?.loadAd()
                }
            }
            // Preloaded now so that onBackPressed can show it at once if isLoaded is true by then.
            interstitialAd = InterstitialAd(this)
            interstitialAd?.adUnitId = getString(R.string.interstitial_ad_id)
            interstitialAd?.loadAd(AdRequest.Builder().build())
        }

        // The cast is nullable. If no fragment has the id map, onMapReady never runs and updates
        // are stored but never drawn.
        val parkingMapFragment =
            supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        parkingMapFragment?.getMapAsync(this)
    }

    private fun removeLocationUpdates() {
        fusedLocationClient?.removeLocationUpdates(locationCallback)
    }

    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        // With neither fine nor coarse permission it returns without requesting updates, and the
        // next onResume is the next attempt. A SecurityException raised anyway is caught and
        // ignored.
        try {
            if (ActivityCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }

            fusedLocationClient?.requestLocationUpdates(
                locationRequest,
                locationCallback, null
            )
        } catch (unlikely: SecurityException) {
        }
    }

    // Asks the settings client whether the device meets locationRequest. Success starts updates. A
    // resolvable failure shows the system resolution dialog with request code 2001, whose result
    // this class does not handle, so the check in the following onResume is what picks up a
    // changed setting. Any other failure leaves updates off.
    private fun checkLocationSettings() {
        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(locationRequest!!)
        val client = LocationServices.getSettingsClient(this)
        val task = client.checkLocationSettings(builder.build())
        task.addOnSuccessListener(this, OnSuccessListener<LocationSettingsResponse> {
            startLocationUpdates()
        })
        task.addOnFailureListener(this, OnFailureListener { e ->
            if (e is ResolvableApiException) {
                try {
                    e.startResolutionForResult(this@ParkingActivity, 2001)
                } catch (sie: IntentSender.SendIntentException) {
                    //Ignore the error.
                }

            }
        })
    }

    // Keeps the map for locationCallback and clears it so drawing starts empty.
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        this.googleMap?.clear()
        this.googleMap?.mapType = GoogleMap.MAP_TYPE_NORMAL
    }

    // Runs on every return to the foreground, pairing with the removal in onPause.
    override fun onResume() {
        super.onResume()
        this.checkLocationSettings()
        adView?.resume()
    }

    override fun onPause() {
        super.onPause()
        this.removeLocationUpdates()
        adView?.pause()
    }

    // Removes updates again, since removing a callback that is not registered has no effect.
    override fun onDestroy() {
        super.onDestroy()
        this.removeLocationUpdates()
        adView?.destroy()
        facebookBanner?.destroy()
    }

    // Logs time on screen on every back press, even when an interstitial delays leaving.
    override fun onBackPressed() {
        logElapsedTime("ParkingFinder")
        if (interstitialAd?.isLoaded == true) {
            interstitialAd?.show()
            // In this branch finish() runs from the listener's onAdClosed() callback instead of through
            // super.onBackPressed().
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

    // Inflated without a parent because AlertDialog supplies the container through setView.
    private fun showParkDialog() {
        val dialogView = LayoutInflater.from(this@ParkingActivity)
            .inflate(R.layout.park_dialog, null, false)
        val builder = AlertDialog.Builder(this@ParkingActivity)
        builder.setView(dialogView)
        builder.setCancelable(true)
        val dialog = builder.create()
        dialog.show()
        dialogView.findViewById<Button>(R.id.btn_yes).setOnClickListener {
            // With no fix yet, the dialog stays open so the user can press Yes again once an
            // update has arrived.
            if (lastLocation == null) {
                Toast.makeText(this@ParkingActivity, "Please wait", Toast.LENGTH_SHORT).show()
            } else {
                // Saves only latitude and longitude under "ParkLatLng", the key
                // ParkingFinderActivity reads on creation. Finishing afterwards keeps back
                // navigation from returning to this screen.
                dialog.dismiss()
                //Set latlng to prefs
                PrefsManager.getInstance().putObject(
                    "ParkLatLng",
                    LatLng(lastLocation!!.latitude, lastLocation!!.longitude)
                )
                //Goto next activity
                startActivity(Intent(this@ParkingActivity, ParkingFinderActivity::class.java))
                finish()
            }
        }
        dialogView.findViewById<Button>(R.id.btn_no).setOnClickListener(DismissDialogListener(dialog))
    }
    // Static nested listener holding only the dialog, so it keeps no reference to the activity.
    private class DismissDialogListener(private val dialog: AlertDialog) : View.OnClickListener {
        override fun onClick(view: View?) {
            dialog.dismiss()
        }
    }
}
