/*
 * Maps the country string of the response's sys object, which stays null when the JSON omits it.
 */
package com.soltezo.finder.weather.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SysInfo {
    @SerializedName("country")
    @Expose
    var country: String? = null
        private set
}
