/** Car parking: the hub's tiles, parking the car, finding it again. */
package com.soltezo.finder

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.view.View
import com.funfreeappsvalleies.gps.routes.finder.maps.transit.navigation.R
import com.google.android.gms.maps.model.LatLng
import com.soltezo.finder.MapScreens.MAPS
import com.soltezo.finder.MapScreens.idle
import com.soltezo.finder.MapScreens.installMapsApp
import com.soltezo.finder.MapScreens.shownMap
import com.soltezo.finder.activities.CarParkingFinderActivity
import com.soltezo.finder.activities.MyLocationActivity
import com.soltezo.finder.activities.ParkingActivity
import com.soltezo.finder.activities.ParkingFinderActivity
import com.soltezo.finder.activities.PlaceActivity
import com.soltezo.finder.util.PrefsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The test runs under Robolectric, so started intents, dialogs and toasts are read back through
 * shadows instead of from a device.
 */
@RunWith(RobolectricTestRunner::class)
class ParkingTest {

    /**
     * This is a getter, so every use calls PrefsManager.getInstance() again rather than holding
     * one instance across the test.
     */
    private val prefs get() = PrefsManager.getInstance()
    /**
     * This one fixed point serves as the GPS fix and as the expected saved place, and its
     * coordinates reappear literally in the navigation and share URIs checked below.
     */
    private val madrid = LatLng(40.4168, -3.7038)

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun hubShowsPictureAndTilesOpenTheirScreens() {
        // setup() runs create, start and resume, so the hub's tile click listeners are in place
        // before any tap.
        val hub = Robolectric.buildActivity(CarParkingFinderActivity::class.java).setup().get()
        TestSupport.assertShows(R.drawable.car_parking_finder, hub.findViewById(R.id.imageView_carParkingGif))
        // tap clicks a tile and pops the hub's next started intent, and nextStartedActivity
        // removes it from the queue, so each tap sees only the intent it caused.
        fun tap(id: Int): Intent {
            hub.findViewById<View>(id).performClick()
            return shadowOf(hub).nextStartedActivity
        }
        assertEquals(PlaceActivity::class.java.name, tap(R.id.layout_cityGuide).component!!.className)
        val current = tap(R.id.layout_currentLocation)
        assertEquals(MyLocationActivity::class.java.name, current.component!!.className)
        // Both location tiles open MyLocationActivity, and only the isMarkable extra tells them
        // apart: it is absent here and true for the mark tile.
        assertFalse(current.hasExtra("isMarkable"))
        val mark = tap(R.id.layout_markLocation)
        assertEquals(MyLocationActivity::class.java.name, mark.component!!.className)
        assertTrue(mark.getBooleanExtra("isMarkable", false))
        // With no ParkLatLng saved, the find-a-car tile leads to ParkingActivity so a place can be
        // parked first.
        assertEquals(ParkingActivity::class.java.name, tap(R.id.layout_findACar).component!!.className)
        // Once a place is stored under ParkLatLng, the same tile is expected to skip parking and
        // open the finder directly.
        prefs.putObject("ParkLatLng", madrid)
        assertEquals(ParkingFinderActivity::class.java.name, tap(R.id.layout_findACar).component!!.className)
    }

    @Test
    fun parkNowWaitsForFixThenSavesItAndOpensFinder() {
        // Location is granted and GPS enabled before the screen is built, so the parking screen
        // can wait for a fix.
        TestSupport.grantLocation()
        val manager = TestSupport.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val parking = Robolectric.buildActivity(ParkingActivity::class.java).setup().get()
        idle()
        parking.findViewById<View>(R.id.btn_park_now).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val yes = dialog.findViewById<View>(R.id.btn_yes)
        // Pressing Yes before any fix has arrived must not save anything: it only toasts "Please
        // wait" and leaves the dialog open.
        yes.performClick()
        assertEquals("Please wait", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        // After one fix, the map holds exactly one marker at that point and the camera is centred
        // on it.
        TestSupport.fix(madrid.latitude, madrid.longitude)
        val map = shownMap(parking)
        assertEquals(listOf(madrid), map.markers.map { it.position })
        assertEquals(madrid, map.cameraPosition.target)
        // The same Yes button, pressed again now that a fix exists, stores the point, starts the
        // finder and finishes the parking screen.
        yes.performClick()
        assertEquals(madrid, prefs.getObject("ParkLatLng", LatLng::class.java))
        assertEquals(ParkingFinderActivity::class.java.name, shadowOf(parking).nextStartedActivity.component!!.className)
        assertTrue(parking.isFinishing)
    }

    @Test
    fun parkDialogNoClosesIt() {
        val parking = Robolectric.buildActivity(ParkingActivity::class.java).setup().get()
        parking.findViewById<View>(R.id.btn_park_now).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // No only dismisses the dialog and writes nothing, so ParkLatLng stays absent.
        dialog.findViewById<View>(R.id.btn_no).performClick()
        assertFalse(dialog.isShowing)
        assertFalse(prefs.containsKey2("ParkLatLng"))
    }

    @Test
    fun finderNavigatesSharesAndDeletes() {
        // The navigation intent is checked to target the MAPS package, so the maps app is
        // installed first.
        installMapsApp()
        // This registers a share target that accepts ACTION_SEND with text/plain, so the share tap
        // has somewhere to resolve to.
        val share = ComponentName("com.example.share", "com.example.share.Share")
        shadowOf(TestSupport.app.packageManager).apply {
            addActivityIfNotPresent(share)
            addIntentFilterForActivity(share, IntentFilter(Intent.ACTION_SEND).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataType("text/plain")
            })
        }
        prefs.putObject("ParkLatLng", madrid)
        val finder = Robolectric.buildActivity(ParkingFinderActivity::class.java).setup().get()
        finder.findViewById<View>(R.id.ll_navigate).performClick()
        val navigation = shadowOf(finder).nextStartedActivity
        // The navigation URI is q=lat,lng built from the saved place, here 40.4168,-3.7038.
        assertEquals("google.navigation:q=40.4168,-3.7038", navigation.dataString)
        assertEquals(MAPS, navigation.`package`)
        finder.findViewById<View>(R.id.ll_share).performClick()
        val chooser = shadowOf(finder).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The shared text is read from the intent wrapped inside the chooser, and only its ending,
        // a maps link with loc:lat,lng, is fixed.
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.endsWith("https://maps.google.com/maps?q=loc:40.4168,-3.7038"))
        // Delete removes the saved key and finishes the finder.
        finder.findViewById<View>(R.id.ll_delete).performClick()
        assertFalse(prefs.containsKey2("ParkLatLng"))
        assertTrue(finder.isFinishing)
    }

    @Test
    fun finderWithoutSavedPlaceSaysLocationNotFound() {
        installMapsApp()
        val finder = Robolectric.buildActivity(ParkingFinderActivity::class.java).setup().get()
        // With no place saved, both navigate and share toast "Location not found". The toast is
        // reset each round so the second check cannot pass on the first tap's toast.
        for (id in listOf(R.id.ll_navigate, R.id.ll_share)) {
            ShadowToast.reset()
            finder.findViewById<View>(id).performClick()
            assertEquals("Location not found", ShadowToast.getTextOfLatestToast())
        }
        // Neither tap may start any activity.
        assertNull(shadowOf(finder).nextStartedActivity)
    }
}
