/** Nearby places: the list (place and ad rows) and a tap sending geo:0,0?q=<name> to the maps app; PlaceAdapter's row-type rule. */
package com.soltezo.finder

import android.content.Intent
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.funfreeappsvalleies.gps.routes.finder.maps.transit.navigation.R
import com.google.android.gms.ads.AdView
import com.soltezo.finder.activities.PlaceActivity
import com.soltezo.finder.adapters.PlaceAdapter
import com.soltezo.finder.callback.NameListener
import com.soltezo.finder.history.PlacePair
import com.soltezo.finder.util.AppPreferences
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlacesTest {

    /**
     * open builds the screen and drains the main looper, so the list has laid out its rows before
     * they are looked up.
     */
    private fun open(): Pair<PlaceActivity, RecyclerView> {
        val screen = Robolectric.buildActivity(PlaceActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return screen to screen.findViewById(R.id.recyclerView)
    }

    /**
     * Only rows currently laid out have view holders, and the !! fails the test for any other
     * position; this is why the list is scrolled before row 5 is read.
     */
    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * A row carries two places, cardView and cardView2, and tap clicks one of them in the first
     * row and returns what was started, or null.
     */
    private fun tap(screen: PlaceActivity, list: RecyclerView, card: Int): Intent? {
        list.row(0).findViewById<View>(card).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(screen).nextStartedActivity
    }

    @Test
    fun listShowsTenPlaceRowsAndFourAdRows() {
        val (_, list) = open()
        val adapter = list.adapter!!
        val types = (0 until adapter.itemCount).map { adapter.getItemViewType(it) }
        // The expected types are 2 for a row of two places, 0 for a Facebook AdView row and 1 for
        // a row whose first child is an AdMob AdView. Ads therefore sit at positions 2, 5, 8 and
        // 11.
        assertEquals(listOf(2, 2, 0, 2, 2, 1, 2, 2, 0, 2, 2, 1, 2, 2), types)
        assertEquals("ATM", list.row(0).findViewById<TextView>(R.id.textView_placeName1).text.toString())
        assertEquals("Bank", list.row(0).findViewById<TextView>(R.id.textView_placeName2).text.toString())
        assertTrue(list.row(2) is com.facebook.ads.AdView)
        list.scrollToPosition(5)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue((list.row(5) as ViewGroup).getChildAt(0) is AdView)
    }

    @Test
    fun tapSendsGeoQueryToMapsAppOnlyWhenInstalled() {
        val (screen, list) = open()
        // Before the maps app is installed, the tap starts nothing.
        assertNull(tap(screen, list, R.id.cardView))
        MapScreens.installMapsApp()
        val sent = tap(screen, list, R.id.cardView)!!
        assertEquals(Intent.ACTION_VIEW, sent.action)
        // The query is the tapped place's name, ATM for the first card and Bank for the second,
        // with the fixed geo:0,0 origin.
        assertEquals("geo:0,0?q=ATM", sent.dataString)
        assertEquals(MapScreens.MAPS, sent.`package`)
        assertEquals("geo:0,0?q=Bank", tap(screen, list, R.id.cardView2)!!.dataString)
    }

    @Test
    fun onlyImagelessFbOrAdmobEntriesAreAdRows() {
        val (screen, _) = open()
        // The cases are FB with an image, FB without, AdMOB without, AdMOB with an image, and
        // another name without an image. Only the two imageless FB or AdMOB entries become ad rows
        // (0 and 1).
        val rows = listOf(PlacePair("FB", R.drawable.ic_atm, "x", 0), PlacePair("FB", 0, "FB", 0),
                PlacePair("AdMOB", 0, "AdMOB", 0), PlacePair("AdMOB", R.drawable.ic_bank, "y", 0),
                PlacePair("Zoo", 0, "Gym", 0))
        // This listener does nothing and is there only to satisfy the constructor.
        val adapter = PlaceAdapter(screen, AppPreferences(screen), object : NameListener {
            override fun logModuleElapsed(moduleName: String) {}
        }, rows)
        assertEquals(listOf(2, 0, 1, 2, 2), rows.indices.map { adapter.getItemViewType(it) })
    }
}
