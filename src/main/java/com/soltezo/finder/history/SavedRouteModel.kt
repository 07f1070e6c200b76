package com.soltezo.finder.history

import com.google.android.gms.maps.model.LatLng

/**
 * The last searched route and the weather at its destination. MapsActivity stores it as JSON under
 * "lastLocationModel" and reads it back with Gson, so every field must survive that round trip:
 * LatLng and a list of encoded step polylines do.
 */
data class SavedRouteModel(
    val origin: LatLng,
    val destination: LatLng,
    val polylines: List<String>,
    val cityName: String,
    val temperature: String,
    val description: String,
    val weatherIcon: String
)
