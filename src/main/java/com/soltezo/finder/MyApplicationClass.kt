/*
 * Application subclass that initializes PrefsManager with the application context when the process
 * starts.
 */
package com.soltezo.finder

import android.support.multidex.MultiDexApplication
import com.soltezo.finder.util.PrefsManager

class MyApplicationClass : MultiDexApplication() {

    override fun onCreate() {
        super.onCreate()
        PrefsManager.init(this)
    }
}
