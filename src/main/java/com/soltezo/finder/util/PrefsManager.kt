/*
 * Stores ints and Gson-serialized objects in the default SharedPreferences through one static
 * preferences reference shared by every instance. init must run before any instance method, since
 * each dereferences preferences with !! and throws NullPointerException otherwise. Reads and
 * removals check containsKey2 first, log an error for an absent key, and then return 0, null or
 * false.
 */
package com.soltezo.finder.util

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.util.Log
import com.google.gson.Gson

class PrefsManager private constructor() {

    fun putInt(key: String, value: Int) {
        val editor = preferences!!.edit()
        editor.putInt(key, value)
        editor.apply()
    }

    fun getInt(key: String): Int {
        // getInt(key, 0) alone would also give 0 for a missing key; the check adds the log entry.
        return if (containsKey2(key)) {
            preferences!!.getInt(key, 0)
        } else {
            0
        }
    }

    fun <T> putObject(key: String, `object`: T) {
        // Objects are stored as their JSON text, so getObject must be given a class that Gson can
        // map that JSON onto.
        val jsonElement = Gson().toJson(`object`)
        val editor = preferences!!.edit()
        editor.putString(key, jsonElement)
        editor.apply()
    }

    fun <T> getObject(key: String, classType: Class<T>): T? {
        if (containsKey2(key)) {
            val json = preferences!!.getString(key, null)
            if (json != null) {
                return Gson().fromJson(json, classType)
            }
        }
        return null
    }

    /**
     * Presence is tested against the full map from all, and every miss writes an error line to the
     * log.
     */
    fun containsKey2(key: String): Boolean {
        if (preferences!!.all.containsKey(key)) {
            return true
        }
        Log.e("DefPrefManager", "No element founded in sharedPrefs with the key " + key)
        return false
    }

    /**
     * Returns true only when the key existed and its removal was queued with apply.
     */
    fun removeKey(key: String): Boolean {
        if (containsKey2(key)) {
            val editor = preferences!!.edit()
            editor.remove(key)
            editor.apply()
            return true
        }
        return false
    }

    companion object {

        /**
         * Being static, one init call serves every PrefsManager; getInstance builds a new object
         * each call, but all of them share this reference.
         */
        private var preferences: SharedPreferences? = null

        fun init(context: Context) {
            preferences = PreferenceManager.getDefaultSharedPreferences(context)
        }

        fun getInstance(): PrefsManager = PrefsManager()
    }
}
