/*
 * Holds one step of a route. Only its encoded polyline is visible to the module; the other fields
 * stay private.
 */
package com.soltezo.finder.directions.api

import com.google.android.gms.maps.model.LatLng

class RouteStep(private val distance: String, private val duration: String, private val startLocation: LatLng,
                private val endLocation: LatLng, private val instructions: String, internal val polyline: String, private val travelMode: String)
