/** Ads and purchase state: ad-loading screens load ads (falling back, unfilled, to the Facebook banner) only while no purchase is stored. */
package com.soltezo.finder

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.c.a.a.a.c_2
import com.funfreeappsvalleies.gps.routes.finder.maps.transit.navigation.R
import com.google.android.gms.ads.AdView
import com.soltezo.finder.activities.*
import com.soltezo.finder.util.AppPreferences
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdsPurchaseTest {

    /**
     * Twelve screens, each opened by every test, and each expected to load ads while nothing is
     * purchased.
     */
    private val screens = listOf(MainActivity::class.java, ExitActivity::class.java,
            RouteFinderActivity::class.java, CarParkingFinderActivity::class.java, PlaceActivity::class.java,
            LocationHistoryActivity::class.java, FindRoutesActivity::class.java, FindAddressActivity::class.java,
            MyLocationActivity::class.java, ParkingActivity::class.java, ParkingFinderActivity::class.java,
            SpeedometerActivity::class.java)

    /**
     * Runs after every test, failed ones too, so a purchase marked in one test cannot hide ads in
     * another.
     */
    @After
    fun forgetPurchases() = c_2.clearPurchasesForTest()

    private fun open(type: Class<out Activity>): Activity {
        val screen = Robolectric.buildActivity(type).setup().get()
        // Idling lets the banner's ad request fail on the main looper before the state is read.
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    /** Children of the Facebook fallback box (and of the main menu's medium-ad box), and the banner's listener. */
    private fun adState(screen: Activity): Triple<Int, Int, Boolean> {
        val banner = screen.findViewById<AdView>(R.id.adView)
        // The AdMob banner is hidden in both cases: loadBannerAds hides it before loading when a
        // purchase is stored, and its listener hides it again when the request fails.
        assertEquals(View.GONE, banner.visibility)
        // Screens without an fbMedium box count as 0 through the elvis operator.
        return Triple(screen.findViewById<ViewGroup>(R.id.llAdView).childCount,
                screen.findViewById<ViewGroup>(R.id.fbMedium)?.childCount ?: 0, banner.adListener != null)
    }

    @Test
    fun withoutPurchaseUnfilledBannerFallsBackToFacebook() {
        for (type in screens) {
            // Without a purchase, a failed banner adds one Facebook view to llAdView, and only the
            // main menu adds its medium ad.
            val expected = Triple(1, if (type == MainActivity::class.java) 1 else 0, true)
            assertEquals(type.simpleName, expected, adState(open(type)))
        }
    }

    @Test
    fun eitherStoredPurchaseValueStopsAllAdLoads() {
        val prefs = AppPreferences(TestSupport.app)
        // Both values are cleared before each pass and then one is set, so each pass shows that a
        // single stored value is enough to stop ads.
        for (store in listOf({ prefs.setProductId("remove_ads") }, { prefs.setTransactionDetails("{\"orderId\":\"1\"}") })) {
            prefs.setProductId("")
            prefs.setTransactionDetails("")
            store()
            // (0, 0, false): no fallback view and no medium ad, and no listener, since
            // loadBannerAds returns before setting one.
            for (type in screens) assertEquals(type.simpleName, Triple(0, 0, false), adState(open(type)))
        }
    }

    @Test
    fun billingReportingPurchaseHidesNoAdsButton() {
        // The purchase is marked for this package without writing AppPreferences, yet the main
        // menu still hides its no-ads button.
        c_2.markPurchasedForTest(TestSupport.app.packageName)
        val main = open(MainActivity::class.java)
        assertEquals(View.GONE, main.findViewById<View>(R.id.imageView_noAds).visibility)
    }
}
