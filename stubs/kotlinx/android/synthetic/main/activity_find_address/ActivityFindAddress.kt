/*
 * Stand-in for the accessors that kotlin-android-extensions generates for res/layout/activity_find_address.xml
 * (the plugin no longer runs with Kotlin 1.9): only the views the code reads, looked up by id on
 * the activity each time.
 */
package kotlinx.android.synthetic.main.activity_find_address

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.funfreeappsvalleies.gps.routes.finder.maps.transit.navigation.R

val Activity.imageView_traffic: ImageView get() = findViewById(R.id.imageView_traffic)
val Activity.include_traffic_layers: LinearLayout get() = findViewById(R.id.include_traffic_layers)
val Activity.editText_searchPlace: EditText get() = findViewById(R.id.editText_searchPlace)
val Activity.rel: RelativeLayout get() = findViewById(R.id.rel)
