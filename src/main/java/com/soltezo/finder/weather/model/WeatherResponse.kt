/*
 * Top-level weather response that Gson fills by SerializedName: the weather list, the main and sys
 * objects, and cod. Fields missing from the JSON stay null or 0.0, and the private setters make
 * every property read-only to callers.
 */
package com.soltezo.finder.weather.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WeatherResponse {
    @SerializedName("weather")
    @Expose
    var weather: List<WeatherCondition>? = null
        private set

    @SerializedName("main")
    @Expose
    var main: MainInfo? = null
        private set

    @SerializedName("sys")
    @Expose
    var sys: SysInfo? = null
        private set

    /**
     * cod is held as a Double, so a numeric code such as 200 arrives as 200.0.
     */
    @SerializedName("cod")
    @Expose
    var cod: Double = 0.toDouble()
        private set
}
