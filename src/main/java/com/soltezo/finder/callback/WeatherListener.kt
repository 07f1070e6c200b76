/*
 * Callback through which WeatherFetcher delivers each successful weather summary.
 */
package com.soltezo.finder.callback

import com.soltezo.finder.weather.api.WeatherSummary

interface WeatherListener {
    fun onPlaceSelected(place: WeatherSummary)
}
