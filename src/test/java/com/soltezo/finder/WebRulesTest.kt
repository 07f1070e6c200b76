package com.soltezo.finder

import android.app.Activity
import android.app.ProgressDialog
import com.soltezo.finder.callback.GeocodeListener
import com.soltezo.finder.callback.PlaceListener
import com.soltezo.finder.callback.WeatherListener
import com.soltezo.finder.directions.RouteFinder
import com.soltezo.finder.directions.api.RouteInfo
import com.soltezo.finder.geocode.AddressGeocoder
import com.soltezo.finder.geocode2.GeocodePlace
import com.soltezo.finder.weather.WeatherFetcher
import com.soltezo.finder.weather.api.WeatherSummary
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The web rules the speed-limit camera rests on, for replies that are not OK (their OK replies
 * are the camera's own paths): the route, geocoding and weather clients tell the user or stay
 * silent, deliver nothing and close their progress dialog. Their onFailure branches need a broken
 * connection, which the shared loopback server and the clients' cached Retrofit do not give, so
 * they are not reached here.
 */
@RunWith(RobolectricTestRunner::class)
class WebRulesTest {
    private lateinit var activity: Activity
    private lateinit var progress: ProgressDialog
    private val delivered = mutableListOf<Any>()
    private val listener = object : PlaceListener, GeocodeListener, WeatherListener {
        override fun onPlaceSelected(place: RouteInfo) { delivered.add(place) }
        override fun onPlaceSelected(place: GeocodePlace) { delivered.add(place) }
        override fun onPlaceSelected(place: WeatherSummary) { delivered.add(place) }
    }

    @Before
    fun setUp() {
        TestSupport.useWebApi()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        progress = ProgressDialog(activity)
    }

    private fun assertAnswered(toast: String?) {
        TestSupport.idleUntil { !progress.isShowing }
        assertFalse(progress.isShowing)
        assertEquals(toast, ShadowToast.getTextOfLatestToast())
        assertTrue(delivered.isEmpty())
    }

    @Test
    fun routeToAnUnknownPlaceShowsItsStatus() {
        RouteFinder(activity, listener).findRoute(progress, "51.5074,-0.1278", "Atlantis")
        assertAnswered("NOT_FOUND")
    }

    @Test
    fun unknownAddressShowsItsStatus() {
        AddressGeocoder(activity, listener).geocodeAddress(progress, "Atlantis")
        assertAnswered("ZERO_RESULTS")
    }

    @Test
    fun weatherErrorReplyShowsNothing() {
        WeatherFetcher(activity, listener).fetchWeather(progress, "Nowhere", 95.0, 0.0) // HTTP 400
        assertAnswered(null)
    }
}
