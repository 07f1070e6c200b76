/*
 * Immutable search history entry that only code in this module can construct.
 */
package com.soltezo.finder.history

import com.google.android.gms.maps.model.LatLng

class SearchHistoryItem internal constructor(
        val placeName: String,
        val placeLatLng: LatLng,
        val searchedTime: String
)
