/*
 * Gson model for a single step of a leg: text distance and duration, start and end points,
 * instructions, encoded polyline and travel mode.
 */
package com.soltezo.finder.directions.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Step {
    @SerializedName("distance") @Expose
    val distance: Distance? = null

    @SerializedName("duration") @Expose
    val duration: Duration? = null

    @SerializedName("end_location") @Expose
    val endLocation: Coordinates? = null

    @SerializedName("start_location") @Expose
    val startLocation: Position? = null

    /**
     * Read from the html_instructions key as received, so any markup in it remains in the string.
     */
    @SerializedName("html_instructions") @Expose
    val htmlInstructions: String? = null

    @SerializedName("polyline") @Expose
    val polyline: Polyline? = null

    @SerializedName("travel_mode") @Expose
    val travelMode: String? = null
}
