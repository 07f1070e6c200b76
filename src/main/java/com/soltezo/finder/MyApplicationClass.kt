package com.soltezo.finder

import android.support.f.b_2
import com.soltezo.finder.util.PrefsManager

class MyApplicationClass : b_2() {

    override fun onCreate() {
        super.onCreate()
        // Application.onCreate runs before any activity, so later PrefsManager.getInstance() calls
        // come after this init.
        PrefsManager.init(this)
    }
}
