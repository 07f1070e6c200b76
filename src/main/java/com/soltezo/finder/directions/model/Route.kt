/*
 * Gson model for one route: its encoded overview polyline and its legs, each null if absent from
 * the JSON.
 */
package com.soltezo.finder.directions.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Route  {

    @SerializedName("overview_polyline") @Expose
    val overviewPolyline: OverviewPolyline? = null

    @SerializedName("legs") @Expose
    val legs: List<Leg>? = null
}
