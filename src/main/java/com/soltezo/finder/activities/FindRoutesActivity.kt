/*
 * Collects a start place and an end place through the Places autocomplete overlay and opens the
 * route between them in the Google Maps app. Both text fields launch the same autocomplete, and
 * two flags record which field asked, so the shared onActivityResult knows whether to fill origin
 * or destination. Every chosen place is also saved to search history. The find-routes button
 * checks that both coordinates are set before it builds the directions URI.
 */
package com.soltezo.finder.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import com.facebook.ads.InterstitialAd as FbInterstitialAd
import com.funfreeappsvalleies.gps.routes.finder.maps.transit.navigation.R
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.location.places.ui.PlaceAutocomplete
import com.google.android.gms.maps.model.LatLng
import com.soltezo.finder.history.SearchHistoryItem
import kotlinx.android.synthetic.main.activity_find_routes.*
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Suppress("DEPRECATION")
class FindRoutesActivity : BaseActivity() {

    /**
     * After any field click exactly one of these flags is true; before the first click both are
     * false, and a result would then update neither coordinate.
     */
    private var originSelecting = false
    private var destinationSelecting = false
    private lateinit var interstitialAd: InterstitialAd
    private lateinit var fbInterstitialAd3: FbInterstitialAd
    /**
     * Reset to null on each field click, so cancelling autocomplete leaves that end unset.
     */
    private var origin: LatLng? = null
    private var destination: LatLng? = null

    override val layoutResId: Int get() {
        return R.layout.activity_find_routes
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutResId)
        setModuleName("FindRoutes")

        loadBannerAds()
        interstitialAd = loadInterstitialAd()
        fbInterstitialAd3 = loadFbInterstitialAd()
        setClickListeners()
    }

    private fun setClickListeners() {
        editText_originLocation.setOnClickListener {
            originSelecting = true
            destinationSelecting = false
            origin = null
            startAutocomplete()
        }

        editText_destinationLocation.setOnClickListener {
            destinationSelecting = true
            originSelecting = false
            destination = null
            startAutocomplete()
        }

        button_findRoutes.setOnClickListener {
            // When both ends are missing, one combined message is shown; otherwise the when block
            // names whichever single end is missing, and only the case with both ends set builds
            // the intent.
            if (origin == null && destination == null) {
                Toast.makeText(this, "Please select Source & Destination first!", Toast.LENGTH_SHORT).show()
            } else {
                when {
                    origin == null -> {
                        Toast.makeText(this, "Please select Source first!", Toast.LENGTH_SHORT).show()
                    }
                    destination == null -> {
                        Toast.makeText(this, "Please select Destination first!", Toast.LENGTH_SHORT).show()
                    }
                    else -> {
                        // Puts both coordinate pairs into saddr and daddr, for example
                        // saddr=40.7,-74.0&daddr=40.8,-73.9; when Google Maps is not installed,
                        // resolveActivity returns null and nothing opens.
                        val gmmIntentUri = Uri.parse("http://maps.google.com/maps?saddr=" +
                                "${origin?.latitude},${origin?.longitude}&daddr=${destination?.latitude},${destination?.longitude}")
                        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                        mapIntent.setPackage("com.google.android.apps.maps")
                        if (mapIntent.resolveActivity(packageManager) != null) {
                            startActivity(mapIntent)
                        }
                    }
                }
            }
        }
    }

    /**
     * When Play Services is unavailable or needs repair, the problem is only logged: no overlay
     * opens and the selection flags keep their new values.
     */
    private fun startAutocomplete() {
        try {
            val intent = PlaceAutocomplete.IntentBuilder(
                    PlaceAutocomplete.MODE_OVERLAY).build(this@FindRoutesActivity)
            startActivityForResult(intent, 16)
        } catch (e: GooglePlayServicesRepairableException) {
            Log.d("check", "Google Play Services Repairable Exception $e")
        } catch (e: GooglePlayServicesNotAvailableException) {
            Log.d("check", "Google Play Services Not Available Exception $e")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 16 must match the one used in startAutocomplete.
        if (requestCode == 16) {
            if (resultCode == Activity.RESULT_OK) {
                val place = PlaceAutocomplete.getPlace(this, data)
                if (place != null) {
                    Log.i("NearbyPlaces", "NearbyPlaces: ${place.address}")
                    // The flags choose the target field; the origin flag is checked first, though
                    // the click listeners never leave both set.
                    if (originSelecting) {
                        origin = place.latLng
                        editText_originLocation.setText(place.name)
                    } else if (destinationSelecting) {
                        destination = place.latLng
                        editText_destinationLocation.setText(place.name)
                    }
                    // The place is saved to history whichever field it fills, and also when
                    // neither flag is set.
                    savePlace(SearchHistoryItem("${place.name}", place.latLng,
                            SimpleDateFormat("EEE, hh:mm aaa, MMM d, yyyy",
                                    Locale.US).format(Date())))
                }
            } else if (resultCode == 2) {
                // Result code 2 is treated as an error; the status message is logged and shown in
                // a toast.
                val status = PlaceAutocomplete.getStatus(this, data)
                Log.i("NearbyPlaces", status.statusMessage)
                Toast.makeText(this, status.statusMessage!! + "", Toast.LENGTH_SHORT).show()
            }
        }
    }

}
