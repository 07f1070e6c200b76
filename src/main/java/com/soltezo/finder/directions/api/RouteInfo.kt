/*
 * Serializable holder for a route's text distance and duration, its start and end addresses and
 * coordinates, its encoded overview polyline and its steps. Only the last five fields can be read
 * within the module.
 */
package com.soltezo.finder.directions.api

import com.google.android.gms.maps.model.LatLng

import java.io.Serializable

class RouteInfo(private val distance: String, private val duration: String, private val startAddress: String,
                internal val startLocation: LatLng, internal val endAddress: String,
                internal val endLocation: LatLng, internal val overviewPolyline: String,
                internal val steps: List<RouteStep>) : Serializable
