/** Place search: find address, location history, find routes; helpers the map tests share. */
package com.soltezo.finder

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.funfreeappsvalleies.gps.routes.finder.maps.transit.navigation.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.soltezo.finder.activities.FindAddressActivity
import com.soltezo.finder.activities.FindRoutesActivity
import com.soltezo.finder.activities.LocationHistoryActivity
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
import org.robolectric.shadows.ShadowToast
import standin.PlaceSearchActivity
import com.soltezo.finder.MapScreens.MAPS
import com.soltezo.finder.MapScreens.idle
import com.soltezo.finder.MapScreens.installMapsApp
import com.soltezo.finder.MapScreens.pickPlace
import com.soltezo.finder.MapScreens.shownMap

/** What the map-screen tests share: the map a screen shows, a Maps app, answering the place search. */
object MapScreens {
    /**
     * The Maps package that installMapsApp registers, and that the navigation tests expect to be
     * named on each outgoing intent.
     */
    const val MAPS = "com.google.android.apps.maps"

    /**
     * Runs every task queued on the main looper, so map callbacks and posted view updates finish
     * before the assertions that follow read them.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Reads the map from the fragment under R.id.map; the cast fails on a screen whose layout puts
     * anything else there.
     */
    fun shownMap(activity: FragmentActivity): GoogleMap =
            (activity.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMap()

    /** A Maps app that takes geo, google.navigation and http views, so the app's resolveActivity guards pass. */
    fun installMapsApp() {
        val pm = shadowOf(TestSupport.app.packageManager)
        // Only the package-manager entry is matched, so the class name after the package is never
        // loaded.
        val maps = ComponentName(MAPS, "$MAPS.Maps")
        // The IfNotPresent form lets a test call installMapsApp more than once without registering
        // a second activity.
        pm.addActivityIfNotPresent(maps)
        // The filter lists CATEGORY_DEFAULT because Android matches implicit view intents against
        // that category; without it, neither resolveActivity nor startActivity would match this
        // activity.
        pm.addIntentFilterForActivity(maps, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("geo")
            addDataScheme("google.navigation")
            addDataScheme("http")
        })
    }

    /** Answers the place search the activity opened: types the text and taps the first row; null cancels. */
    fun pickPlace(activity: Activity, typed: String?) {
        // Takes and removes the intent most recently started by the activity, which is the place
        // search opened by the click just before this call.
        val started = shadowOf(activity).nextStartedActivity
        // A cancel reaches the activity's onActivityResult with no data, under the request code
        // recorded for that intent, and the search screen is never built.
        if (typed == null) return shadowOf(activity).receiveResult(started, Activity.RESULT_CANCELED, null)
        // The search screen is built from the very intent the activity sent, so it sees the same
        // extras.
        val search = Robolectric.buildActivity(PlaceSearchActivity::class.java, started).setup().get()
        // Child 0 of the content frame is the search screen's root. Inside it, child 0 is the text
        // field and child 1 holds the result rows, and the first child of the first row is what
        // gets tapped, so this helper depends on that view order.
        val root = search.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        (root.getChildAt(0) as EditText).setText(typed)
        ((root.getChildAt(1) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        // Forwards the result code and data the search screen set, as Android would on return.
        shadowOf(activity).receiveResult(started, shadowOf(search).resultCode, shadowOf(search).resultIntent)
    }
}

@RunWith(RobolectricTestRunner::class)
class AddressHistoryRoutesTest {

    /**
     * The latest toast is never cleared, so each assertion reads the message from the click just
     * before it.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun findAddressMarksChosenPlaceSavesItAndNavigates() {
        // Installed before the screen is built, so the Maps activity is already registered when
        // the screen and its clicks query the package manager.
        installMapsApp()
        val activity = Robolectric.buildActivity(FindAddressActivity::class.java).setup().get()
        idle()
        val search = activity.findViewById<View>(R.id.editText_searchPlace)
        // Tapping the field opens the place search for a result, and pickPlace answers it.
        search.performClick()
        pickPlace(activity, "Paris")
        // Expected coordinates for "Paris". The marker, the camera target and the saved entry are
        // each compared to this exact value.
        val paris = LatLng(48.8566, 2.3522)
        val map = shownMap(activity)
        assertEquals(listOf("Paris" to paris), map.markers.map { it.title to it.position })
        assertEquals(paris, map.cameraPosition.target)
        // getSavedPlaces is non-null because the pick saved the place, and the one-element list
        // shows it was saved once.
        assertEquals(listOf("Paris" to paris), activity.getSavedPlaces()!!.map { it.placeName to it.placeLatLng })
        val navigate = activity.findViewById<View>(R.id.rel)
        assertEquals(View.VISIBLE, navigate.visibility)
        navigate.performClick()
        val sent = shadowOf(activity).nextStartedActivity
        // The chosen place's latitude and longitude, 48.8566 and 2.3522, become the query of the
        // navigation URI.
        assertEquals("google.navigation:q=48.8566,2.3522", sent.dataString)
        assertEquals(MAPS, sent.`package`)
        // Drops any other recorded intents, so the later assertNull sees only what the click after
        // the cancelled search starts.
        shadowOf(activity).clearNextStartedActivities()
        // A new search that is cancelled leaves no destination.
        search.performClick()
        pickPlace(activity, null)
        navigate.performClick()
        assertEquals("Please select Destination first!", toast())
        // No intent is started when there is no destination; the toast takes the place of
        // navigation.
        assertNull(shadowOf(activity).nextStartedActivity)
        // The traffic icon switches the map's traffic, its legend and its own art.
        val traffic = activity.findViewById<ImageView>(R.id.imageView_traffic)
        traffic.performClick()
        assertTrue(map.isTrafficEnabled)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.include_traffic_layers).visibility)
        TestSupport.assertShows(R.drawable.ic_traffic_on, traffic)
        // A second click turns traffic off and brings back the off icon.
        traffic.performClick()
        assertFalse(map.isTrafficEnabled)
        TestSupport.assertShows(R.drawable.ic_traffic_off, traffic)
    }

    @Test
    fun emptyHistoryToasts() {
        // This test saves no place first, so the history screen finds none and shows its toast
        // during setup.
        Robolectric.buildActivity(LocationHistoryActivity::class.java).setup()
        assertEquals("no history exits.", toast())
    }

    @Test
    fun historyListsPlaceChosenElsewhereAndNavigatesToIt() {
        installMapsApp()
        val routes = Robolectric.buildActivity(FindRoutesActivity::class.java).setup().get()
        routes.findViewById<View>(R.id.editText_destinationLocation).performClick()
        // The place is chosen on the routes screen, and the history screen then lists it, so a
        // destination picked there is saved to the same history.
        pickPlace(routes, "Tokyo")
        val history = Robolectric.buildActivity(LocationHistoryActivity::class.java).setup().get()
        idle()
        // Idling lets the list lay out; before that, position 0 has no holder, and !! throws.
        val row = history.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        fun text(id: Int) = row.findViewById<TextView>(id).text.toString()
        assertEquals("Tokyo", text(R.id.textView_placeName))
        // The row shows the LatLng's own text form, so the expected value is built from the same
        // LatLng type.
        assertEquals(LatLng(35.6762, 139.6503).toString(), text(R.id.textView_placeLatLng))
        // Only the shape is checked, because the time depends on when the test runs: a
        // three-letter word, a comma, hh:mm with AM or PM, another three-letter word, a day number
        // and a four-digit year.
        assertTrue(text(R.id.textView_searchedTime).matches(Regex("\\w{3}, \\d\\d:\\d\\d [AP]M, \\w{3} \\d+, \\d{4}")))
        row.performClick()
        // Tapping the row navigates to the saved coordinates in the same form as find address.
        assertEquals("google.navigation:q=35.6762,139.6503", shadowOf(history).nextStartedActivity.dataString)
    }

    @Test
    fun findRoutesAsksForMissingEndsThenSendsMapsUrl() {
        installMapsApp()
        val activity = Robolectric.buildActivity(FindRoutesActivity::class.java).setup().get()
        val find = activity.findViewById<View>(R.id.button_findRoutes)
        // Taps a field, then answers its search. A null place cancels, which the test uses to
        // empty an origin that was already set.
        fun choose(field: Int, place: String?) {
            activity.findViewById<View>(field).performClick()
            pickPlace(activity, place)
        }
        find.performClick()
        assertEquals("Please select Source & Destination first!", toast())
        choose(R.id.editText_originLocation, "Paris")
        find.performClick()
        assertEquals("Please select Destination first!", toast())
        choose(R.id.editText_destinationLocation, "London")
        choose(R.id.editText_originLocation, null)
        find.performClick()
        // The cancelled search emptied the origin that Paris had set, so only the source is
        // reported missing.
        assertEquals("Please select Source first!", toast())
        choose(R.id.editText_originLocation, "Paris")
        find.performClick()
        val sent = shadowOf(activity).nextStartedActivity
        // saddr is the origin and daddr the destination, each written as lat,lng: Paris gives
        // 48.8566,2.3522 and London gives 51.5074,-0.1278.
        assertEquals("http://maps.google.com/maps?saddr=48.8566,2.3522&daddr=51.5074,-0.1278", sent.dataString)
        assertEquals(MAPS, sent.`package`)
    }
}
