/*
 * Gson model for a lat/lng pair. Either value stays null when the JSON omits it.
 */
package com.soltezo.finder.directions.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Coordinates {

    @SerializedName("lat") @Expose
    val lat: Double? = null

    @SerializedName("lng") @Expose
    val lng: Double? = null
}
