/*
 * Gson model for one leg of a route: text distance and duration, start and end addresses and
 * points, and its list of steps.
 */
package com.soltezo.finder.directions.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Leg {

    @SerializedName("distance") @Expose
    val distance: Distance? = null

    @SerializedName("duration") @Expose
    val duration: Duration? = null

    /**
     * The start point decodes into Position and the end point into Coordinates. Both read lat and
     * lng, so either JSON object fits either type.
     */
    @SerializedName("start_location") @Expose
    val startLocation: Position? = null

    @SerializedName("end_address") @Expose
    val endAddress: String? = null

    @SerializedName("start_address") @Expose
    val startAddress: String? = null

    @SerializedName("end_location") @Expose
    val endLocation: Coordinates? = null

    @SerializedName("steps") @Expose
    val steps: List<Step>? = null
}
