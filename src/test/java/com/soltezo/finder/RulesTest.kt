/** Rules the map jobs rest on: PermissionHelper's grant check, request and answer; DividerItemDecoration's offsets. */
package com.soltezo.finder

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import com.soltezo.finder.decoration.DividerItemDecoration
import com.soltezo.finder.permission.PermissionHelper
import com.soltezo.finder.util.LocationPermissions
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RulesTest {

    /**
     * This permission array is passed to the helper and is expected back, in the same order, in
     * the recorded request.
     */
    private val permissions = LocationPermissions.getLocationPermissions()
    /**
     * The activity is lazy, so it is built only inside tests that use it, after Robolectric's
     * environment is up.
     */
    private val activity: Activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    @Test
    fun permissionsCountAsGrantedOnlyWhenAllAre() {
        // 125 is the request code that the answers are later matched against.
        val helper = PermissionHelper(activity, permissions, 125)
        assertFalse(helper.arePermissionsGranted())
        // Granting coarse location alone leaves the check false; only after grantLocation grants
        // the rest does it become true.
        shadowOf(TestSupport.app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        assertFalse(helper.arePermissionsGranted())
        TestSupport.grantLocation()
        assertTrue(helper.arePermissionsGranted())
    }

    @Test
    fun permissionRequestAndItsAnswer() {
        val helper = PermissionHelper(activity, permissions, 125)
        // The request is recorded on the activity's shadow together with its code and permissions.
        helper.requestPermissions()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(125, request.requestCode)
        assertArrayEquals(permissions, request.requestedPermissions)
        val both = intArrayOf(PERMISSION_GRANTED, PERMISSION_GRANTED)
        // An answer counts as granted only when the code is 125 and the results are non-empty and
        // all granted. A wrong code, any denial or an empty result array gives false.
        assertTrue(helper.onRequestPermissionsResult(125, both))
        assertFalse(helper.onRequestPermissionsResult(126, both))
        assertFalse(helper.onRequestPermissionsResult(125, intArrayOf(PERMISSION_GRANTED, PERMISSION_DENIED)))
        assertFalse(helper.onRequestPermissionsResult(125, intArrayOf()))
    }

    @Test
    fun dividerReservesSpaceBelowWhenVerticalBesideWhenHorizontal() {
        // This reads the theme's list divider drawable and then recycles the typed array; the
        // divider's intrinsic size is the expected offset.
        val divider = activity.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider)).run {
            getDrawable(0)!!.also { recycle() }
        }
        // offsets computes one item's offsets for the given orientation. The 16 is passed as the
        // third constructor argument, while the expected rects use only the divider's intrinsic
        // size.
        fun offsets(orientation: Int) = Rect().also {
            DividerItemDecoration(activity, orientation, 16)
                    .getItemOffsets(it, View(activity), RecyclerView(activity), RecyclerView.State())
        }
        // A vertical list reserves the divider's height below each item, and a horizontal one
        // reserves its width to the right.
        assertEquals(Rect(0, 0, 0, divider.intrinsicHeight), offsets(LinearLayout.VERTICAL))
        assertEquals(Rect(0, 0, divider.intrinsicWidth, 0), offsets(LinearLayout.HORIZONTAL))
    }
}
