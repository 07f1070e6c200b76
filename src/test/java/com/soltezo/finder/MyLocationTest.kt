/** My location: the map at the last fix or the default point, the traffic toggle, marking a tapped point. */
package com.soltezo.finder

import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.view.View
import android.widget.ImageView
import com.funfreeappsvalleies.gps.routes.finder.maps.transit.navigation.R
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.soltezo.finder.MapScreens.idle
import com.soltezo.finder.MapScreens.shownMap
import com.soltezo.finder.activities.MyLocationActivity
import com.soltezo.finder.util.PrefsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class MyLocationTest {

    /**
     * The isMarkable extra, when set, makes a map tap place and store a new point. Idling lets the
     * map become ready before the test reads it.
     */
    private fun open(markable: Boolean = false): MyLocationActivity {
        val intent = Intent(TestSupport.app, MyLocationActivity::class.java)
        if (markable) intent.putExtra("isMarkable", true)
        return Robolectric.buildActivity(MyLocationActivity::class.java, intent).setup().get().also { idle() }
    }

    /**
     * A click on the map fragment's view is what these tests use as a tap on the map.
     */
    private fun tapMap(activity: MyLocationActivity) =
            (activity.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).view!!.performClick()

    @Test
    fun withPermissionMapMarksLastFixAndIgnoresTaps() {
        // Permission and last fix are set before the screen is built, so it finds both when it
        // starts.
        TestSupport.grantLocation()
        TestSupport.fix(48.8566, 2.3522)
        val activity = open()
        val map = shownMap(activity)
        assertEquals(LatLng(48.8566, 2.3522), map.cameraPosition.target)
        // The camera is centred on the fix at zoom 15.
        assertEquals(15f, map.cameraPosition.zoom)
        tapMap(activity)
        // The only marker is "Current Location" at the fix; without isMarkable the tap adds
        // nothing.
        assertEquals(listOf("Current Location" to LatLng(48.8566, 2.3522)), map.markers.map { it.title to it.position })
    }

    @Test
    fun permissionGrantedWithoutFixMovesToDefaultPoint() {
        // Opened without permission, so the screen requests it. The result is delivered by hand
        // below, reusing the request's own code and permission list so the screen matches its own
        // request.
        val activity = open()
        val request = shadowOf(activity).lastRequestedPermission
        TestSupport.grantLocation()
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                IntArray(request.requestedPermissions.size) { PERMISSION_GRANTED })
        val map = shownMap(activity)
        // With permission but no last fix, the camera moves to this fixed point and no marker is
        // placed.
        assertEquals(LatLng(-33.8523341, 151.2106085), map.cameraPosition.target)
        assertTrue(map.markers.isEmpty())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun trafficIconTogglesTrafficAndLegend() {
        val activity = open()
        val map = shownMap(activity)
        val icon = activity.findViewById<ImageView>(R.id.imageView_traffic)
        val legend = activity.findViewById<View>(R.id.include_traffic_layers)
        icon.performClick()
        assertTrue(map.isTrafficEnabled)
        assertEquals(View.VISIBLE, legend.visibility)
        TestSupport.assertShows(R.drawable.ic_traffic_on, icon)
        icon.performClick()
        assertFalse(map.isTrafficEnabled)
        // The second click hides the legend again.
        assertEquals(View.GONE, legend.visibility)
        TestSupport.assertShows(R.drawable.ic_traffic_off, icon)
    }

    @Test
    fun markableTapPlacesNewLocationAndStoresIt() {
        TestSupport.grantLocation()
        TestSupport.fix(40.7128, -74.0060)
        val activity = open(markable = true)
        tapMap(activity)
        val point = LatLng(40.7128, -74.0060)
        // The tap lands at the fix, so the "New Location" marker has the fix's coordinates.
        assertEquals(listOf("New Location" to point), shownMap(activity).markers.map { it.title to it.position })
        // The marked point is also stored under "latLng" and reads back as an equal LatLng.
        assertEquals(point, PrefsManager.getInstance().getObject("latLng", LatLng::class.java))
    }
}
