/*
 * Stand-in for the accessors that kotlin-android-extensions generates for res/layout/activity_find_routes.xml
 * (the plugin no longer runs with Kotlin 1.9): only the views the code reads, looked up by id on
 * the activity each time.
 */
package kotlinx.android.synthetic.main.activity_find_routes

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import com.funfreeappsvalleies.gps.routes.finder.maps.transit.navigation.R

val Activity.editText_originLocation: EditText get() = findViewById(R.id.editText_originLocation)
val Activity.editText_destinationLocation: EditText get() = findViewById(R.id.editText_destinationLocation)
val Activity.button_findRoutes: Button get() = findViewById(R.id.button_findRoutes)
