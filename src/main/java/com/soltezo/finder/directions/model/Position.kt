/*
 * Gson model for the lat/lng pair used for start locations. Each value is null when it is missing.
 */
package com.soltezo.finder.directions.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Position {

    @SerializedName("lat") @Expose
    val lat: Double? = null

    @SerializedName("lng") @Expose
    val lng: Double? = null
}
