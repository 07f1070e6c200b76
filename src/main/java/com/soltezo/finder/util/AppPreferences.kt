/*
 * Stores a product id and transaction details as strings in a private SharedPreferences file named
 * by the app_name string resource. Each value is read back as an empty string when nothing has
 * been stored.
 */
package com.soltezo.finder.util

import android.content.Context
import android.content.SharedPreferences
import com.funfreeappsvalleies.gps.routes.finder.maps.transit.navigation.R

class AppPreferences constructor(context: Context) {

    // shared preference file properties
    private val preferences: SharedPreferences =
            context.getSharedPreferences(context.resources.getString(R.string.app_name), Context.MODE_PRIVATE)

    fun setProductId(id: String) {
        // apply writes in the background, so a following getProductId sees the value at once even
        // before it reaches disk.
        preferences.edit().putString("product_pref", id).apply()
    }

    /**
     * The default is non-null, so the !! only settles the platform type's nullability.
     */
    fun getProductId(): String = preferences.getString("product_pref", "")!!

    fun getTransactionDetails(): String {
        return preferences.getString("transaction_pref", "")!!
    }

    fun setTransactionDetails(details: String) {
        preferences.edit().putString("transaction_pref", details).apply()
    }

}
