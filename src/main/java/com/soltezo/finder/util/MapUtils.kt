package com.soltezo.finder.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent
import android.support.v4.content.ContextCompat
import android.util.Log
import android.widget.Toast
import com.funfreeappsvalleies.gps.routes.finder.maps.transit.navigation.R
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.location.places.ui.PlaceAutocomplete
import com.google.android.gms.location.places.ui.PlacePicker
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.PolyUtil

/**
 * Place search launchers and route drawing shared by the map screens. Each launcher's result comes
 * back in the calling activity's onActivityResult under the request code it was given.
 */
object MapUtils {

    /**
     * Opens the place autocomplete overlay. The chosen place is read with PlaceAutocomplete.getPlace
     * and an error with getStatus. When Play services cannot be used, only tag is logged.
     */
    fun startAutocomplete(activity: Activity, requestCode: Int, tag: String) =
            startPlaceScreen(activity, requestCode, tag) {
                PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_OVERLAY).build(activity)
            }

    /**
     * Opens the place picker. The chosen place is read with PlacePicker.getPlace.
     */
    fun startPlacePicker(activity: Activity, requestCode: Int, tag: String) =
            startPlaceScreen(activity, requestCode, tag) { PlacePicker.IntentBuilder().build(activity) }

    private inline fun startPlaceScreen(activity: Activity, requestCode: Int, tag: String,
                                        buildIntent: () -> Intent) {
        try {
            activity.startActivityForResult(buildIntent(), requestCode)
        } catch (e: GooglePlayServicesRepairableException) {
            Log.d(tag, "Google Play Services Repairable Exception $e")
        } catch (e: GooglePlayServicesNotAvailableException) {
            Log.d(tag, "Google Play Services Not Available Exception $e")
        }
    }

    /**
     * Asks the speech recognizer for free-form text. The heard phrases come back as
     * RecognizerIntent.EXTRA_RESULTS; with no recognizer installed, a toast says so.
     */
    fun startVoiceInput(activity: Activity, requestCode: Int) {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        try {
            activity.startActivityForResult(intent, requestCode)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, "Voice input is not supported on this device", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Adds a marker with the given title at position and returns it, so the caller can remove it
     * later.
     */
    fun addMarker(map: GoogleMap, title: String, position: LatLng): Marker? {
        return map.addMarker(MarkerOptions().position(position).title(title))
    }

    /**
     * Draws one encoded step of a route. The first step also gets a "Start" marker at its first
     * point and the last step an "End" marker at its last point, so a single step gets both.
     */
    fun addStepMarker(context: Context, map: GoogleMap, encodedPolyline: String,
                      isFirst: Boolean, isLast: Boolean) {
        val points = PolyUtil.decode(encodedPolyline)
        // An empty step has no points to draw or mark.
        if (points.isEmpty()) {
            return
        }
        map.addPolyline(routeLine(context, points))
        if (isFirst) {
            addMarker(map, "Start", points[0])
        }
        if (isLast) {
            addMarker(map, "End", points[points.size - 1])
        }
    }

    /**
     * Draws the polyline through points and moves the camera so that all of them are in view.
     * With no points, nothing is drawn and the camera stays where it is.
     */
    fun drawRoute(context: Context, map: GoogleMap, points: List<LatLng>) {
        if (points.isEmpty()) {
            return
        }
        map.addPolyline(routeLine(context, points))

        val boundsBuilder = LatLngBounds.builder()
        for (point in points) {
            boundsBuilder.include(point)
        }
        val bounds = boundsBuilder.build()
        // The bounds are fitted to the display size in pixels with 80 pixels of padding, which
        // works before the map view has been laid out.
        val displayMetrics = context.resources.displayMetrics
        try {
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, displayMetrics.widthPixels, displayMetrics.heightPixels, 80))
        } catch (e: Exception) {
            Log.d("map", e.toString())
        }
    }

    /**
     * A geodesic line 20 px wide in the app's route colour.
     */
    private fun routeLine(context: Context, points: List<LatLng>): PolylineOptions {
        return PolylineOptions()
                .addAll(points)
                .geodesic(true)
                .width(20f)
                .color(ContextCompat.getColor(context, R.color.map_polyline_color))
    }
}
