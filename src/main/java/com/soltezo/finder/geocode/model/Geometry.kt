/*
 * Gson model that wraps a result's location, which is the point the geocoder reads.
 */
package com.soltezo.finder.geocode.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Geometry {

        @SerializedName("location")
        @Expose
        val location: GeocodeLocation? = null
}
