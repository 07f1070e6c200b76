/*
 * Requests directions between two address strings and turns the first returned route into a
 * RouteInfo handed to a PlaceListener. findRoute shows the progress dialog, builds the origin,
 * destination and key query map, and enqueues an asynchronous Retrofit call. On an "OK" reply the
 * callback passes the first route to deliverRoute; otherwise it shows the status, or the failure
 * message, in a toast. deliverRoute reads only the route's first leg, and convertSteps maps that
 * leg's steps one to one into RouteStep objects.
 */
package com.soltezo.finder.directions

import android.app.ProgressDialog
import android.content.Context
import android.widget.Toast
import com.funfreeappsvalleies.gps.routes.finder.maps.transit.navigation.R
import com.google.android.gms.maps.model.LatLng
import com.soltezo.finder.callback.PlaceListener
import com.soltezo.finder.directions.api.DirectionsClient
import com.soltezo.finder.directions.api.DirectionsService
import com.soltezo.finder.directions.api.RouteInfo
import com.soltezo.finder.directions.api.RouteStep
import com.soltezo.finder.directions.model.DirectionsResponse
import com.soltezo.finder.directions.model.Route
import com.soltezo.finder.directions.model.Step
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RouteFinder(
    private val context: Context,
    private val apiResponse: PlaceListener
) {

    /**
     * The dialog is shown before the call is queued, hidden on a reply and dismissed on a failure.
     */
    fun findRoute(progressDialog: ProgressDialog, startAddress: String, endAddress: String) {
        progressDialog.setMessage("Getting Route")
        progressDialog.show()

        val map = HashMap<String, String>()
        map["origin"] = startAddress
        map["destination"] = endAddress
        // The key is read from the app's string resources and sent along with the origin and
        // destination in the query map.
        map["key"] = context.getString(R.string.google_maps_key)

        DirectionsClient
            .getRetrofit()
            .create(DirectionsService::class.java)
            .fetchDirections(map)
            .enqueue(object : Callback<DirectionsResponse> {
                override fun onResponse(call: Call<DirectionsResponse>, response: Response<DirectionsResponse>) {
                    progressDialog.hide()

                    // Retrofit gives a null body for an unsuccessful HTTP status, so such a reply
                    // ends here with the dialog hidden and no message shown.
                    val body = response.body() ?: return
                    // Any status other than "OK" is shown as-is in a toast, and the listener is
                    // not called.
                    if (body.status == "OK") {
                        // Only the first route is used, and the routes list is asserted non-null.
                        deliverRoute(body.routes!![0])
                    } else {
                        Toast.makeText(context, body.status, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailure(call: Call<DirectionsResponse>, t: Throwable) {
                    progressDialog.dismiss()
                    Toast.makeText(context, t.message + "", Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Returns silently when the route or its legs are missing, so the listener is called only for
     * a route with at least one leg.
     */
    private fun deliverRoute(route: Route?) {
        if (route == null) {
            return
        }
        val legs = route.legs
        if (legs.isNullOrEmpty()) {
            return
        }

        val distance = legs[0].distance?.text
        val duration = legs[0].duration?.text
        val startAddress = legs[0].startAddress
        val endAddress = legs[0].endAddress
        val overviewPolyline = route.overviewPolyline?.points

        val routeSteps = convertSteps(legs[0].steps)

        // The !! here and on the text fields passed below make a leg that lacks any of these
        // values throw instead of reaching the listener.
        val startLocation = LatLng(legs[0].startLocation?.lat!!, legs[0].startLocation?.lng!!)
        val endLocation = LatLng(legs[0].endLocation?.lat!!, legs[0].endLocation?.lng!!)
        apiResponse.onPlaceSelected(
            RouteInfo(
                distance!!, duration!!,
                startAddress!!, startLocation, endAddress!!, endLocation, overviewPolyline!!, routeSteps
            )
        )
    }

    /**
     * A null or empty step list yields an empty list, so the route is still delivered. Otherwise
     * the output keeps the input order, with one RouteStep per Step.
     */
    private fun convertSteps(steps: List<Step>?): List<RouteStep> {
        val routeSteps = ArrayList<RouteStep>()
        if (steps.isNullOrEmpty()) {
            return routeSteps
        }
        for (i in steps.indices) {
            val distance = steps[i].distance?.text
            val duration = steps[i].duration?.text
            val startLocation = LatLng(steps[i].startLocation?.lat!!, steps[i].startLocation?.lng!!)
            val endLocation = LatLng(steps[i].endLocation?.lat!!, steps[i].endLocation?.lng!!)
            val htmlInstructions = steps[i].htmlInstructions
            // Each step must carry a polyline with points, plus distance, duration, instructions
            // and travel mode; a missing one throws and stops delivery of the whole route.
            val polyline = steps[i].polyline!!.points

            val travelMode = steps[i].travelMode
            routeSteps.add(
                RouteStep(
                    distance!!, duration!!, startLocation, endLocation,
                    htmlInstructions!!, polyline!!, travelMode!!
                )
            )
        }
        return routeSteps
    }
}
