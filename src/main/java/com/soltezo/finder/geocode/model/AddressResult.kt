/*
 * Gson model for one geocoding result: its formatted address and the geometry that holds its
 * location.
 */
package com.soltezo.finder.geocode.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AddressResult {

        @SerializedName("formatted_address")
        @Expose
        val formattedAddress: String? = null

        @SerializedName("geometry")
        @Expose
        val geometry: Geometry? = null
}
