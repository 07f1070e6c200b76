package com.soltezo.finder.callback

import com.soltezo.finder.directions.api.RouteInfo

interface PlaceListener {
    /**
     * Receives the chosen route result.
     */
    fun onPlaceSelected(place: RouteInfo)
}
