/*
 * Immutable holder for a place name and its latitude and longitude.
 */
package com.soltezo.finder.geocode2

class GeocodePlace constructor(val placeName: String,val latitude:Double, val longitude: Double)
