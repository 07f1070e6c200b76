/*
 * Shows a Google map centred on the device's last known location, lets the user pick a destination
 * through the Places autocomplete overlay, and hands that destination to the Google Maps app for
 * navigation. onCreate wires the views, requests location permissions if they are missing and asks
 * for the map asynchronously. onMapReady and a granted permission result both lead to
 * showCurrentLocation. A picked place arrives in onActivityResult, which sets destination, redraws
 * the map and saves the place to search history. The navigate button only acts once destination is
 * non-null, and every click on the search field resets destination to null first.
 */
package com.soltezo.finder.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import com.bumptech.glide.Glide
import com.facebook.ads.InterstitialAd as FbInterstitialAd
import com.funfreeappsvalleies.gps.routes.finder.maps.transit.navigation.R
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.places.ui.PlaceAutocomplete
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.soltezo.finder.history.SearchHistoryItem
import com.soltezo.finder.permission.PermissionHelper
import com.soltezo.finder.util.LocationPermissions
import com.soltezo.finder.util.MapUtils
import com.soltezo.finder.util.PrefsManager
import kotlinx.android.synthetic.main.activity_find_address.*
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Deprecation warnings are suppressed for the whole class, which relies on the legacy
 * PlaceAutocomplete API.
 */
@Suppress("DEPRECATION")
class FindAddressActivity : BaseActivity(), OnMapReadyCallback {

    private val tag: String = MyLocationActivity::class.java.simpleName

    private lateinit var permissionManager: PermissionHelper
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Null until onMapReady runs, so every use of the map below checks for null or uses safe
     * calls.
     */
    private var map: GoogleMap? = null
    /**
     * Mirrors map.isTrafficEnabled, the toggle icon and the legend visibility; only the traffic
     * click listener changes it.
     */
    private var trafficEnabled = false
    private lateinit var interstitialAd2: InterstitialAd
    private lateinit var fbInterstitialAd2: FbInterstitialAd
    /**
     * Null means no place has been chosen; only onActivityResult sets it, and a click on the
     * search field clears it.
     */
    private var destination: LatLng? = null

    override val layoutResId get() = R.layout.activity_find_address

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutResId)
        setModuleName("FindAddress")

        // The request code 125 is given to the helper, which checks it again in
        // onRequestPermissionsResult.
        permissionManager = PermissionHelper(this, LocationPermissions.getLocationPermissions(), 125)

        // This dialog is hidden only in showCurrentLocation, once the map is ready or permission is
        // granted.
        dialog.show()
        loadBannerAds()
        interstitialAd2 = loadInterstitialAd()
        fbInterstitialAd2 = loadFbInterstitialAd()
        // Permissions are requested only when missing; when they are already granted, the map
        // callback alone triggers showCurrentLocation.
        if (!permissionManager.arePermissionsGranted()) {
            permissionManager.requestPermissions()
        }
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // The cast requires the layout to hold a SupportMapFragment with id map; getMapAsync later
        // calls onMapReady on the main thread.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)

        // Before the map is ready the click does nothing, so the icon, the flag and the legend
        // never get out of step with the map's traffic layer.
        imageView_traffic.setOnClickListener {
            if (map != null) {
                if (trafficEnabled) {
                    Glide.with(this).load(R.drawable.ic_traffic_off).into(imageView_traffic)
                    trafficEnabled = false
                    map?.isTrafficEnabled = false
                    include_traffic_layers.visibility = View.GONE
                } else {
                    Glide.with(this).load(R.drawable.ic_traffic_on).into(imageView_traffic)
                    trafficEnabled = true
                    map?.isTrafficEnabled = true
                    include_traffic_layers.visibility = View.VISIBLE
                }
            }
        }

        editText_searchPlace.setOnClickListener {
            // Clearing destination first means the navigate button reports a missing destination
            // if the user then cancels autocomplete.
            destination = null
            MapUtils.startAutocomplete(this, 15, tag)
        }

        rel.setOnClickListener {
            if (destination == null) {
                Toast.makeText(this, "Please select Destination first!", Toast.LENGTH_SHORT).show()
            } else {
                // Builds a navigation URI from the coordinates, for example q=48.85,2.35.
                // setPackage limits it to the Google Maps app, and when that app is missing
                // resolveActivity returns null and nothing happens.
                val gmmIntentUri = Uri.parse("google.navigation:q=${destination?.latitude},${destination?.longitude}")
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                mapIntent.setPackage("com.google.android.apps.maps")
                if (mapIntent.resolveActivity(packageManager) != null) {
                    startActivity(mapIntent)
                }
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.map = googleMap
        if (map != null){
            // The stored map type is applied plus one, so a stored 0 becomes 1; when no value is
            // saved, the map keeps its default type.
            if (PrefsManager.getInstance().containsKey2("mapType")){
                map?.setMapType(PrefsManager.getInstance().getInt("mapType").plus(1))
            }
        }
        showCurrentLocation()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (permissionManager.onRequestPermissionsResult(requestCode, grantResults)) {
            showCurrentLocation()
        } else {
            Toast.makeText(this, "Permissions Denied", Toast.LENGTH_SHORT).show()
        }
    }


    @SuppressLint("MissingPermission")
    private fun showCurrentLocation() {
        // The dialog is hidden before the permission check, so it closes even when no location can
        // be shown.
        dialog.hide()
        try {
            if (permissionManager.arePermissionsGranted()) {
                // lastLocation returns a cached fix that may be null. The listener acts only if
                // the map exists; if the map arrives later, onMapReady calls this method again.
                val locationResult = fusedLocationClient.lastLocation
                locationResult.addOnSuccessListener {
                    if (map != null) {
                        if (it != null) {
                            this.map?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(it.latitude, it.longitude), 15F))
                            map?.addMarker(MarkerOptions().position(LatLng(it.latitude, it.longitude))
                                .title("Current Location"))
                        } else {
                            // No known location: fall back to a fixed default position
                            Log.d(tag, "Current location is null. Using defaults.")
                            // Without a known fix, the camera moves to a fixed default position at
                            // zoom 15 and the my-location button is disabled.
                            map?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(-33.8523341, 151.2106085), 15F))
                            map?.uiSettings?.isMyLocationButtonEnabled = false
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            // Any failure, such as a SecurityException if permission is revoked between the check
            // and the call, is only logged.
            Log.e("Exception: %s", ex.message)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 15 must match the one passed to startAutocomplete in the search click
        // listener, or the picked place is never applied.
        if (requestCode == 15) {
            if (resultCode == Activity.RESULT_OK) {
                data?.let {
                    val place = PlaceAutocomplete.getPlace(this, it)
                    // A result that arrives before the map is ready is dropped, so destination
                    // stays null and the navigate button stays hidden.
                    if (place != null && map != null) {
                        destination = place.latLng
                        rel.visibility = View.VISIBLE
                        editText_searchPlace.setText(place.name)
                        // clear removes every earlier marker, including the current-location
                        // marker, so only the picked place is marked.
                        map?.clear()
                        map?.addMarker(MarkerOptions().position(place.latLng)
                            .title("${place.name}"))
                        map?.animateCamera(CameraUpdateFactory.newLatLngZoom(place.latLng, 15F))
                        // The timestamp pattern gives the day name, 12-hour time with AM/PM, the
                        // month, the day and a four-digit year, always in US English whatever the
                        // device locale.
                        savePlace(SearchHistoryItem("${place.name}", place.latLng,
                            SimpleDateFormat("EEE, hh:mm aaa, MMM d, yyyy",
                                Locale.US).format(Date())))
                    }
                }
            } else if (resultCode == 2) {
                data?.let {
                    val status = PlaceAutocomplete.getStatus(this, it)
                    Toast.makeText(this, "${status.statusMessage} ${status.statusCode}", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

}
