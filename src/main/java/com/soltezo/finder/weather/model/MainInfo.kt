/*
 * Maps the temp value of the response's main object; it stays 0.0 when the JSON omits it.
 */
package com.soltezo.finder.weather.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MainInfo {
    @SerializedName("temp")
    @Expose
    var temp: Double = 0.toDouble()
        private set
}
