/*
 * Stand-in for the accessors that kotlin-android-extensions generates for res/layout/activity_location_history.xml
 * (the plugin no longer runs with Kotlin 1.9): only the views the code reads, looked up by id on
 * the activity each time.
 */
package kotlinx.android.synthetic.main.activity_location_history

import android.app.Activity
import android.support.v7.widget.RecyclerView
import com.funfreeappsvalleies.gps.routes.finder.maps.transit.navigation.R

val Activity.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
