/*
 * Carries one route's summary as Serializable, all-string data: distance, duration, start and end
 * addresses with coordinates, the overview polyline and its StepsModel list. Every field defaults
 * to null, so partial routes can be built.
 */
package com.soltezo.finder.route.model

import java.io.Serializable

/**
 * Serializing this model also serializes each StepsModel in stepsModel, which is why that class is
 * Serializable too.
 */
data class RouteModel(val distance: String? = null,
                      val duration: String? = null,
                      val startAddress: String? = null,
                      val startLocationLat: String? = null,
                      val startLocationLng: String? = null,
                      val endAddress: String? = null,
                      val endLocationLat: String? = null,
                      val endLocationLng: String? = null,
                      val overviewPolyline: String? = null,
                      val stepsModel: List<StepsModel>? = null) : Serializable
