package com.soltezo.finder.callback

import com.soltezo.finder.geocode2.GeocodePlace

interface GeocodeListener {
    /**
     * Receives the geocoded place.
     */
    fun onPlaceSelected(place: GeocodePlace)
}
