/*
 * Value type pairing two place names with their image resource ids; two pairs are equal when all
 * four fields match, order included.
 */
package com.soltezo.finder.history

class PlacePair(
    val placeName1: String,
    val imageResId1: Int,
    val placeName2: String,
    val imageResId2: Int
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlacePair) return false

        return placeName1 == other.placeName1 &&
               imageResId1 == other.imageResId1 &&
               placeName2 == other.placeName2 &&
               imageResId2 == other.imageResId2
    }

    /**
     * Combines the four fields in the same order as equals, with multiplier 31, so equal pairs
     * always hash alike and swapping the two places usually changes the hash.
     */
    override fun hashCode(): Int {
        var result = placeName1.hashCode()
        result = 31 * result + imageResId1
        result = 31 * result + placeName2.hashCode()
        result = 31 * result + imageResId2
        return result
    }

    override fun toString(): String {
        return "Place(placeName1=$placeName1, placeImageUrl1=$imageResId1, placeName2=$placeName2, placeImageUrl2=$imageResId2)"
    }
}
