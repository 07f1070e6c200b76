/*
 * Shows the device's live speed and distance travelled on an analog or digital gauge, reading
 * fused location fixes and converting them to the unit picked in a spinner. Each resume runs a
 * chain of checks: Play services, then network, then permissions, then location settings. Only
 * success at the last step starts updates, and onStop and onDestroy remove them again. The
 * location callback keeps three Location fields to add up segment lengths and compares the
 * converted speed with a limit taken from the intent or a dialog. It speaks a warning when the
 * bell toggle is on. Ads load only when both stored transaction and product values are empty, and
 * back or map navigation shows a loaded interstitial first, finishing only once it closes.
 */
package com.soltezo.finder.activities

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.support.design.widget.TabLayout
import android.support.v4.app.ActivityCompat
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.app.AppCompatActivity
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdSize as FbAdSize
import com.facebook.ads.AdView as FbAdView
import com.facebook.ads.InterstitialAd as FbInterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.funfreeappsvalleies.gps.routes.finder.maps.transit.navigation.R
import com.github.anastr.speedviewlib.PointerSpeedometer
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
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
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.soltezo.finder.permission.PermissionHelper
import com.soltezo.finder.util.AppPreferences
import com.soltezo.finder.util.ConnectivityHelper
import com.soltezo.finder.util.LocationPermissions
import com.soltezo.finder.util.MyDigitalTextView
import com.squareup.picasso.Picasso

import java.text.DecimalFormat
import java.util.Locale

/**
 * The activity is its own TTS init listener, the click listener for every toolbar view and the
 * button callback of the speed limit dialog, so one onClick overload serves views and the other
 * serves dialog buttons.
 */
class SpeedometerActivity : AppCompatActivity(), TextToSpeech.OnInitListener, View.OnClickListener, MaterialDialog.SingleButtonCallback {
    private var textToSpeech: TextToSpeech? = null
    private var permissionHelper: PermissionHelper? = null
    private var materialDialog: MaterialDialog? = null
    private var speedLimitInput: EditText? = null
    private var positiveButton: View? = null
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private var startTime: Long = 0
    private var bannerAd: FbAdView? = null
    /**
     * currentLocation is the newest fix. During a callback lastLocation is the start and
     * previousLocation the end of the segment added to distance, and at the end of each callback
     * lastLocation takes the current fix.
     */
    var currentLocation: Location? = null
    var lastLocation: Location? = null
    var previousLocation: Location? = null
    /**
     * Set first to the raw metres per second of the fix, then overwritten with the rounded value
     * in the selected unit, so later reads see the converted figure.
     */
    var speed = 0.0
    /**
     * Running total in metres since the activity was created; it is never reset, and changing
     * units only changes how it is displayed.
     */
    private var distance = 0.0
    /**
     * Compared directly with the converted speed, so it is read in whatever unit is selected;
     * switching units keeps the number but changes its meaning.
     */
    private var speedLimit = 0.0
    private var fusedLocationClient: FusedLocationProviderClient? = null
    private var locationRequest: LocationRequest? = null
    /**
     * Spinner position, matched against the *_TYPE constants in the companion object.
     */
    private var unitIndex: Int = 0
    private var interstitialAd: InterstitialAd? = null
    private var facebookInterstitialAd: FbInterstitialAd? = null
    private var adView: AdView? = null
    /**
     * Starts true and is cleared only in onInit when US English data is missing or unsupported.
     */
    private var ttsReady = true
    /**
     * Whether rlMain is currently mirrored; it flips when the animation starts, not when it ends.
     */
    private var isFlipped = false
    /**
     * One icon per pager page; its size is the adapter's page count.
     */
    val gaugeIcons = intArrayOf(R.drawable.ic_analog, R.drawable.ic_digital)
    private var temperature = ""

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult?) {
            if (locationResult == null) {
                return
            }

            val locList = locationResult.locations
            if (locList.size > 0) {
                // Only the newest fix of a batch is used, so the distance grows by the straight
                // line from the previous callback's fix to this one.
                val loc = locList[locList.size - 1] ?: return

                currentLocation = loc
                // On the first fix both fields point at the same location, so this callback adds 0
                // metres.
                if (lastLocation == null) {
                    lastLocation = currentLocation
                    previousLocation = currentLocation
                } else {
                    previousLocation = currentLocation
                }
                speed = loc.speed.toDouble()
                // Example: fix A then fix B; in the second callback lastLocation is A and
                // previousLocation is B, so A.distanceTo(B) metres are added.
                distance += lastLocation?.distanceTo(previousLocation)!!.toDouble()
                // distance converted to the selected unit, for display only
                var displayDistance = 0.0
                // Example for a fix at 10 m/s: kilometres gives 36, miles gives 22.3694 rounded to
                // 22, metres gives 10, and knots gives 10 × 3.6 × 0.53996 ≈ 19.44, rounded to 19.
                // An index outside 0 to 3 leaves speed unrounded in m/s and the displayed distance
                // at 0.
                when (unitIndex) {
                    KILOMETER_TYPE -> {
                        speed = Math.round(speed * KLPH_PER_MPS).toInt().toDouble()
                        displayDistance = distance / 1000.0
                    }
                    MILE_TYPE -> {
                        speed = Math.round(speed * MPH_PER_MPS).toInt().toDouble()
                        displayDistance = distance / 1609.344
                    }
                    METER_TYPE -> {
                        speed = Math.round(speed).toInt().toDouble()
                        displayDistance = distance
                    }
                    KNOTS_TYPE -> {
                        speed = Math.round(speed * KLPH_PER_MPS * 0.53995680435417).toInt().toDouble()
                        displayDistance = distance / 1852.0
                    }
                }
                // The comparison is strict and uses the converted value. With the default limit of
                // 0, any positive speed counts, and the warning is attempted on every such fix.
                if (speed > speedLimit) {
                    val isAlarm = findViewById<ImageView>(R.id.iv_bell).isSelected
                    if (isAlarm) {
                        speakSpeedWarning()
                    }
                }
                // The gauge trembles only while moving; zero speed shows "00" on the digital
                // readout.
                if (speed > 0) {
                    (findViewById<View>(R.id.speedView) as PointerSpeedometer).speedAt = speed.toFloat()
                    findViewById<PointerSpeedometer>(R.id.speedView).withTremble = true
                    // Speed is already a whole number for the four known units, so "#.##" prints
                    // for example "36".
                    findViewById<MyDigitalTextView>(R.id.tvSpeedText).text = DecimalFormat("#.##").format(speed).toString()
                } else {
                    (findViewById<View>(R.id.speedView) as PointerSpeedometer).speedAt = 0.0f
                    findViewById<PointerSpeedometer>(R.id.speedView).withTremble = false
                    findViewById<MyDigitalTextView>(R.id.tvSpeedText).text = "00"
                }

                // Example: 1500 metres in kilometres prints "1.5" followed by the spinner label
                // copied into tvUnit.
                findViewById<MyDigitalTextView>(R.id.tvDist).text = DecimalFormat("#.###").format(displayDistance) + " " + findViewById<TextView>(R.id.tvUnit).text.toString()

                // The current fix becomes the start of the next segment.
                lastLocation = previousLocation
            }
        }
    }

    override fun onClick(dialogInterface: MaterialDialog, dialogAction: DialogAction) {
        // Only a dialog tagged as the speed limit dialog is handled; untagged dialogs and other
        // tags are ignored.
        if (dialogInterface.tag == null)
            return
        when (dialogInterface.tag) {
            "showDialogToGetSpeedLimit" -> when (dialogAction) {
                DialogAction.POSITIVE -> {
                    // The positive button is enabled only when the input is non-empty. The value
                    // is taken in the currently selected unit and shown on tvSpeed through the
                    // "##" pattern.
                    speedLimit = speedLimitInput?.text.toString().toDouble()
                    dialogInterface.dismiss()
                    Toast.makeText(this@SpeedometerActivity, "" + speedLimit.toString(), Toast.LENGTH_SHORT).show()
                    findViewById<MyDigitalTextView>(R.id.tvSpeed).text = DecimalFormat("##").format(speedLimit)
                }
                DialogAction.NEGATIVE -> dialogInterface.dismiss()
                DialogAction.NEUTRAL -> throw NotImplementedError()
            }
        }
    }

    override fun onInit(status: Int) {
        // A failed init status leaves ttsReady unchanged; only a missing or unsupported US English
        // locale clears it.
        if (status == TextToSpeech.SUCCESS) {
            val result = textToSpeech?.setLanguage(Locale.US)
            if (result != null && result == TextToSpeech.LANG_MISSING_DATA || result != null && result == TextToSpeech.LANG_NOT_SUPPORTED) {
                ttsReady = false
            }
        }
    }

    private fun showSpeedLimitDialog() {
        // the tag identifies this dialog in the button callback
        materialDialog = MaterialDialog.Builder(this).tag("showDialogToGetSpeedLimit")
                .cancelable(false)
                .title("GPS Speed Camera")
                .customView(R.layout.speed_limit_dialog, true)
                .positiveText("Yes")
                .onPositive(this as MaterialDialog.SingleButtonCallback)
                .negativeText("No")
                .onNegative(this as MaterialDialog.SingleButtonCallback).build()

        // The button is fetched before the dialog is shown so the text watcher below can toggle
        // it.
        positiveButton = materialDialog?.getActionButton(DialogAction.POSITIVE)

        if (materialDialog!!.customView != null) {
            speedLimitInput = materialDialog?.customView?.findViewById(R.id.editText_speedLimit)

            speedLimitInput?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

                }

                override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                    // Re-enables the button as soon as any text is present and disables it again
                    // when the field is cleared.
                    positiveButton?.setEnabled(charSequence.toString().length > 0)
                }

                override fun afterTextChanged(editable: Editable?) {

                }
            })
        }

        materialDialog?.show()

        // This is set after show() so the dialog opens with "Yes" disabled until the user types.
        positiveButton?.setEnabled(false) // disabled by default
    }

    override fun onResume() {
        super.onResume()
        refreshLocationState()
    }

    /**
     * Releases the TTS engine, the fallback banner and location updates. onStop may already have
     * removed the updates, and removing them again is harmless here.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (textToSpeech != null) {
            textToSpeech?.stop()
            textToSpeech?.shutdown()
        }
        bannerAd?.destroy()
        stopLocationUpdates()
    }

    /**
     * Returns true only when Play services report SUCCESS. Otherwise it shows the resolution
     * dialog if the user can fix the problem, or asks the library to make the services available,
     * and returns false.
     */
    private fun checkPlayServices(): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(this)
        if (resultCode != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(resultCode)) {
                // 2404 is the request code passed to the error dialog.
                googleApiAvailability.getErrorDialog(this, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST!!).show()
            } else {
                googleApiAvailability.makeGooglePlayServicesAvailable(this)
            }
            return false
        }
        return true
    }

    /**
     * Runs on every resume, so a user returning from settings, a permission prompt or a resolution
     * dialog passes through the whole chain again.
     */
    private fun refreshLocationState() {
        if (checkPlayServices()) {
            if (ConnectivityHelper.isNetworkAvailable(this)) {
                if (permissionHelper!!.arePermissionsGranted()) {
                    checkLocationSettings()
                } else {
                    // The answer arrives in onRequestPermissionsResult, which continues with
                    // checkLocationSettings.
                    permissionHelper?.requestPermissions()
                }
            } else {
                val rlMain = findViewById<RelativeLayout>(R.id.rlMain)
                ConnectivityHelper.showNoNetworkMessage(rlMain)
            }
        } else {
            Toast.makeText(this, "Google Play Services not available", Toast.LENGTH_LONG).show()
        }
    }

    private fun stopLocationUpdates() {
        if (locationCallback != null && fusedLocationClient != null)
            fusedLocationClient!!.removeLocationUpdates(locationCallback)
    }

    /**
     * Reached only after the settings check succeeds. It silently does nothing if permissions are
     * missing, and any exception is swallowed.
     */
    private fun requestLocationUpdates() {
        try {
            if (locationCallback != null && locationRequest != null && fusedLocationClient != null) {
                val permissionHelper = PermissionHelper(this, arrayOf(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION), 101)
                if (!permissionHelper.arePermissionsGranted()) {
                    return
                }
                // This returns only when both permissions are denied; either fine or coarse is
                // enough to continue.
                if (ActivityCompat.checkSelfPermission(this, ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return
                }
                // A null looper makes callbacks arrive on the calling thread's looper. This runs
                // from a main-thread success listener, so the callback can touch views directly.
                fusedLocationClient!!.requestLocationUpdates(locationRequest, locationCallback, null)
            }
        } catch (e: Exception) {

        }

    }

    private fun checkLocationSettings() {
        // Asks whether device location settings satisfy the high-accuracy request before any
        // updates are started.
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest!!)
        val client = LocationServices.getSettingsClient(this).checkLocationSettings(builder.build())
        client.addOnSuccessListener(this, OnSuccessListener<LocationSettingsResponse> { requestLocationUpdates() })
        client.addOnFailureListener(this, OnFailureListener { exception ->
            if (exception is ResolvableApiException) {
                try {
                    // The system dialog opens, and when it closes the activity resumes, so
                    // onResume runs the chain again and starts updates if the settings now pass.
                    exception.startResolutionForResult(this@SpeedometerActivity, 101)
                } catch (sendEx: IntentSender.SendIntentException) {
                }
            }
        })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // The helper decides from the request code and results whether all permissions were
        // granted.
        if (permissionHelper!!.onRequestPermissionsResult(requestCode, grantResults)) {
            checkLocationSettings()
        } else {
            Toast.makeText(this, "Permissions Denied", Toast.LENGTH_SHORT).show()
            // Without location permission the screen has nothing to show, so it closes.
            finish()
        }
    }

    override fun onBackPressed() {
        // Logged before any ad is shown, so the reported duration does not include ad time.
        logModuleDuration("Speedometer")
        // An AdMob interstitial takes precedence over the Facebook one. In both cases the activity
        // finishes from the close or dismiss callback, not here.
        if (interstitialAd != null && interstitialAd!!.isLoaded) {
            interstitialAd!!.show()
            interstitialAd!!.setAdListener(object : AdListener() {
                override fun onAdClosed() {
                    super.onAdClosed()
                    finish()
                }
            })
        } else if (facebookInterstitialAd?.isAdLoaded == true && !facebookInterstitialAd?.isAdInvalidated!!) {
            facebookInterstitialAd?.show()
            facebookInterstitialAd?.setAdListener(object : InterstitialAdListener {
                override fun onAdLoaded(ad: Ad) {

                }

                override fun onInterstitialDismissed(ad: Ad) {
                    finish()
                }

                override fun onError(ad: Ad, adError: AdError) {

                }

                override fun onAdClicked(ad: Ad) {

                }

                override fun onLoggingImpression(ad: Ad) {

                }

                override fun onInterstitialDisplayed(ad: Ad) {

                }
            })
        } else {
            // Default back handling runs only when neither interstitial is ready.
            super.onBackPressed()
        }
    }

    private fun speakSpeedWarning() {
        try {
            // The isSpeaking check stops each new over-limit fix from restarting the message
            // mid-sentence. QUEUE_FLUSH drops anything still queued.
            if (textToSpeech != null && !textToSpeech!!.isSpeaking && ttsReady) {
                // The four-argument speak with a null utterance id needs API 21; older devices use
                // the three-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    textToSpeech?.speak("Please control your speed you are running on high speed.", TextToSpeech.QUEUE_FLUSH, null, null)
                } else {
                    textToSpeech?.speak("Please control your speed you are running on high speed.", TextToSpeech.QUEUE_FLUSH, null)
                }
            }
        } catch (ignored: Exception) {

        }

    }

    override fun onStop() {
        super.onStop()
        stopLocationUpdates()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_speedometer)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // Start of the interval reported by logModuleDuration when back is pressed.
        markStartTime()

        textToSpeech = TextToSpeech(this@SpeedometerActivity, this)
        permissionHelper = PermissionHelper(this, LocationPermissions.getLocationPermissions(), 125)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // High-accuracy request with a 500 ms interval and a 1000 ms fastest interval.
        locationRequest = LocationRequest.create()
        locationRequest!!.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        locationRequest!!.setInterval(500L)
        locationRequest!!.setFastestInterval(1000L)

        val extras = intent.extras
        if (extras != null) {
            // The "speed" extra becomes the initial limit and is shown immediately; without extras
            // the limit stays 0.
            temperature = extras.getString("temperature", "")
            speedLimit = extras.getDouble("speed", 0.0)

            findViewById<MyDigitalTextView>(R.id.tvSpeed).text = DecimalFormat("##").format(speedLimit)
        }

        val preferences = AppPreferences(this)
        // Ad views and interstitials are created only when both stored preference values are empty
        // strings.
        if (preferences.getTransactionDetails() == "" && preferences.getProductId() == "") {
            interstitialAd = InterstitialAd(this)
            interstitialAd!!.adUnitId = getString(R.string.interstitial_ad_id)
            interstitialAd!!.loadAd(AdRequest.Builder().build())

            adView = findViewById(R.id.adView)
            adView?.loadAd(AdRequest.Builder().build())
            adView?.setAdListener(object : AdListener() {
                override fun onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                    super.onAdLoaded()
                    adView?.setVisibility(View.VISIBLE)
                }

                // When the AdMob banner fails, it is hidden and a Facebook banner is added to
                // llAdView instead.
                override fun onAdFailedToLoad(errorCode: Int) {
                    // Code to be executed when an ad request fails.
                    super.onAdFailedToLoad(errorCode)
                    findViewById<AdView>(R.id.adView).setVisibility(View.GONE)
                    bannerAd = FbAdView(this@SpeedometerActivity, getString(R.string.fb_banner_id), FbAdSize.BANNER_HEIGHT_50)
                    findViewById<LinearLayout>(R.id.llAdView).addView(bannerAd)
                    bannerAd?.loadAd()
                }
            })

            // The Facebook interstitial loads alongside the AdMob one so navigation has a
            // fallback.
            facebookInterstitialAd = FbInterstitialAd(this, getString(R.string.fb_interstitial_id))
            facebookInterstitialAd?.loadAd()
        }

        val adapter = ArrayAdapter<String>(this, R.layout.unit_spinner_text_item, resources.getStringArray(R.array.unitTypes))
        adapter.setDropDownViewResource(R.layout.unit_spinner_text_item)
        findViewById<Spinner>(R.id.spUnit).adapter = adapter
        findViewById<Spinner>(R.id.spUnit).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The position must follow the *_TYPE order: 0 kilometres, 1 miles, 2 metres, 3
                // knots. The label feeds both the gauge unit and the distance suffix.
                unitIndex = findViewById<Spinner>(R.id.spUnit).selectedItemPosition
                findViewById<TextView>(R.id.tvUnit).text = findViewById<Spinner>(R.id.spUnit).selectedItem.toString()
                findViewById<PointerSpeedometer>(R.id.speedView).unit = findViewById<Spinner>(R.id.spUnit).selectedItem.toString()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        findViewById<LinearLayout>(R.id.ll_limit).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_full_screen).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_flip).setOnClickListener(this)
        // The alarm bell and car mode start selected, so warnings are on from the first fix.
        findViewById<ImageView>(R.id.iv_bell).isSelected = true
        findViewById<ImageView>(R.id.iv_bell).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_car).isSelected = true
        findViewById<ImageView>(R.id.iv_car).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_bike).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_map).setOnClickListener(this)
        findViewById<ViewPager>(R.id.pager).adapter = SpeedPagerAdapter()
        findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(findViewById(R.id.pager), true)
        findViewById<ViewPager>(R.id.pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Page 0 shows the analog gauge with the car/bike choice; any other page shows the
            // digital view.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    findViewById<RelativeLayout>(R.id.rlAnalog).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_car_bike).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.digitalView).visibility = View.GONE
                } else {
                    findViewById<RelativeLayout>(R.id.rlAnalog).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_car_bike).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.digitalView).visibility = View.VISIBLE
                }
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            // A selected full-screen icon means the pager is hidden; each tap swaps both states.
            R.id.iv_full_screen -> if (findViewById<ImageView>(R.id.iv_full_screen).isSelected) {
                findViewById<ViewPager>(R.id.pager).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_full_screen).isSelected = false
            } else {
                findViewById<ViewPager>(R.id.pager).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_full_screen).isSelected = true
            }
            R.id.ll_limit -> showSpeedLimitDialog()
            // Car and bike are mutually exclusive. Tapping the already-selected one does nothing,
            // and otherwise the gauge maximum becomes 280 for car or 120 for bike.
            R.id.iv_car -> if (!findViewById<ImageView>(R.id.iv_car).isSelected) {
                findViewById<ImageView>(R.id.iv_bike).isSelected = false
                findViewById<ImageView>(R.id.iv_car).isSelected = true
                findViewById<PointerSpeedometer>(R.id.speedView).maxSpeed = 280f
            }
            R.id.iv_bell -> findViewById<ImageView>(R.id.iv_bell).isSelected = !findViewById<ImageView>(R.id.iv_bell).isSelected
            // Same ad order as back navigation. MapsActivity starts and this activity finishes
            // only after the ad closes, or at once when no ad is ready.
            R.id.iv_map -> if (interstitialAd != null && interstitialAd!!.isLoaded) {
                interstitialAd!!.show()
                interstitialAd?.setAdListener(object : AdListener() {
                    override fun onAdClosed() {
                        super.onAdClosed()
                        startActivity(Intent(this@SpeedometerActivity, MapsActivity::class.java))
                        finish()
                    }
                })
            } else if (facebookInterstitialAd?.isAdLoaded == true && !facebookInterstitialAd?.isAdInvalidated!!) {
                facebookInterstitialAd?.show()
                facebookInterstitialAd?.setAdListener(object : InterstitialAdListener {
                    override fun onAdLoaded(ad: Ad) {

                    }

                    override fun onInterstitialDismissed(ad: Ad) {
                        startActivity(Intent(this@SpeedometerActivity, MapsActivity::class.java))
                        finish()
                    }

                    override fun onError(ad: Ad, adError: AdError) {

                    }

                    override fun onAdClicked(ad: Ad) {

                    }

                    override fun onLoggingImpression(ad: Ad) {

                    }

                    override fun onInterstitialDisplayed(ad: Ad) {

                    }
                })
            } else {
                startActivity(Intent(this, MapsActivity::class.java))
                finish()
            }
            R.id.iv_bike -> if (!findViewById<ImageView>(R.id.iv_bike).isSelected) {
                findViewById<ImageView>(R.id.iv_bike).isSelected = true
                findViewById<ImageView>(R.id.iv_car).isSelected = false
                findViewById<PointerSpeedometer>(R.id.speedView).maxSpeed = 120f
            }
            R.id.iv_flip -> {
                // The button is hidden for the 1000 ms animation so a second tap cannot start an
                // overlapping flip; the end listener shows it again.
                findViewById<ImageView>(R.id.iv_flip).visibility = View.GONE
                if (isFlipped) {
                    findViewById<ImageView>(R.id.iv_flip).setImageResource(R.drawable.ic_flip)
                    val animator = ObjectAnimator.ofFloat(findViewById<View>(R.id.rlMain), "scaleX", -1f, 1f)
                    animator.interpolator = DecelerateInterpolator()
                    animator.duration = 1000
                    animator.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            // scaleX is set explicitly at the end so the view rests exactly
                            // unmirrored.
                            findViewById<RelativeLayout>(R.id.rlMain).scaleX = 1f
                            findViewById<ImageView>(R.id.iv_flip).visibility = View.VISIBLE
                        }
                    })
                    animator.start()
                    isFlipped = false
                } else {
                    findViewById<ImageView>(R.id.iv_flip).setImageResource(R.drawable.ic_flip_active)
                    val animator = ObjectAnimator.ofFloat(findViewById<View>(R.id.rlMain), "scaleX", 1f, -1f)
                    animator.interpolator = DecelerateInterpolator()
                    animator.duration = 1000
                    animator.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            // Leaves rlMain mirrored horizontally at -1 after the animation.
                            findViewById<RelativeLayout>(R.id.rlMain).scaleX = -1f
                            findViewById<ImageView>(R.id.iv_flip).visibility = View.VISIBLE
                        }
                    })
                    animator.start()
                    isFlipped = true
                }
            }
        }
    }

    private fun markStartTime() {
        startTime = System.currentTimeMillis()
    }

    /**
     * Example: 90500 ms after markStartTime stores "90.5" under the module name key in the
     * "moduleStartAt" event.
     */
    private fun logModuleDuration(moduleName: String) {
        val params = Bundle()
        val duration = System.currentTimeMillis() - startTime
        params.putString(moduleName, (duration / 1000.0).toString())
        firebaseAnalytics.logEvent("moduleStartAt", params)
    }

    /**
     * Two-page pager whose pages only show a name and icon. The gauges themselves live in the
     * activity layout and are switched by the page listener in onCreate.
     */
    inner class SpeedPagerAdapter : PagerAdapter() {

        override fun getCount(): Int {
            return gaugeIcons.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // instantiateItem returns the inflated view itself as the page key, so identity
            // comparison is enough.
            return view === `object`
        }

        /**
         * Page 0 is labelled Analog and every other position Digital, with the icon taken from
         * gaugeIcons at the same index.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val currentView = LayoutInflater.from(this@SpeedometerActivity).inflate(R.layout.pager_row_item, container, false)
            try {
                val imageView = currentView.findViewById<ImageView>(R.id.imageView)
                val tvName = currentView.findViewById<TextView>(R.id.textView)
                if (position == 0) {
                    tvName.text = "Analog"
                } else {
                    tvName.text = "Digital"
                }
                val mediaManager = Picasso.get()
                mediaManager.load(gaugeIcons[position]).into(imageView)
                // If anything above throws, the view is still returned but never added to the
                // container.
                container.addView(currentView)
            } catch (ignored: Exception) {
            }

            return currentView
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // The key is the view from instantiateItem, so it can be cast back and removed.
            container.removeView(`object` as View)
        }
    }

    companion object {
        /**
         * Multipliers from metres per second to each display unit.
         */
        private val KLPH_PER_MPS = 3.6
        private val MPH_PER_MPS = 2.23694
        private val KNOTS_PER_MPS = 1.943844
        /**
         * These indices must match the spinner positions from R.array.unitTypes.
         */
        private val KNOTS_TYPE = 3
        private val METER_TYPE = 2
        private val MILE_TYPE = 1
        private val KILOMETER_TYPE = 0
        /**
         * Request code for the Play services error dialog.
         */
        private val PLAY_SERVICES_RESOLUTION_REQUEST: Int? = 2404
    }
}
