/*
 * Gson model for a distance that keeps only its text field.
 */
package com.soltezo.finder.directions.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Distance {
        @SerializedName("text") @Expose
        val text: String? = null
}
