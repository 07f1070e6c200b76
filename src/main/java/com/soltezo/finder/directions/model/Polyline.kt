/*
 * Gson model holding the encoded points string of a step's polyline.
 */
package com.soltezo.finder.directions.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Polyline {

    @SerializedName("points") @Expose
    val points: String? = null
}
