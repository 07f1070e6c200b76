/** The route finder hub's location switch, map-type setting and its five screen tiles. */
package com.soltezo.finder

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.funfreeappsvalleies.gps.routes.finder.maps.transit.navigation.R
import com.soltezo.finder.activities.*
import com.soltezo.finder.util.PrefsManager
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RouteFinderHubTest {

    /**
     * This is a getter, so each use re-reads the main looper's shadow.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    /**
     * tap clicks the view, drains the looper so any posted start has run, then pops the next
     * started intent or returns null.
     */
    private fun tap(a: Activity, id: Int): Intent? {
        a.findViewById<View>(id).performClick()
        looper.idle()
        return shadowOf(a).nextStartedActivity
    }

    /**
     * This returns the resource id the switch image was loaded from, which tells the on and off
     * pictures apart.
     */
    private fun switchImage(a: Activity) =
            shadowOf(a.findViewById<ImageView>(R.id.imageView_onOff).drawable).createdFromResId

    @Test
    fun locationSwitchFollowsProvidersAndOpensSettingsWhenOff() {
        val lm = TestSupport.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // With both GPS and network disabled, the switch shows off.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        val controller = Robolectric.buildActivity(RouteFinderActivity::class.java).setup()
        val hub = controller.get()
        assertEquals(R.mipmap.image_button_off, switchImage(hub))
        // Tapping the switch while it is off opens the location source settings.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, tap(hub, R.id.imageView_onOff)?.action)
        // Enabling only the network provider is enough for the switch to count as on.
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        // The lifecycle is cycled through restart and resume so the hub reads the providers again;
        // the switch is checked only after this cycle.
        controller.pause().stop().restart().start().resume()
        assertEquals(R.mipmap.image_button_on, switchImage(hub))
        // While the switch is on, tapping it starts nothing.
        assertNull(tap(hub, R.id.imageView_onOff))
    }

    @Test
    fun mapTypeChoiceIsStoredAndPreselected() {
        val hub = Robolectric.buildActivity(RouteFinderActivity::class.java).setup().get()
        // Settings opens a dialog, not a new screen.
        assertNull(tap(hub, R.id.layout_settings))
        var dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals(listOf("Normal", "Satellite", "Terrain", "Hybrid"), dialog.items!!.map { it.toString() })
        // With nothing stored, mapType reads 0 and Normal is preselected.
        assertEquals(0, dialog.selectedIndex)
        val list = dialog.recyclerView
        // Terrain at index 2 is picked and confirmed. The list index is what gets stored, and the
        // toast shows it as "index : name", here "2 : Terrain".
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        dialog.getActionButton(DialogAction.POSITIVE).performClick()
        looper.idle()
        assertEquals(2, PrefsManager.getInstance().getInt("mapType"))
        assertEquals("2 : Terrain", ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShowing)
        tap(hub, R.id.layout_settings)
        dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        // Reopening the dialog preselects the stored index.
        assertEquals(2, dialog.selectedIndex)
    }

    @Test
    fun tilesOpenTheirScreens() {
        val hub = Robolectric.buildActivity(RouteFinderActivity::class.java).setup().get()
        // Each tile id is paired with the activity it must start.
        mapOf(R.id.layout_nearbyPlaces to PlaceActivity::class.java,
                R.id.layout_myLocation to MyLocationActivity::class.java,
                R.id.layout_findAddress to FindAddressActivity::class.java,
                R.id.layout_locationHistroy to LocationHistoryActivity::class.java,
                R.id.layout_findRoutes to FindRoutesActivity::class.java).forEach { (id, screen) ->
            assertEquals(screen.name, tap(hub, id)?.component?.className)
        }
    }
}
