/*
 * One element of the response's weather array, carrying its description and icon strings. Both
 * stay null when absent, and the private setters leave them read-only to callers.
 */
package com.soltezo.finder.weather.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WeatherCondition {
    @SerializedName("description")
    @Expose
    var description: String? = null
        private set

    @SerializedName("icon")
    @Expose
    var icon: String? = null
        private set

}
