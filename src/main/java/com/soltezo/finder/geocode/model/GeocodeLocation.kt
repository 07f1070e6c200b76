/*
 * Gson model for a geocoded point's latitude and longitude, each null if missing from the JSON.
 */
package com.soltezo.finder.geocode.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GeocodeLocation {

        @SerializedName("lat")
        @Expose
        val lat: Double? = null

        @SerializedName("lng")
        @Expose
        val lng: Double? = null
}
