/*
 * Supplies the coarse and fine location permission names as a single array.
 */
package com.soltezo.finder.util

import android.Manifest

object LocationPermissions {

    private val locationPermissions =
            arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
            )

    /**
     * The same array instance comes back on every call, so changes made to it by one caller are
     * seen by all later callers.
     */
    fun getLocationPermissions(): Array<String> {
        return locationPermissions
    }

}
