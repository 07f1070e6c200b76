package com.soltezo.finder.util

import android.content.Context
import android.media.RingtoneManager
import android.net.ConnectivityManager
import android.support.design.widget.Snackbar
import android.util.Log
import android.view.View

/**
 * Network checks, the offline message and the speed alert sound. The two names of each check and
 * message do the same thing: MapsActivity and SpeedometerActivity each use their own.
 */
object ConnectivityHelper {

    /**
     * True only when there is an active network that is connected. Needs the ACCESS_NETWORK_STATE
     * permission.
     */
    @Suppress("DEPRECATION")
    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }

    fun isNetworkAvailable(context: Context): Boolean = isConnected(context)

    /**
     * Shows "No internet connection" in a long Snackbar attached to view.
     */
    fun showOfflineMessage(view: View) {
        Snackbar.make(view, "No internet connection", Snackbar.LENGTH_LONG).show()
    }

    fun showNoNetworkMessage(view: View) = showOfflineMessage(view)

    /**
     * Plays the default notification sound once. A device that cannot play it is only logged, so
     * the caller goes on to speak its warning.
     */
    fun playAlertSound(context: Context) {
        try {
            val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            RingtoneManager.getRingtone(context, uri)?.play()
        } catch (e: Exception) {
            Log.d("ConnectivityHelper", "Alert sound not played: $e")
        }
    }
}
