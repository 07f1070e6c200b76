/*
 * Top-level Gson model for a geocoding reply: the result list and the status string that the
 * geocoder compares with OK.
 */
package com.soltezo.finder.geocode.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GeocodeResponse {
        @SerializedName("results") @Expose
        val results: List<AddressResult>? = null

        @SerializedName("status") @Expose
        val status: String? = null
}
