/*
 * Drives MapsActivity end to end, with every test going through open(), which calls
 * TestSupport.useWebApi, grants location, registers PicassoProvider and builds the screen; some
 * tests set prefs or connectivity beforehand. Location fixes come in through TestSupport.fix, and
 * place choices are fed back as activity results by choosePlace. The map is re-read from the map
 * fragment on each access. Route and weather checks use idleUntil, since those results show up
 * only after looper work. The route stored under lastLocationModel in PrefsManager carries state
 * from one open() to the next within a test.
 */
package com.soltezo.finder

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.Settings
import android.speech.RecognizerIntent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.funfreeappsvalleies.gps.routes.finder.maps.transit.navigation.R
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.soltezo.finder.activities.MapsActivity
import com.soltezo.finder.history.SavedRouteModel
import com.soltezo.finder.util.PrefsManager
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import standin.PlaceSearchActivity

/** The speed-limit camera (MapsActivity): speed, limit warning, searched routes with weather, history, traffic, offline. */
@RunWith(RobolectricTestRunner::class)
class SpeedCameraMapTest {
    /**
     * activity is set only by open(), so reading it earlier throws; after a second open() it
     * refers to the new screen.
     */
    private lateinit var activity: MapsActivity
    /**
     * This is a getter, so it follows whichever activity open() built last.
     */
    private val map get() = (activity.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).map

    private fun open() {
        TestSupport.useWebApi()
        TestSupport.grantLocation()
        // A phone installs the manifest's PicassoProvider at start; Robolectric does not by default.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        activity = Robolectric.buildActivity(MapsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
    private fun click(id: Int) = activity.findViewById<View>(id).performClick()
    private fun dialog() = ShadowDialog.getLatestDialog() as MaterialDialog
    private fun weatherShown() = activity.findViewById<View>(R.id.layout_weather).visibility == View.VISIBLE

    /**
     * choosePlace answers the last started activity with RESULT_OK and the place's name, address
     * and coordinates, using the name as the address too.
     */
    private fun choosePlace(name: String, lat: Double, lng: Double) = shadowOf(activity).receiveResult(
            shadowOf(activity).nextStartedActivity, RESULT_OK, Intent().putExtra(PlaceSearchActivity.EXTRA_NAME, name)
            .putExtra(PlaceSearchActivity.EXTRA_ADDRESS, name).putExtra(PlaceSearchActivity.EXTRA_LAT, lat)
            .putExtra(PlaceSearchActivity.EXTRA_LNG, lng))

    /** Waits for route and weather: four step lines and the overview ending at Paris, Paris's weather shown. */
    private fun assertRouteToParisWithWeather() {
        // The weather panel becoming visible is taken as the sign that both the route and the
        // weather requests have been handled.
        TestSupport.idleUntil { weatherShown() }
        assertEquals(5, map.polylines.size)
        // Only the End marker's latitude is checked, to within 1e-5.
        assertEquals(48.8566, map.markers.single { it.title == "End" }.position.latitude, 1e-5)
        assertEquals("Paris , FR", text(R.id.textView_cityName))
        assertEquals("5.6 \u00b0C", text(R.id.textView_temperature))
        assertEquals("light rain", text(R.id.textView_description))
    }

    @Test
    fun fixShowsSpeedInKmhAndMovesTheCurrentLocationMarker() {
        open()
        TestSupport.fix(51.5074, -0.1278, 10f)
        // A speed of 10 m/s times 3.6 gives the 36.0 km/h shown.
        assertEquals("Your Speed: 36.0 km/h", text(R.id.textView_yourSpeed))
        TestSupport.fix(51.6, -0.2)
        // The second fix moves the existing marker instead of adding one, so exactly one marker
        // remains.
        val marker = map.markers.single()
        assertEquals("Current Location", marker.title)
        assertEquals(51.6, marker.position.latitude, 1e-9)
    }

    @Test
    fun overTheSetLimitItSpeaksTheWarningAndPlaysTheAlert() {
        open()
        // The phone has a notification sound and its ringer volume up.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, Settings.System.DEFAULT_NOTIFICATION_URI),
                ShadowMediaPlayer.MediaInfo(60000, 0))
        (activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager).setStreamVolume(AudioManager.STREAM_RING, 5, 0)
        val players = mutableListOf<MediaPlayer>()
        // Every MediaPlayer the activity creates is collected here, so the test can tell whether
        // the alert played.
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
        // A TextToSpeech is expected to exist after open(); its shadow records the last text
        // spoken.
        val tts = shadowOf(checkNotNull(ShadowTextToSpeech.getLastTextToSpeechInstance()) { "no TextToSpeech" })
        TestSupport.fix(51.5, -0.1) // no limit set: no warning
        assertNull(tts.lastSpokenText)
        assertTrue(players.isEmpty())
        click(R.id.fab_speedLimit)
        // The limit is typed into the dialog's field and confirmed with the positive button; it
        // then shows as 50.0 km/h.
        dialog().customView!!.findViewById<EditText>(R.id.editText_speedLimit).setText("50")
        dialog().getActionButton(DialogAction.POSITIVE).performClick()
        assertEquals("Set Speed : 50.0 km/h", text(R.id.textView_speedLimit))
        TestSupport.fix(51.5, -0.1, 10f) // 36 km/h
        assertNull(tts.lastSpokenText)
        assertTrue(players.isEmpty())
        // 15 m/s is 54 km/h, above the 50 limit, so the warning is spoken and exactly one player
        // is playing. 36 km/h stayed silent.
        TestSupport.fix(51.5, -0.1, 15f) // 54 km/h
        assertEquals("Please control your speed you are running on high speed.", tts.lastSpokenText)
        assertTrue(players.single().isPlaying)
        // The location icon clears the limit back to dashes.
        click(R.id.imageView_location)
        assertEquals("Speed Limit: ----", text(R.id.textView_speedLimit))
    }

    @Test
    fun autocompletePlaceGetsRouteAndWeatherSavedAndRestoredFromHistory() {
        open()
        TestSupport.fix(51.5074, -0.1278)
        click(R.id.editText_searchPlace)
        choosePlace("Paris", 48.8566, 2.3522)
        assertRouteToParisWithWeather()
        click(R.id.editText_searchPlace) // a second search: only the last route drawn is saved
        choosePlace("Madrid", 40.4168, -3.7038)
        TestSupport.idleUntil { text(R.id.textView_cityName) == "Madrid , ES" }
        // The saved route is the later Madrid one: its origin is the London fix, with four step
        // polylines and the weather icon 10d.
        val saved = PrefsManager.getInstance().getObject("lastLocationModel", SavedRouteModel::class.java)!!
        assertEquals(51.5074, saved.origin.latitude, 1e-9)
        assertEquals(4, saved.polylines.size)
        assertEquals("10d", saved.weatherIcon)

        // This second open() builds a fresh screen, and the saved route makes it show the history
        // dialog. Yes redraws the four step lines without the overview, plus Start and End
        // markers; a marker titled "Marker in Sydney" is ignored in the check.
        open() // next time, online: Yes on the history dialog
        dialog().getActionButton(DialogAction.POSITIVE).performClick()
        assertEquals(4, map.polylines.size)
        assertEquals(listOf("Start", "End"), map.markers.map { it.title }.filter { it != "Marker in Sydney" })
        assertEquals("Madrid , ES", text(R.id.textView_cityName))
        // A new fix after restoring must not clear or redraw the route.
        TestSupport.fix(51.5074, -0.1278) // the restored route stays drawn
        assertEquals(4, map.polylines.size)
        // The location icon also clears the route view, hiding the weather panel.
        click(R.id.imageView_location)
        assertFalse(weatherShown())
    }

    @Test
    fun pickedPlaceGetsRouteAndWeather() {
        open()
        TestSupport.fix(51.5074, -0.1278)
        // imageView_location_ opens the place picker, and choosing a place toasts "Place: <name>".
        click(R.id.imageView_location_)
        choosePlace("Paris", 48.8566, 2.3522)
        assertTrue(ShadowToast.showedToast("Place: Paris"))
        assertRouteToParisWithWeather()
    }

    @Test
    fun spokenPlaceIsGeocodedAndGetsRouteAndWeather() {
        open()
        TestSupport.fix(51.5074, -0.1278)
        click(R.id.imageView_mic)
        val voice = shadowOf(activity).nextStartedActivity
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, voice.action)
        // The single recognised phrase is placed in the search field and geocoded to Paris.
        shadowOf(activity).receiveResult(voice, RESULT_OK,
                Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("Paris")))
        assertRouteToParisWithWeather()
        assertEquals("Paris", text(R.id.editText_searchPlace))
    }

    @Test
    fun noOnTheHistoryDialogRestoresNothing() {
        // A route is stored before open() so the history dialog appears. Its contents should not
        // show up anywhere, because No must leave the map empty.
        PrefsManager.getInstance().putObject("lastLocationModel", SavedRouteModel(LatLng(51.5, -0.1),
                LatLng(48.9, 2.4), listOf("_p~iF~ps|U_ulLnnqC"), "Paris , FR", "5.6", "light rain", "10d"))
        open()
        dialog().getActionButton(DialogAction.NEGATIVE).performClick()
        assertFalse(dialog().isShowing)
        assertTrue(map.polylines.isEmpty())
        assertFalse(weatherShown())
        // After No, the speed limit also stays unset.
        assertEquals("Speed Limit: ----", text(R.id.textView_speedLimit))
    }

    @Test
    fun trafficIconTogglesTraffic() {
        open()
        // Each tap flips the map's traffic layer.
        click(R.id.imageView_traffic)
        assertTrue(map.isTrafficEnabled)
        click(R.id.imageView_traffic)
        assertFalse(map.isTrafficEnabled)
    }

    @Test
    fun offlineItShowsTheNoNetworkMessage() {
        val connectivity = TestSupport.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network set before open(), the screen is expected to show its
        // no-connection text somewhere in the window.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        open()
        assertTrue(shownTexts(activity.window.decorView).contains("No internet connection"))
    }

    /**
     * shownTexts collects the text of every TextView in the tree, depth first, while other views
     * add nothing, so the message is found wherever it sits.
     */
    private fun shownTexts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
