/*
 * Shows a Google map centred on the device's last known location. onCreate shows a progress
 * dialog, loads ads, asks for location permissions when they are missing, and requests the map
 * asynchronously. Either onMapReady or a granted permission result calls showCurrentLocation,
 * which hides the dialog, reads the fused provider's last location, moves the camera and adds a
 * marker. If that location is null it uses fixed coordinates instead. When the launching intent
 * carries isMarkable = true, map taps replace every marker with one at the tapped point and save
 * that point in PrefsManager under "latLng". A traffic icon toggles the traffic layer and its
 * legend.
 */
package com.soltezo.finder.activities

import android.annotation.SuppressLint
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.facebook.ads.InterstitialAd as FbInterstitialAd
import com.funfreeappsvalleies.gps.routes.finder.maps.transit.navigation.R
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.OnSuccessListener
import com.soltezo.finder.ResourceIds
import com.soltezo.finder.permission.PermissionHelper
import com.soltezo.finder.util.LocationPermissions
import com.soltezo.finder.util.PrefsManager

class MyLocationActivity : BaseActivity(), OnMapReadyCallback,
   GoogleMap.OnMapClickListener {

   /**
    * Null until onMapReady; the traffic toggle and the location callback check it before using the
    * map.
    */
   private var googleMap: GoogleMap? = null
   override val layoutResId: Int get() {
      return R.layout.activity_my_location
   }

   private lateinit var fusedLocationClient: FusedLocationProviderClient
   /**
    * Starts false and is flipped only by the traffic icon, together with the map's traffic layer.
    */
   private var trafficEnabled: Boolean = false
   private lateinit var interstitialAd5: InterstitialAd
   private lateinit var fbInterstitialAd5: FbInterstitialAd

   private lateinit var permissionHelper: PermissionHelper
   protected override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      setModuleName("MyLocation")
      // Request code 125 is handed to the helper, which matches it again in
      // onRequestPermissionsResult.
      permissionHelper = PermissionHelper(
         this,
         LocationPermissions.getLocationPermissions(),
         125
      )
      // The progress dialog is shown before the layout is set and is hidden in showCurrentLocation.
      dialog.show()
      setContentView(layoutResId)
      loadBannerAds()
      interstitialAd5 = loadInterstitialAd()
      fbInterstitialAd5 = loadFbInterstitialAd()
      // When the permissions are already granted, no request is made and onMapReady alone triggers
      // showCurrentLocation.
      if (!permissionHelper.arePermissionsGranted()) {
         permissionHelper.requestPermissions()
      }
      fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
      val mapFragment =
         supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
      mapFragment.getMapAsync(this)
      // Taps do nothing until onMapReady has set googleMap. The icon, flag, traffic layer and
      // legend visibility change together so they stay in step.
      findViewById<ImageView>(ResourceIds.Id.imageView_traffic).setOnClickListener {
         if (googleMap != null) {
            if (trafficEnabled) {
               Glide.with(this)
                  .load(R.drawable.ic_traffic_off)
                  .into(findViewById<ImageView>(ResourceIds.Id.imageView_traffic))
               trafficEnabled = false
               googleMap?.isTrafficEnabled = false
               findViewById<View>(ResourceIds.Id.include_traffic_layers).visibility = View.GONE
            } else {
               Glide.with(this)
                  .load(R.drawable.ic_traffic_on)
                  .into(findViewById<ImageView>(ResourceIds.Id.imageView_traffic))
               trafficEnabled = true
               googleMap?.isTrafficEnabled = true
               findViewById<View>(ResourceIds.Id.include_traffic_layers).visibility = View.VISIBLE
            }
         }
      }
   }

   override fun onMapReady(googleMap: GoogleMap) {
      this.googleMap = googleMap
      if (this.googleMap != null) {
         this.googleMap?.setOnMapClickListener(this)
         if (PrefsManager
               .getInstance()
               .containsKey2("mapType")
         ) {
            // The stored value is offset by one: a stored 0 becomes 1, which is
            // GoogleMap.MAP_TYPE_NORMAL. Without a stored "mapType" the map keeps its default
            // type.
            this.googleMap
               ?.setMapType(
                  PrefsManager.getInstance()
                     .getInt("mapType") + 1
               )
         }
      }
      // showCurrentLocation runs here so the camera code finds a non-null googleMap.
      showCurrentLocation()
   }

   override fun onMapClick(lng: LatLng?) {
      // A marker is placed only when the extra "isMarkable" equals Boolean true. clear also
      // removes the "Current Location" marker, so at most one tapped marker is shown.
      if (intent.extras != null) {
         if (intent.extras!!.get("isMarkable") == true) {
            if (googleMap != null) {
               googleMap?.clear()
               googleMap?.addMarker(
                  MarkerOptions()
                     .position(lng!!)
                     .title("New Location")
                     .draggable(true)
               )
            }
            // The tapped point is saved even when googleMap is null.
            PrefsManager
               .getInstance()
               .putObject("latLng", lng)
         }
      }
   }

   override fun onRequestPermissionsResult(
      requestCode: Int, permissions: Array<String>,
      grantResults: IntArray
   ) {
      // A grant can arrive before onMapReady. The location callback then skips the map, and the
      // later onMapReady call shows the location instead.
      if (permissionHelper!!.onRequestPermissionsResult(requestCode, grantResults)) {
         showCurrentLocation()
      } else {
         Toast.makeText(this, "Permissions Denied", Toast.LENGTH_SHORT)
            .show()
      }
   }

   @SuppressLint("MissingPermission")
   private fun showCurrentLocation() {
      // The progress dialog is hidden whether or not the permissions are granted.
      dialog.hide()
      try {
         if (permissionHelper!!.arePermissionsGranted()) {
            // lastLocation can complete with a null Location, for example when no fix is cached;
            // onSuccess handles that case.
            val locationResult = fusedLocationClient!!.lastLocation
            locationResult
               .addOnSuccessListener(object :
                  OnSuccessListener<Location> {
                  override fun onSuccess(location: Location?) {
                     // Zoom 15 is used both for the real location and for the fallback point.
                     if (googleMap != null) {
                        if (location != null) {
                           googleMap?.moveCamera(
                              CameraUpdateFactory.newLatLngZoom(
                                 LatLng(location.latitude, location.longitude),
                                 15F
                              )
                           )
                           googleMap?.addMarker(
                              MarkerOptions()
                                 .position(LatLng(location.latitude, location.longitude))
                                 .title("Current Location")
                           )
                        } else {
                           // The fallback coordinates are fixed, and the my-location button is
                           // disabled because there is no fix to return to.
                           Log.d(tag, "Current location is null. Using defaults.")
                           googleMap?.moveCamera(
                              CameraUpdateFactory.newLatLngZoom(
                                 LatLng(-33.8523341, 151.2106085),
                                 15F
                              )
                           )
                           googleMap?.uiSettings?.isMyLocationButtonEnabled = false
                        }
                     }
                  }
               })
         }
      } catch (e: SecurityException) {
         // A SecurityException from the location call is logged instead of crashing the activity.
         Log.e("Exception: %s", e.message)
      }
   }

   /**
    * Used as the log tag in the null-location branch.
    */
   private val tag = MyLocationActivity::class.java.simpleName
}
