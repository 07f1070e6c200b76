/*
 * Gson model holding the encoded points string of a route's overall polyline.
 */
package com.soltezo.finder.directions.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OverviewPolyline {

    @SerializedName("points") @Expose
    val points: String? = null
}
