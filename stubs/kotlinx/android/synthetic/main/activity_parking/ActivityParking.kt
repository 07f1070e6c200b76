/*
 * Stand-in for the accessors that kotlin-android-extensions generates for res/layout/activity_parking.xml
 * (the plugin no longer runs with Kotlin 1.9): only the views the code reads, looked up by id on
 * the activity each time.
 */
package kotlinx.android.synthetic.main.activity_parking

import android.app.Activity
import android.widget.Button
import android.widget.LinearLayout
import com.google.android.gms.ads.AdView
import com.funfreeappsvalleies.gps.routes.finder.maps.transit.navigation.R

val Activity.btn_park_now: Button get() = findViewById(R.id.btn_park_now)
val Activity.adView: AdView get() = findViewById(R.id.adView)
val Activity.llAdView: LinearLayout get() = findViewById(R.id.llAdView)
