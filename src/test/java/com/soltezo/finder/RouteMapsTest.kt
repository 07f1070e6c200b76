/** Route map: each step of a RouteModel drawn with start and end markers, the camera fitted to the route and tilted. */
package com.soltezo.finder

import android.content.Intent
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import com.soltezo.finder.MapScreens.idle
import com.soltezo.finder.MapScreens.shownMap
import com.soltezo.finder.activities.RouteMapsActivity
import com.soltezo.finder.route.model.RouteModel
import com.soltezo.finder.route.model.StepsModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RouteMapsTest {

    /** A point to the polyline encoding's 1e-5 degree precision. */
    private fun LatLng.grid() = Math.round(latitude * 1e5) to Math.round(longitude * 1e5)

    @Test
    fun drawsEachStepMarksEndsAndFitsTiltedCamera() {
        // The three points are half a degree apart on a diagonal, so the route's bounds span
        // latitude 48 to 49 and longitude 2 to 3.
        val start = LatLng(48.0, 2.0)
        val middle = LatLng(48.5, 2.5)
        val end = LatLng(49.0, 3.0)
        // overviewPolyline encodes the whole route while each step has its own encoded part. The
        // map is expected to draw one polyline per step, two here, and not the overview.
        val model = RouteModel(startAddress = "Start St", endAddress = "End Ave",
                overviewPolyline = PolyUtil.encode(listOf(start, middle, end)),
                stepsModel = listOf(StepsModel(polyline = PolyUtil.encode(listOf(start, middle))),
                        StepsModel(polyline = PolyUtil.encode(listOf(middle, end)))))
        val intent = Intent(TestSupport.app, RouteMapsActivity::class.java).putExtra("routeModel", model)
        val activity = Robolectric.buildActivity(RouteMapsActivity::class.java, intent).setup().get()
        idle()
        val map = shownMap(activity)
        // Points are compared on the 1e-5 grid because encoding and then decoding rounds each
        // coordinate.
        assertEquals(listOf(listOf(start, middle), listOf(middle, end)).map { it.map { p -> p.grid() } },
                map.polylines.map { it.points.map { p -> p.grid() } })
        // The start marker carries startAddress at the first point, and the end marker carries
        // endAddress at the last.
        assertEquals(listOf("Start St" to start.grid(), "End Ave" to end.grid()),
                map.markers.map { it.title to it.position.grid() })
        val camera = map.cameraPosition
        // Longitude is checked at the midpoint, 2.5. Latitude is only bounded, since on a Mercator
        // map the centre of a latitude span is not its arithmetic midpoint.
        assertEquals(2.5, camera.target.longitude, 1e-6)
        assertTrue(camera.target.latitude in 48.0..49.0 && camera.zoom > 5f)
        // Tilt 45 and bearing 90 are expected regardless of the route's shape.
        assertEquals(45f, camera.tilt)
        assertEquals(90f, camera.bearing)
    }
}
