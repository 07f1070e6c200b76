/*
 * Stand-in for the accessors that kotlin-android-extensions generates for res/layout/activity_maps.xml
 * (the plugin no longer runs with Kotlin 1.9): only the views the code reads, looked up by id on
 * the activity each time.
 */
package kotlinx.android.synthetic.main.activity_maps

import android.app.Activity
import android.support.design.widget.FloatingActionButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.funfreeappsvalleies.gps.routes.finder.maps.transit.navigation.R

/**
 * Each access calls findViewById anew, while the kotlin-android-extensions accessors cache the
 * found views per activity.
 */
val Activity.main_layout: RelativeLayout get() = findViewById(R.id.main_layout)
val Activity.textView_yourSpeed: TextView get() = findViewById(R.id.textView_yourSpeed)
val Activity.textView_speedLimit: TextView get() = findViewById(R.id.textView_speedLimit)
val Activity.editText_searchPlace: EditText get() = findViewById(R.id.editText_searchPlace)
val Activity.imageView_mic: ImageView get() = findViewById(R.id.imageView_mic)
val Activity.imageView_location: ImageView get() = findViewById(R.id.imageView_location)
val Activity.imageView_location_: ImageView get() = findViewById(R.id.imageView_location_)
val Activity.fab_speedLimit: FloatingActionButton get() = findViewById(R.id.fab_speedLimit)
val Activity.imageView_traffic: ImageView get() = findViewById(R.id.imageView_traffic)
val Activity.layout_weather: LinearLayout get() = findViewById(R.id.layout_weather)
val Activity.textView_cityName: TextView get() = findViewById(R.id.textView_cityName)
val Activity.textView_temperature: TextView get() = findViewById(R.id.textView_temperature)
val Activity.textView_description: TextView get() = findViewById(R.id.textView_description)
val Activity.imageView_icon: ImageView get() = findViewById(R.id.imageView_icon)
