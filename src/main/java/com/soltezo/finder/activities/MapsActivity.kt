/*
 * Tracks the device on a map, shows its speed in km/h and speaks a warning when that speed reaches
 * a limit the user sets. It also draws routes to places chosen by search, place picker or voice.
 * Each onResume runs checkRequirements, which checks Play services, the network, permissions and
 * location settings before startLocationUpdates feeds fixes to locationCallback. A chosen place
 * goes to RouteFinder with currentLocation; the RouteInfo result is drawn and triggers a weather
 * fetch, and the weather result is stored under "lastLocationModel", which onCreate later offers
 * to reload. currentLocation, marker, polylines, origin, destination, speedLimit and
 * weatherVisible are shared across these callbacks.
 */
package com.soltezo.finder.activities

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.support.v4.app.ActivityCompat
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.Toast

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.facebook.ads.InterstitialAd
import com.funfreeappsvalleies.gps.routes.finder.maps.transit.navigation.R
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.places.ui.PlaceAutocomplete
import com.google.android.gms.location.places.ui.PlacePicker
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.maps.android.PolyUtil
import com.squareup.picasso.Picasso
import com.soltezo.finder.callback.GeocodeListener
import com.soltezo.finder.callback.PlaceListener
import com.soltezo.finder.callback.WeatherListener
import com.soltezo.finder.directions.RouteFinder
import com.soltezo.finder.directions.api.RouteInfo
import com.soltezo.finder.geocode.AddressGeocoder
import com.soltezo.finder.geocode2.GeocodePlace
import com.soltezo.finder.history.SavedRouteModel
import com.soltezo.finder.permission.PermissionHelper
import com.soltezo.finder.util.ConnectivityHelper
import com.soltezo.finder.util.LocationPermissions
import com.soltezo.finder.util.MapUtils
import com.soltezo.finder.util.PrefsManager
import com.soltezo.finder.weather.WeatherFetcher
import com.soltezo.finder.weather.api.WeatherSummary
import kotlinx.android.synthetic.main.activity_maps.*

import java.util.Locale

/**
 * One instance acts as listener for views, dialogs, the map, text-to-speech and the three result
 * callbacks; the three onPlaceSelected overloads are told apart only by their parameter type.
 */
class MapsActivity: BaseActivity(),
    TextToSpeech.OnInitListener,
    View.OnClickListener,
    MaterialDialog.SingleButtonCallback,
  OnMapReadyCallback, PlaceListener, GeocodeListener, WeatherListener {
  /**
   * Runs once the map fragment's async load finishes, so googleMap stays null before then and
   * every map use elsewhere checks for that.
   */
  override fun onMapReady(googleMap: GoogleMap) {
    this.googleMap = googleMap
    if (this.googleMap == null) return

    // The stored map type is offset by one before use, so a stored 0 becomes map type 1.
    if (PrefsManager.getInstance().containsKey2("mapType") && this.googleMap != null)
      this.googleMap!!.setMapType(PrefsManager.getInstance().getInt("mapType") + 1)

    val sydney = LatLng(-34.0, 151.0)
    // Only one marker reference is tracked, so the old one is removed before the fixed starting
    // marker replaces it; the first location fix replaces this one in turn.
    if (this.marker != null)
          this.marker!!.remove()
    if (this.googleMap != null && this.googleMap!!.uiSettings != null)
          this.googleMap!!.uiSettings.isZoomControlsEnabled = true
    if (this.googleMap != null && this.googleMap!!.uiSettings != null)
          this.googleMap!!.uiSettings.isCompassEnabled = true
    this.marker = this.googleMap?.addMarker(MarkerOptions().position(sydney).title("Marker in Sydney"))
    if (this.googleMap != null)
      this.googleMap?.moveCamera(CameraUpdateFactory.newLatLng(sydney))
    if (this.googleMap != null)
      this.googleMap!!.isTrafficEnabled = false
  }

  private var interstitialAd: com.google.android.gms.ads.InterstitialAd? = null
  private var fbInterstitialAd: InterstitialAd? = null
  private var locationClient: FusedLocationProviderClient? = null
  /**
   * Created once and shared by checkLocationSettings and startLocationUpdates, so both check and
   * request the same interval and priority.
   */
  private var locationRequest: LocationRequest = LocationRequest.create()
  private var googleMap: GoogleMap? = null
  /**
   * Newest fix from locationCallback; it stays null until the first fix arrives, and every route
   * request is skipped while it is null.
   */
  private var currentLocation: Location? = null
  private var marker: Marker? = null
  private var progressDialog: ProgressDialog? = null
  private var positiveButton: View? = null
  private var textToSpeech: TextToSpeech? = null
  /**
   * Starts true and is cleared only by onInit when US English is missing or unsupported;
   * speakSpeedWarning speaks only while it is true.
   */
  private var ttsReady = true
  /**
   * Holds whichever of the two dialogs was built last; the dialog callback identifies them by tag,
   * not by this field.
   */
  private var dialog3: MaterialDialog? = null
  /**
   * When false, the next location fix clears all map drawings; the fix then sets it to true, so
   * later fixes keep the route and step markers.
   */
  private var weatherVisible = false
  private var trafficEnabled = false
  /**
   * Kept from the route result because saving happens later, in the weather callback, which
   * asserts both are non-null.
   */
  private var origin: LatLng? = null
  private var destination: LatLng? = null

  /**
   * Only the last location in a batch is used. Speed in m/s is multiplied by 3.6 to get km/h: 10
   * m/s gives 36 km/h. With a limit of 30 that triggers the warning, while the default limit of -1
   * disables the check.
   */
  private val locationCallback = object: LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult?) {
      if (locationResult == null) return
      val locationList = locationResult.locations
      if (locationList.size > 0) {
        currentLocation = locationList[locationList.size-1]
        if (currentLocation != null) {
          val speed = currentLocation!!.speed * 3.6f
          if (speedLimit >= 0 && speed >= speedLimit)
            speakSpeedWarning()

          textView_yourSpeed.text = "Your Speed: $speed km/h"
          if (googleMap != null) {
            if (!weatherVisible)
              // The map is cleared only on the first fix after a reset; weatherVisible is set
              // below so route drawings survive later fixes.
              googleMap?.clear()
            // Each fix empties the search field, so typed text does not persist while tracking
            // runs.
            editText_searchPlace.setText("")

            if (marker != null)
              marker?.remove()

            googleMap?.let {
              marker = MapUtils.addMarker(
                  it, "Current Location",
                  LatLng(currentLocation!!.latitude, currentLocation!!.longitude)
              )
            }
            weatherVisible = true
          }
        }
      }
    }
  }

  /**
   * Called when [TextToSpeech] is initialized; disables the spoken alert if US English is unavailable.
   */
  override fun onInit(status: Int) {
    if (status == TextToSpeech.SUCCESS) {
      val result = textToSpeech?.setLanguage(Locale.US)
      if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED)
        ttsReady = false
    }
  }

  /**
   * Function to check play service availability.
   */
  private fun checkPlayServices(): Boolean {
    val api = GoogleApiAvailability.getInstance()
    val result = api.isGooglePlayServicesAvailable(this)
          // Any non-success result returns false. Only resolvable errors also show the system
          // dialog; in every false case the caller shows a toast.
          if (result != ConnectionResult.SUCCESS) {
      if (api.isUserResolvableError(result)) {
        api.getErrorDialog(
            this, result, 2404
        ).show()
      }
      return false
    }
    return true
  }


  /*
  * onCreate Override here to initialize all*/
  override fun onCreate(savedInstanceState: Bundle?) {
    // Steps here run before onResume, so permissionHelper exists before checkRequirements asserts
    // it non-null. setContentView must come before setClickListeners touches views, and the
    // progress dialog must exist before any route request asserts it non-null.
    super.onCreate(savedInstanceState)
    setContentView(layoutResId)
    setModuleName("MapSpeedometer")
    textToSpeech = TextToSpeech(this, this)
    permissionHelper = PermissionHelper(
        this, LocationPermissions.getLocationPermissions(),
        125
    )
    // Fixes are asked for every 500 ms at high accuracy, and the fastest accepted rate is one per
    // 1000 ms.
    locationRequest.setInterval(500L)
    locationRequest.setFastestInterval(1000)
    locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
    locationClient = LocationServices.getFusedLocationProviderClient(this)

    // To get Map Fragment Instance
    val fragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
    fragment?.getMapAsync(this)

    // Implementing ad managers
    interstitialAd = loadInterstitialAd()
    fbInterstitialAd = loadFbInterstitialAd()
    setClickListeners()
    initProgressDialog()

    // Offline, only a message is shown and no history is offered; online, the dialog appears only
    // if a route was saved before.
    if (ConnectivityHelper.isConnected(this)) {
      if (PrefsManager.getInstance().containsKey2("lastLocationModel"))
        showHistoryDialog()
    }else {
      ConnectivityHelper.showOfflineMessage(main_layout)
    }
  }

  /**
   * Skips while speech is already playing, so repeated fixes above the limit do not restart the
   * phrase; QUEUE_FLUSH drops anything queued.
   */
  private fun speakSpeedWarning() {
    try {
      if (textToSpeech != null && !textToSpeech!!.isSpeaking && ttsReady) {
        ConnectivityHelper.playAlertSound(this)
        // The four-argument speak overload exists from API 21; older devices use the
        // three-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
          textToSpeech?.speak("Please control your speed you are running on high speed.", TextToSpeech.QUEUE_FLUSH, null, null)
        else
          textToSpeech?.speak("Please control your speed you are running on high speed.", TextToSpeech.QUEUE_FLUSH, null)
      }
    } catch (e: Exception) { }
  }

  /**
   * Updates stop whenever the activity is hidden; onResume restarts them through
   * checkRequirements, so tracking runs only while the activity is visible.
   */
  override fun onStop() {
    super.onStop()
    removeLocationUpdates()
  }

  /**
   * Text-to-speech is stopped and shut down only here, since the engine is created once in
   * onCreate.
   */
  override fun onDestroy() {
    super.onDestroy()
    removeLocationUpdates()
    if (textToSpeech != null) {
      textToSpeech?.stop()
      textToSpeech?.shutdown()
    }
  }

  /**
   * Every listed view routes to onClick(View), which branches on the view id.
   */
  private fun setClickListeners() {
    imageView_mic.setOnClickListener(this)
    imageView_location.setOnClickListener(this)
    imageView_location_.setOnClickListener(this)
    fab_speedLimit.setOnClickListener(this)
    editText_searchPlace.setOnClickListener(this)
    imageView_traffic.setOnClickListener(this)
  }

  /*
  This function will handle all the codes of Activity result*/
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // Request codes 15, 16 and 17 match those that onClick passes to autocomplete, the place
    // picker and voice input. A settings resolution result is not handled here; the onResume that
    // follows repeats the settings check.
    super.onActivityResult(requestCode, resultCode, data)
    when (requestCode) {
      15 -> {
        if (resultCode == Activity.RESULT_OK && data != null) {
          val place = PlaceAutocomplete.getPlace(this, data)
          if (place != null) {
            // A place picked before the first location fix is silently dropped, because the route
            // needs an origin.
            if (currentLocation != null) {
              val routeFinder = RouteFinder(this, this)
              routeFinder.findRoute(
                  this.progressDialog!!,
                  "${currentLocation!!.latitude},${currentLocation!!.longitude}",
                  "${place.latLng.latitude},${place.latLng.longitude}"
              )
            }
          }
        } else if (resultCode == PlaceAutocomplete.RESULT_ERROR && data != null) {
          val status = PlaceAutocomplete.getStatus(this, data)
          Toast.makeText(this, "${status.statusMessage} ${status.statusCode}", Toast.LENGTH_SHORT).show()
        }
      }

      16 -> {
        if (resultCode == Activity.RESULT_OK && data != null) {
          val place = PlacePicker.getPlace(this, data)
          if (place != null) {
            if (currentLocation != null) {
              progressDialog?.show()
              val toastMsg = String.format("Place: %s", place.address)
              Toast.makeText(this, toastMsg, Toast.LENGTH_LONG).show()
              val routeFinder = RouteFinder(this, this)
              routeFinder.findRoute(
                  this.progressDialog!!,
                  "${currentLocation!!.latitude},${currentLocation!!.longitude}",
                  "${place.latLng.latitude},${place.latLng.longitude}"
              )
            }
          }
        } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
          Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show()
        }
      }

      17 -> {
        if (resultCode == Activity.RESULT_OK && data != null) {
          // Only the first entry is geocoded; recognizer results are ordered by confidence.
          val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
          if (result != null) {
            val addressGeocoder = AddressGeocoder(this, this)
            addressGeocoder.geocodeAddress(
                this.progressDialog!!,
                result[0]
            )
          }
        }
      }
    }
  }

  /**
   * Creates the progress dialog shown while requests are processed.
   */private fun initProgressDialog() {
    // Being non-cancelable, it cannot be dismissed by the back key while a request runs.
    progressDialog = ProgressDialog(this)
    progressDialog?.setTitle("Processing...")
    progressDialog?.setCancelable(false)
    progressDialog?.setIndeterminate(true)
  }

  /**
   * Checks run in order: Play services, then network, then permissions, then location settings.
   * Any failing step stops the chain, and because this runs on every resume, returning from a
   * permission or settings screen retries it.
   */
  private fun checkRequirements() {
    if (checkPlayServices()) {
      if (ConnectivityHelper.isConnected(this)) {
        if (permissionHelper!!.arePermissionsGranted()) {
          checkLocationSettings()
        }else {
          permissionHelper?.requestPermissions()
        }
      }else {
        ConnectivityHelper.showOfflineMessage(main_layout)
      }
    }else {
      /*This device is not supported.*/
      Toast.makeText(this, "Google Play Services not available", Toast.LENGTH_LONG).show()
    }
  }

  /*
  * Remove location updates.*/
  private fun removeLocationUpdates() {
    if (locationCallback != null && locationClient != null)
          locationClient?.removeLocationUpdates(locationCallback)
  }

  /**
   * Function to get location updates.*/
  private fun startLocationUpdates() {
    // A separate helper is built just to test whether the grant is in place; without it the method
    // returns quietly and no updates start.
    try {
      if (locationCallback != null && locationRequest != null && locationClient != null) {

        val permissionHelper = PermissionHelper(
            this, arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        ), 101
        )

        if (!permissionHelper.arePermissionsGranted()) return

        // Returns only when both fine and coarse location are denied; either one is enough to
        // request updates.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) return

        // A null looper delivers callbacks on the calling thread's looper, here the main thread.
        locationClient?.requestLocationUpdates(locationRequest, locationCallback, null)
      }
    } catch (e: Exception) { }
  }

  /**
   * Function to check location settings.
   */
  private fun checkLocationSettings() {
    // On success updates start. On a resolvable failure the system dialog asks the user to change
    // settings; other failures leave tracking off.
    val builder = LocationSettingsRequest.Builder()
        .addLocationRequest(locationRequest)
    val task = LocationServices.getSettingsClient(this)
        .checkLocationSettings(builder.build())
    task.addOnSuccessListener(this, OnSuccessListener<LocationSettingsResponse> {
      startLocationUpdates()
    })
    task.addOnFailureListener(this, OnFailureListener { e ->
      if (e is ResolvableApiException) {
        try {
          e.startResolutionForResult(this, 101)
        } catch (e1: IntentSender.SendIntentException) { }
      }
    })
  }

  override fun onResume() {
    super.onResume()
    checkRequirements()
  }

  override fun onRequestPermissionsResult(
      requestCode: Int, permissions: Array<String>,
      grantResults: IntArray
  ) {
    // A denial closes the activity, since nothing on this screen works without location.
    if (permissionHelper!!.onRequestPermissionsResult(requestCode, grantResults))
        checkLocationSettings()
    else {
      Toast.makeText(this, "Permissions Denied", Toast.LENGTH_SHORT).show()
      finish()
    }
  }

  override fun onClick(view: View) {
    when (view.id) {
      R.id.imageView_mic -> MapUtils.startVoiceInput(this, 17)
      R.id.editText_searchPlace -> MapUtils.startAutocomplete(this, 15, "check")
      R.id.fab_speedLimit -> showSpeedLimitDialog()
      R.id.imageView_traffic -> toggleTraffic()
      // Resets the screen: hides the weather panel, turns off the speed limit and lets the next
      // fix clear the map.
      R.id.imageView_location ->{

        weatherVisible = false
        layout_weather?.visibility = View.GONE
        speedLimit = -1.0
        textView_speedLimit.text = "Speed Limit: ----"
      }
      R.id.imageView_location_ -> {
        MapUtils.startPlacePicker(this, 16, "check")
      }
    }
  }

  /**
   * Replaces the tracked marker with the chosen place, then asks for a route from the current fix
   * if one exists.
   */
  override fun onPlaceSelected(placeModel: GeocodePlace) {
    editText_searchPlace.setText(placeModel.placeName)
    if (marker != null) marker?.remove()
    if (googleMap != null)
      marker = MapUtils.addMarker(
          googleMap!!, placeModel.placeName,
          LatLng(placeModel.latitude, placeModel.longitude)
      )
    if (currentLocation != null) {
      val routeFinder = RouteFinder(this, this)
      routeFinder.findRoute(
          this.progressDialog!!,
          "${currentLocation!!.latitude},${currentLocation!!.longitude}",
          "${placeModel.latitude},${placeModel.longitude}"
      )
    }
  }

  /**
   * origin and destination are kept for the save that follows the weather result. The weather
   * request is sent even when the map is not ready yet.
   */
  override fun onPlaceSelected(routeModel: RouteInfo) {
    this.origin = routeModel.startLocation
    this.destination = routeModel.endLocation
    editText_searchPlace.setText(routeModel.endAddress)

    if (googleMap != null) {
      googleMap?.clear()
      // The first and last steps are flagged so start and end markers differ from intermediate
      // ones; the step polylines replace those kept in polylines for saving.
      polylines.clear()
      for (index in 0 until routeModel.steps.size) {
        polylines.add(routeModel.steps[index].polyline)
        MapUtils.addStepMarker(
            this, googleMap!!, routeModel.steps[index].polyline,
            index == 0, index == routeModel.steps.size - 1
        )
      }
      // The overview polyline is decoded to points for the full line, while step polylines are
      // used only for markers.
      MapUtils.drawRoute(
          this, googleMap!!,
          PolyUtil.decode(routeModel.overviewPolyline)
      )
    }
    val weatherFetcher = WeatherFetcher(this, this)
    weatherFetcher.fetchWeather(
        this.progressDialog!!, routeModel.endAddress,
        routeModel.endLocation.latitude, routeModel.endLocation.longitude
    )
  }

  /**
   * Must come after onPlaceSelected(RouteInfo), since it asserts origin and destination non-null.
   * It joins that route with this weather into one saved model.
   */
  override fun onPlaceSelected(weatherModel: WeatherSummary) {
    Toast.makeText(
        this, "${weatherModel.cityName} ${weatherModel.temperature}",
        Toast.LENGTH_SHORT
    ).show()
    val cityName = weatherModel.cityName
    val temperature = weatherModel.temperature
    val description = weatherModel.description
    val weatherIcon = weatherModel.weatherIcon
    showWeather(cityName, temperature, description, weatherIcon)

    // Writes over the single saved entry, so only the latest route and weather can be reloaded.
    PrefsManager.getInstance().putObject(
        "lastLocationModel", SavedRouteModel(
        this.origin!!, this.destination!!, polylines, cityName,
        temperature, description, weatherIcon
    )
    )
  }

  private fun showWeather(cityName: String, temperature: String, description: String,
      weatherIcon: String) {
    // The temperature is shown with a Celsius suffix, and the icon code is placed into the image
    // address that Picasso loads.
    this.layout_weather.visibility = View.VISIBLE
    this.textView_cityName.text = cityName
    this.textView_temperature.text = "$temperature \u00b0C"
    this.textView_description.text = description
    Picasso.get()
        .load("http://openweathermap.org/img/w/${weatherIcon}.png")
        .into(imageView_icon)
  }

  /**
   * Does nothing before the map is ready; otherwise it flips the flag, the icon and the map's
   * traffic layer together.
   */
  private fun toggleTraffic() {
    if (googleMap != null) {
      if (!trafficEnabled) {
        trafficEnabled = true
        imageView_traffic.setImageResource(R.drawable.ic_traffic_on)
        if (googleMap != null) googleMap!!.isTrafficEnabled = trafficEnabled
      } else {
        trafficEnabled = false
        if (googleMap != null) googleMap!!.isTrafficEnabled = false
        imageView_traffic.setImageResource(R.drawable.ic_traffic_off)
      }
    }
  }

  private fun showHistoryDialog() {
    // Non-cancelable, so the user must choose; both buttons call onClick(MaterialDialog,
    // DialogAction) with this tag.
    dialog3 = MaterialDialog.Builder(this)
        .tag("showHistoryLoadingDialog")
        .cancelable(false)
        .title("GPS Speed Camera")
        .content("Do you want to load previous data")
        .positiveText("Yes")
        .onPositive(this)
        .negativeText("No")
        .onNegative(this)
        .show()
  }

  /**
   * The two dialogs are told apart by their tags; an untagged dialog is ignored.
   */
  override fun onClick(dialog: MaterialDialog, which: DialogAction) {
    if (dialog.tag == null) return
    if (dialog.tag == "showHistoryLoadingDialog") {
      when (which) {
        DialogAction.POSITIVE -> {
          dialog.dismiss()
          val savedRoute = PrefsManager.getInstance().getObject(
              "lastLocationModel",
              SavedRouteModel::class.java
          )
          if (savedRoute != null) {
            // Only the step markers are restored from the saved polylines, because the overview
            // line is not part of the saved model. origin and destination are not restored either.
            for (index in 0 until savedRoute.polylines.size) {
              MapUtils.addStepMarker(
                  this, googleMap!!, savedRoute.polylines[index],
                  index == 0, index == savedRoute.polylines.size - 1
              )
            }
            showWeather(
                savedRoute.cityName, savedRoute.temperature,
                savedRoute.description, savedRoute.weatherIcon
            )
            // Set so the next location fix keeps the restored markers instead of clearing the map.
            weatherVisible = true
          }
        }
        DialogAction.NEGATIVE -> {
          dialog.dismiss()
          weatherVisible = false
          layout_weather?.visibility = View.GONE
          // The same reset as the location button: no limit, weather hidden, map cleared on the
          // next fix.
          speedLimit = -1.0
          textView_speedLimit.text = "Speed Limit: ----"
        }
        DialogAction.NEUTRAL -> throw NotImplementedError()
        else -> {
        }
      }
    } else if (dialog.tag == "showDialogToGetSpeedLimit") {
      when (which) {
        DialogAction.POSITIVE -> {
          // The button is enabled only for non-empty text, so "60" becomes 60.0 and the warning
          // fires at 60 km/h or more.
          speedLimit = ("${speedLimitInput?.text}").toDouble()
          dialog.dismiss()
          Toast.makeText(this, "$speedLimit", Toast.LENGTH_SHORT).show()
          textView_speedLimit.text = "Set Speed : $speedLimit km/h"
        }
        DialogAction.NEGATIVE -> {
          dialog.dismiss()
        }
        DialogAction.NEUTRAL -> throw NotImplementedError()
        else -> {
        }
      }
    }
  }

  /**
   * build() is used instead of show() so the positive button and input field can be wired before
   * the dialog appears.
   */
  private fun showSpeedLimitDialog() {
    dialog3 = MaterialDialog.Builder(this)
        .tag("showDialogToGetSpeedLimit")
        .cancelable(false)
        .title("GPS Speed Camera")
        .customView(R.layout.speed_limit_dialog, true)
        .positiveText("Yes")
        .onPositive(this)
        .negativeText("No")
        .onNegative(this)
        .build()
    positiveButton = dialog3?.getActionButton(DialogAction.POSITIVE)
    if (dialog3!!.customView != null) {
      speedLimitInput = dialog3?.customView?.findViewById(R.id.editText_speedLimit)
      speedLimitInput?.addTextChangedListener(object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int,
            count: Int) {
          if (positiveButton != null) {
            // Enables Yes only while the field has text, so the parse in the dialog callback never
            // sees an empty string.
            positiveButton!!.isEnabled = "$s".isNotEmpty()
          }
        }

        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,
            after: Int) {
        }
      })
    }
    dialog3?.show()
    // The button starts disabled until the watcher sees input.
    if (positiveButton != null)
      positiveButton!!.isEnabled = false
  }

  /*
  This function will return layout id to set in onCreate*/
  override val layoutResId: Int
    get() = R.layout.activity_maps

  /**
   * Step polylines of the latest route; they are cleared and refilled for each route, then saved
   * with the weather.
   */
  private val polylines = ArrayList<String>()
  /**
   * -1.0 is the starting value and the value both reset paths restore: no limit is set.
   */
  private var speedLimit = -1.0
  /**
   * Reassigned each time the speed limit dialog is built; read when Yes is pressed.
   */
  private var speedLimitInput: EditText? = null
  /**
   * Created in onCreate with request code 125; onResume and onRequestPermissionsResult assert it
   * is non-null.
   */
  private var permissionHelper: PermissionHelper? = null
}
