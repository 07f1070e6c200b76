package com.soltezo.finder

import android.Manifest
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the tests share: the phone's host settings, the web-API stand-in, location fixes. */
object TestSupport {

    val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * Points the three web clients at the loopback stand-in. On a phone Retrofit delivers its
     * callbacks on the main thread because the VM is Dalvik; under Robolectric it is told so.
     */
    fun useWebApi() {
        System.setProperty("java.vm.name", "Dalvik")
        standin.WebApiServer.shared()
    }

    /** Runs the main looper until the condition holds (network replies come from other threads). */
    fun idleUntil(timeoutMs: Long = 5000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun grantLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /** Turns GPS on and delivers one fix, as the device would. */
    fun fix(lat: Double, lng: Double, speedMps: Float = 0f): Location {
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat
            longitude = lng
            speed = speedMps
            time = System.currentTimeMillis()
        }
        shadowOf(manager).simulateLocation(location)
        shadowOf(Looper.getMainLooper()).idle()
        return location
    }

    /**
     * Waits until the ImageView shows the drawable's art (Glide delivers it from its own threads),
     * judged by the colour near the top middle. Needs GraphicsMode NATIVE for real pixels.
     */
    fun assertShows(resId: Int, view: ImageView) {
        val art = colorOf(app.getDrawable(resId)!!)
        fun shown() = view.drawable?.let { colorOf(it) }
        idleUntil { shown() == art }
        assertEquals(art, shown())
    }

    private fun colorOf(art: Drawable): Int {
        val bitmap = Bitmap.createBitmap(art.intrinsicWidth, art.intrinsicHeight, Bitmap.Config.ARGB_8888)
        art.setBounds(0, 0, bitmap.width, bitmap.height)
        art.draw(Canvas(bitmap))
        return bitmap.getPixel(bitmap.width / 2, bitmap.height / 8)
    }
}
