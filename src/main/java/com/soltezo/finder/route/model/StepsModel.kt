/*
 * Describes one step of a route, with its coordinates, instructions, polyline and travel mode all
 * kept as nullable strings. It is Serializable so it can be serialized inside a RouteModel.
 */
package com.soltezo.finder.route.model

import java.io.Serializable

data class StepsModel(val distance: String? = null,
                      val duration: String? = null,
                      val startLocationLat: String? = null,
                      val startLocationLng: String? = null,
                      val endLocationLat: String? = null,
                      val endLocationLng: String? = null,
                      val instructions: String? = null,
                      val polyline: String? = null,
                      val travelMode: String? = null) : Serializable
