/*
 * Geocodes a typed address by an asynchronous request, showing the caller's progress dialog until
 * a reply or failure arrives. Only the first result goes to the listener given to the constructor.
 * Non-OK statuses and failures appear as toasts on the same context.
 */
package com.soltezo.finder.geocode

import android.app.ProgressDialog
import android.content.Context
import android.widget.Toast

import com.funfreeappsvalleies.gps.routes.finder.maps.transit.navigation.R
import com.soltezo.finder.callback.GeocodeListener
import com.soltezo.finder.geocode.model.GeocodeResponse
import com.soltezo.finder.geocode2.GeocodeClient
import com.soltezo.finder.geocode2.GeocodePlace
import com.soltezo.finder.geocode2.GeocodeService

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddressGeocoder(private val context: Context, private val serviceResponse: GeocodeListener) {

    fun geocodeAddress(progressDialog: ProgressDialog, address: String) {
        progressDialog.setMessage("Getting GeoCoding")
        progressDialog.show()

        val params = HashMap<String, String>().apply {
            put("address", address)
            // The API key is read from the app's string resources.
            put("key", context.getString(R.string.google_maps_key))
        }

        GeocodeClient.getRetrofit().create(GeocodeService::class.java).geocode(params).enqueue(object : Callback<GeocodeResponse> {
            override fun onResponse(call: Call<GeocodeResponse>, response: Response<GeocodeResponse>) {
                // The dialog is dismissed before the body is checked, so it closes on every reply.
                // A null body is then dropped without any message.
                progressDialog.dismiss()
                response.body()?.apply {
                    // Any status other than OK is shown as a toast, and the listener is not
                    // called.
                    if (status == "OK") {
                        results?.apply {
                            // This needs a first result with its address, latitude and longitude
                            // present. They are read with !!, which throws if any is null.
                            serviceResponse.onPlaceSelected(GeocodePlace(
                                    this[0].formattedAddress!!,
                                    this[0].geometry!!.location!!.lat!!,
                                    this[0].geometry!!.location!!.lng!!
                            ))
                        }
                    } else Toast.makeText(context, status, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<GeocodeResponse>, t: Throwable) {
                progressDialog.dismiss()
                // Concatenating with an empty string turns a null message into the text null.
                Toast.makeText(context, t.message + "", Toast.LENGTH_SHORT).show()
            }
        })
    }

}
