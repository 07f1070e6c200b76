/** Rules the jobs rest on: PrefsManager's int/object round trips, key presence and removal across instances. */
package com.soltezo.finder

import com.google.android.gms.maps.model.LatLng
import com.soltezo.finder.util.PrefsManager
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrefsRulesTest {

    /**
     * This is a getter, so each call goes through getInstance again instead of keeping one
     * instance.
     */
    private val prefs get() = PrefsManager.getInstance()

    @Test
    fun intAndObjectRoundTripThroughAnyInstance() {
        // Unset keys read as 0 for ints and as null for objects.
        assertEquals(0, prefs.getInt("mapType"))
        assertNull(prefs.getObject("ParkLatLng", LatLng::class.java))
        prefs.putInt("mapType", 3)
        prefs.putObject("ParkLatLng", LatLng(51.5, -0.12))
        assertEquals(3, prefs.getInt("mapType"))
        // LatLng compares by value, so the object read back equals a freshly built LatLng with the
        // same coordinates.
        assertEquals(LatLng(51.5, -0.12), prefs.getObject("ParkLatLng", LatLng::class.java))
    }

    @Test
    fun containsAndRemoveReportWhetherTheKeyWasThere() {
        assertFalse(prefs.containsKey2("ParkLatLng"))
        // removeKey returns false when the key was absent and true when it actually removed one.
        assertFalse(prefs.removeKey("ParkLatLng"))
        prefs.putObject("ParkLatLng", LatLng(1.0, 2.0))
        assertTrue(prefs.containsKey2("ParkLatLng"))
        assertTrue(prefs.removeKey("ParkLatLng"))
        assertFalse(prefs.containsKey2("ParkLatLng"))
        assertNull(prefs.getObject("ParkLatLng", LatLng::class.java))
    }
}
