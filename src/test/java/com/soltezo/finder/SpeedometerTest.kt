/*
 * Drives SpeedometerActivity under Robolectric by feeding simulated GPS fixes and clicking its
 * controls, then reads the gauge, the text views, the spoken text, the started intents and the
 * logged analytics. Each test calls open() first, which grants location, starts the screen with a
 * limit of 80 in the "speed" extra and runs the main looper. TestSupport.fix also idles the
 * looper, so each result can be read right after a fix. Expected trips come from
 * Location.distanceBetween rather than typed-in numbers, so the formatted text can be compared
 * exactly.
 */
package com.soltezo.finder

import android.content.Intent
import android.location.Location
import android.os.Looper
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.funfreeappsvalleies.gps.routes.finder.maps.transit.navigation.R
import com.github.anastr.speedviewlib.PointerSpeedometer
import com.google.firebase.analytics.FirebaseAnalytics
import com.soltezo.finder.activities.MapsActivity
import com.soltezo.finder.activities.SpeedometerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import java.text.DecimalFormat
import java.time.Duration

/** The speedometer (SpeedometerActivity): gauge, digital speed and trip in each unit, limit warning, display controls, map, back. */
@RunWith(RobolectricTestRunner::class)
class SpeedometerTest {
    private lateinit var activity: SpeedometerActivity
    /**
     * Looked up on each use, because every test builds a new activity in open().
     */
    private val gauge get() = activity.findViewById<PointerSpeedometer>(R.id.speedView)

    private fun open() {
        TestSupport.grantLocation()
        activity = Robolectric.buildActivity(SpeedometerActivity::class.java,
                Intent(TestSupport.app, SpeedometerActivity::class.java).putExtra("speed", 80.0)).setup().get()
        // Runs the work the activity posted while it was being created before the test looks at
        // it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
    private fun click(id: Int) = activity.findViewById<View>(id).performClick()
    private fun visibility(id: Int) = activity.findViewById<View>(id).visibility

    /** Metres between two points on the equator, as the device measures them. */
    private fun metres(fromLng: Double, toLng: Double) =
            FloatArray(1).also { Location.distanceBetween(0.0, fromLng, 0.0, toLng, it) }[0].toDouble()

    @Test
    fun fixesDriveTheGaugeDigitalSpeedAndTripInKmh() {
        open()
        // A first fix at the origin starts the trip; only the second, 0.01 degrees east on the
        // equator (about 1.1 km), adds distance.
        TestSupport.fix(0.0, 0.0, 10f)
        TestSupport.fix(0.0, 0.01, 10f)
        // 10 m/s times 3.6 gives 36 km/h.
        assertEquals(36f, gauge.speedAt)
        assertEquals("km/h", gauge.unit)
        assertEquals("36", text(R.id.tvSpeedText))
        // The trip is shown in kilometres with at most three decimals, followed by the unit name.
        assertEquals(DecimalFormat("#.###").format(metres(0.0, 0.01) / 1000) + " km/h", text(R.id.tvDist))
        TestSupport.fix(0.0, 0.01, 40f) // car is selected at start: the gauge goes up to 280
        // 40 m/s times 3.6 is 144, under the car maximum, so PointerSpeedometer.setSpeedAt keeps
        // it as it is; the bike's maximum of 120 would cap it at 120.
        assertEquals(144f, gauge.speedAt)
        assertEquals("144", text(R.id.tvSpeedText))
    }

    @Test
    fun eachUnitConvertsSpeedAndTrip() {
        open()
        TestSupport.fix(0.0, 0.0, 10f)
        // Running trip in metres; each step moves the fix another 0.01 degrees, and the shown trip
        // is the whole distance so far converted into the new unit, not only the last leg.
        var trip = 0.0
        // unit position, its name, 10 m/s in it, metres per unit of distance
        listOf(Triple(1, "22", 1609.344), Triple(2, "10", 1.0), Triple(3, "19", 1852.0)).forEach { (unit, speed, perUnit) ->
            activity.findViewById<Spinner>(R.id.spUnit).setSelection(unit)
            // The spinner's selection is delivered through the looper, so the looper is idled
            // before the next fix.
            shadowOf(Looper.getMainLooper()).idle()
            TestSupport.fix(0.0, unit * 0.01, 10f)
            // For position 2, this adds the leg from 0.01 to 0.02 degrees to the legs before it.
            trip += metres((unit - 1) * 0.01, unit * 0.01)
            val name = activity.resources.getStringArray(R.array.unitTypes)[unit]
            // 10 m/s is about 22.37 mph, 10 m/s and 19.44 knots, shown as whole numbers; the unit
            // name is the failure message.
            assertEquals(name, speed, text(R.id.tvSpeedText))
            assertEquals(name, DecimalFormat("#.###").format(trip / perUnit) + " " + name, text(R.id.tvDist))
        }
    }

    @Test
    fun overTheLimitSetInTheDialogItSpeaksWhileTheBellIsOn() {
        open()
        assertEquals("80", text(R.id.tvSpeed))
        // The speech engine is the one the activity created during open(), so its last spoken text
        // shows whether the warning was said.
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        TestSupport.fix(0.0, 0.0, 10f) // 36 km/h
        // 36 km/h is under the limit of 80, so nothing is spoken.
        assertNull(tts.lastSpokenText)
        click(R.id.ll_limit)
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        dialog.customView!!.findViewById<EditText>(R.id.editText_speedLimit).setText("30")
        // Confirming the dialog replaces the limit shown in tvSpeed with 30.
        dialog.getActionButton(DialogAction.POSITIVE).performClick()
        assertEquals("30", text(R.id.tvSpeed))
        click(R.id.iv_bell) // off
        TestSupport.fix(0.0, 0.0, 10f)
        // 36 is now over 30, yet with the bell off the warning stays silent.
        assertNull(tts.lastSpokenText)
        click(R.id.iv_bell) // on
        TestSupport.fix(0.0, 0.0, 10f)
        // The same fix with the bell back on brings the spoken warning.
        assertEquals("Please control your speed you are running on high speed.", tts.lastSpokenText)
    }

    @Test
    fun bikeAndCarSetTheGaugeMaximum() {
        open()
        click(R.id.iv_bike)
        // Bike sets the top of the gauge to 120, and car sets it back to 280.
        assertEquals(120f, gauge.maxSpeed)
        click(R.id.iv_car)
        assertEquals(280f, gauge.maxSpeed)
    }

    @Test
    fun fullScreenHidesThePager() {
        open()
        click(R.id.iv_full_screen)
        // The first click hides the pager and the second shows it again.
        assertEquals(View.GONE, visibility(R.id.pager))
        click(R.id.iv_full_screen)
        assertEquals(View.VISIBLE, visibility(R.id.pager))
    }

    @Test
    fun flipMirrorsTheDisplay() {
        open()
        click(R.id.iv_flip)
        // Moves looper time on by 1.1 s, so any delayed work from the flip has run before the
        // scale is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        // A scaleX of -1 is a horizontal mirror.
        assertEquals(-1f, activity.findViewById<View>(R.id.rlMain).scaleX)
        assertEquals(View.VISIBLE, visibility(R.id.iv_flip))
    }

    @Test
    fun pagerSwitchesBetweenAnalogAndDigital() {
        open()
        activity.findViewById<ViewPager>(R.id.pager).currentItem = 1
        // Page 1 shows the digital view and also hides the car and bike selector; page 0 brings
        // back the analog gauge.
        assertEquals(View.VISIBLE, visibility(R.id.digitalView))
        assertEquals(View.GONE, visibility(R.id.rlAnalog))
        assertEquals(View.GONE, visibility(R.id.ll_car_bike))
        activity.findViewById<ViewPager>(R.id.pager).currentItem = 0
        assertEquals(View.VISIBLE, visibility(R.id.rlAnalog))
        assertEquals(View.GONE, visibility(R.id.digitalView))
    }

    @Test
    fun mapIconOpensTheSpeedCamera() {
        open()
        click(R.id.iv_map)
        // The map icon starts MapsActivity and finishes this screen.
        assertEquals(MapsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backLogsTheTimeSpentAndLeaves() {
        open()
        Thread.sleep(300) // the screen times itself by the wall clock
        activity.onBackPressed()
        // single fails unless exactly one moduleStartAt event was logged.
        val event = FirebaseAnalytics.getInstance(activity).events.single { it.name == "moduleStartAt" }
        // The value is logged as seconds in a string; after the 300 ms wait it must be at least
        // 0.3 and under 60.
        assertTrue(event.params.getString("Speedometer")!!.toDouble() in 0.3..60.0)
        assertTrue(activity.isFinishing)
    }
}
