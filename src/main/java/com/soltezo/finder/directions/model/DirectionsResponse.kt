/*
 * Top-level Gson model for a directions reply: the list of routes and the status string, each null
 * if absent.
 */
package com.soltezo.finder.directions.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DirectionsResponse {

    @SerializedName("routes") @Expose
    val routes: List<Route>? = null

    @SerializedName("status") @Expose
    val status: String? = null
}
