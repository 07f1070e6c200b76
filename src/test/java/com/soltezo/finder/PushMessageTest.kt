/** Push messages promoting an app post a notification only when that app is absent; a new token subscribes to the app's topic. */
package com.soltezo.finder

import android.app.NotificationManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.funfreeappsvalleies.gps.routes.finder.maps.transit.navigation.R
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.soltezo.finder.fcm.MyFirebaseMessagingService
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushMessageTest {

    private val app = TestSupport.app
    /**
     * JUnit makes a new test-class instance for each test, so every test gets its own freshly
     * set-up service.
     */
    private val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
    /**
     * This is re-read on each access, so it reflects the notifications posted so far.
     */
    private val notifications get() =
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    init {
        // Android creates the manifest's providers at process start; Robolectric leaves it to the test.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    /**
     * receive turns the pairs into the message's data map, delivers the message, then drains the
     * main looper so work queued there has run before the assertions.
     */
    private fun receive(vararg data: Pair<String, String>) {
        service.onMessageReceived(RemoteMessage(mapOf(*data)))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * This builds a full promo payload whose promoted package is the id parameter in app_url; the
     * icon and feature images point at the local machine, not a public host.
     */
    private fun promo(pkg: String) = arrayOf("app_url" to "https://play.google.com/store/apps/details?id=$pkg",
            "title" to "Try Weather", "short_desc" to "Forecasts", "long_desc_" to "Ten days ahead",
            "icon" to "http://127.0.0.1:9/icon.png", "feature" to "http://127.0.0.1:9/feature.png")

    @Test
    fun messageForAbsentAppPostsNotificationWithItsTexts() {
        receive(*promo("com.example.weather"))
        // Exactly one notification must be posted. Its custom content view is inflated into a
        // throwaway parent so its texts can be read.
        val shown = notifications.single().contentView.apply(app, FrameLayout(app))
        fun text(id: Int) = shown.findViewById<TextView>(id)
        assertEquals("Try Weather", text(R.id.tv_title).text.toString())
        assertEquals("Forecasts", text(R.id.tv_short_desc).text.toString())
        assertEquals("Ten days ahead", text(R.id.tv_long_desc).text.toString())
        assertEquals(View.VISIBLE, text(R.id.tv_long_desc).visibility)
    }

    @Test
    fun installedAppEmptyMessageOrNoAppUrlPostNothing() {
        // With the promoted package installed, the same promo must post nothing.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.weather"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.weather"; enabled = true }
        })
        receive(*promo("com.example.weather"))
        // An empty message and a message without app_url must also post nothing.
        receive()
        receive("title" to "Try Weather", "short_desc" to "Forecasts")
        assertTrue(notifications.isEmpty())
    }

    @Test
    fun newTokenSubscribesToAppTopic() {
        // The topic list is put in a known state, cleared and then seeded with a test topic that
        // onNewToken is expected to replace.
        val topics = FirebaseMessaging.getInstance().topics
        topics.clear()
        topics.add("test_funFreeAppsValley")
        service.onNewToken("token-1")
        // After the new token, only the topic_ topic remains.
        assertEquals(setOf("topic_funFreeAppsValley"), topics.toSet())
    }
}
