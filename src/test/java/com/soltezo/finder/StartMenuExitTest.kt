/** The splash start, the main menu (tiles, speed-limit dialog, share/rate/more, back, no-ads) and the exit screen. */
package com.soltezo.finder

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.funfreeappsvalleies.gps.routes.finder.maps.transit.navigation.R
import com.soltezo.finder.activities.*
import com.soltezo.finder.util.AppPreferences
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartMenuExitTest {

    /**
     * The app's package name, used to build the expected store links.
     */
    private val pkg = TestSupport.app.packageName
    private val looper get() = shadowOf(Looper.getMainLooper())

    /**
     * Clicks the view, runs the posted work and takes the next started intent off the shadow's
     * queue, or null if none was started; because the intent is taken, each later tap sees only
     * its own.
     */
    private fun tap(a: Activity, id: Int): Intent? {
        a.findViewById<View>(id).performClick()
        looper.idle()
        return shadowOf(a).nextStartedActivity
    }

    /**
     * Fails on a null intent too, since its class name is then null.
     */
    private fun Intent?.opens(type: Class<*>) = assertEquals(type.name, this?.component?.className)

    /**
     * The splash root's background is a GradientDrawable, and its solid colour tells the two
     * splash variants apart.
     */
    private fun splashColor(a: Activity) =
            (a.findViewById<View>(R.id.activity_splash).background as GradientDrawable).color!!.defaultColor

    @Test
    fun launcherSplashOpensMainAfterThreeSeconds() {
        // Starts the splash the way the launcher does, with the package's launch intent.
        val launch = TestSupport.app.packageManager.getLaunchIntentForPackage(pkg)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        assertEquals(0xFF283593.toInt(), splashColor(splash))
        // At 2.9 s nothing has started; 100 ms more reaches 3 s, when MainActivity opens and the
        // splash finishes.
        looper.idleFor(Duration.ofMillis(2900))
        assertNull(shadowOf(splash).nextStartedActivity)
        looper.idleFor(Duration.ofMillis(100))
        shadowOf(splash).nextStartedActivity.opens(MainActivity::class.java)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun lastSplashShowsOtherBackgroundAndOnlyFinishes() {
        val intent = Intent(TestSupport.app, SplashActivity::class.java).putExtra("isLast", true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        assertEquals(0xFF00695C.toInt(), splashColor(splash))
        // With isLast set, the splash shows the other colour and, after the same 3 s, finishes
        // without opening anything.
        looper.idleFor(Duration.ofSeconds(3))
        assertNull(shadowOf(splash).nextStartedActivity)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun menuTilesOpenTheirScreens() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Each tap takes its own intent off the queue, so the three checks do not mix.
        tap(main, R.id.layout_routeFinder).opens(RouteFinderActivity::class.java)
        tap(main, R.id.layout_speedLimitCamera).opens(MapsActivity::class.java)
        tap(main, R.id.layout_carParkingFinder).opens(CarParkingFinderActivity::class.java)
    }

    @Test
    fun speedCameraDetectorAsksLimitThenOpensSpeedometer() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // This tile starts nothing at once; it opens the speed-limit dialog instead.
        assertNull(tap(main, R.id.layout_speedCameraDetector))
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        val yes = dialog.getActionButton(DialogAction.POSITIVE)
        val field = dialog.customView!!.findViewById<EditText>(R.id.editText_speedLimit)
        // Yes stays disabled while the field is empty, including after text is typed and then
        // cleared.
        assertFalse(yes.isEnabled)
        field.setText("8")
        field.setText("")
        assertFalse(yes.isEnabled)
        field.setText("80")
        // Once "80" is entered, Yes is enabled.
        assertTrue(yes.isEnabled)
        yes.performClick()
        looper.idle()
        val next = shadowOf(main).nextStartedActivity
        next.opens(SpeedometerActivity::class.java)
        // The limit travels as a double extra named "speed", 80.0 here.
        assertEquals(80.0, next.getDoubleExtra("speed", 0.0), 0.0)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun shareRateAndMoreAppsSendTheirIntents() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Share wraps an ACTION_SEND in a chooser, and its text is the app's Play Store page.
        val share = tap(main, R.id.layout_share)!!
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val sent = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("https://play.google.com/store/apps/details?id=$pkg", sent.getStringExtra(Intent.EXTRA_TEXT))
        // Rate Us opens the market URI for this package, and More Apps opens the developer page
        // string.
        assertEquals("market://details?id=$pkg", tap(main, R.id.layout_rateUs)!!.dataString)
        assertEquals(main.getString(R.string.developer_page_url), tap(main, R.id.layout_moreApps)!!.dataString)
    }

    @Test
    fun backOpensExitAndNoAdsPurchaseAnsweredUnpaidKeepsAds() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Lets the billing processor's posted initialised callback run before the tap.
        looper.idle()
        // The no-ads tap starts no activity; the billing class answers the purchase with a
        // user-cancelled error, so the icon stays visible and no product id is stored.
        assertNull(tap(main, R.id.imageView_noAds))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.imageView_noAds).visibility)
        assertEquals("", AppPreferences(main).getProductId())
        // Back from the menu opens ExitActivity and finishes the menu.
        main.onBackPressed()
        shadowOf(main).nextStartedActivity.opens(ExitActivity::class.java)
        assertTrue(main.isFinishing)
    }

    @Test
    fun exitScreenButtons() {
        // Yes and No each finish their screen, so a new ExitActivity is built for each case.
        val exit = { Robolectric.buildActivity(ExitActivity::class.java).setup().get() }
        var screen = exit()
        val yes = tap(screen, R.id.textView_yes)
        yes.opens(SplashActivity::class.java)
        // Yes starts the splash again with isLast set, the variant that only finishes after its
        // delay.
        assertTrue(yes!!.getBooleanExtra("isLast", false))
        assertTrue(screen.isFinishing)
        screen = exit()
        tap(screen, R.id.textView_no).opens(MainActivity::class.java)
        assertTrue(screen.isFinishing)
        screen = exit()
        // Rate Us and More Apps send the same URIs here as on the menu.
        assertEquals("market://details?id=$pkg", tap(screen, R.id.layout_rateUs)!!.dataString)
        assertEquals(screen.getString(R.string.developer_page_url), tap(screen, R.id.textView_moreApps)!!.dataString)
        // Back from the exit screen returns to MainActivity.
        screen.onBackPressed()
        looper.idle()
        shadowOf(screen).nextStartedActivity.opens(MainActivity::class.java)
    }
}
