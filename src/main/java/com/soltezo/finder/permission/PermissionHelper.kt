/*
 * Keeps one fixed set of runtime permissions together with one request code. arePermissionsGranted
 * checks them before asking. requestPermissions asks the user through the hosting activity.
 * onRequestPermissionsResult tells whether the activity's callback answers this request and grants
 * everything.
 */
package com.soltezo.finder.permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat

class PermissionHelper(private val context: Context,
                       private val multiplePermissions: Array<String>,
                       private val requestCode: Int) {


    fun arePermissionsGranted(): Boolean {
        // none is true only when no permission is denied, so an empty permission array counts as
        // fully granted.
        return multiplePermissions.none {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
    }

    fun requestPermissions() {
        // The context must be an Activity, because a plain Context makes this cast throw
        // ClassCastException.
        ActivityCompat.requestPermissions(
                context as Activity,
                multiplePermissions, requestCode)
    }

    fun onRequestPermissionsResult(code: Int, grantResults: IntArray): Boolean {
        // An empty grantResults gives false here, although allGranted alone would return true for
        // an empty array; a result carrying another request code is also rejected.
        return code == requestCode && grantResults.isNotEmpty() && allGranted(grantResults)
    }

    private fun allGranted(results: IntArray): Boolean =
            results.none { it != PackageManager.PERMISSION_GRANTED }

}
