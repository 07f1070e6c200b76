package com.soltezo.finder.activities

import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import com.facebook.ads.i
import com.funfreeappsvalleies.gps.routes.finder.maps.transit.navigation.R
import com.google.android.gms.ads.g
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.b_2
import com.google.android.gms.maps.c_2
import com.google.android.gms.maps.e
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.f
import com.google.android.gms.maps.model.h
import com.google.android.gms.maps.model.k
import com.google.maps.android.PolyUtil
import com.soltezo.finder.route.model.RouteModel
import com.soltezo.finder.util.PrefsManager

class RouteMapsActivity : BaseActivity(), e {
    private lateinit var routeModel: RouteModel
    private var googleMap: c_2? = null
    private lateinit var adMobInterstitial: g
    private lateinit var fbInterstitial: i

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutResId)
        setModuleName("RouteMap")
        loadBannerAds()
        adMobInterstitial = loadInterstitialAd()
        fbInterstitial = loadFbInterstitialAd()
        // The caller must put a Serializable RouteModel under "routeModel". A missing extra makes
        // this cast throw and the activity fail in onCreate.
        routeModel = intent.getSerializableExtra("routeModel") as RouteModel
        val mapFragment = this.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.a(this)
    }

    override val layoutResId: Int
        get() = R.layout.activity_route_maps

    override fun a(googleMap: c_2) {
        this.googleMap = googleMap
        if (this.googleMap != null) {
            // The saved list position is shifted by one, so position 2 becomes 3. With nothing
            // saved, 1 is used, the same value a saved position 0 gives.
            if (PrefsManager.getInstance().containsKey2("mapType")) this.googleMap?.a(PrefsManager.getInstance().getInt("mapType") + 1)
            else this.googleMap?.a(1)
            this.googleMap?.b(true)
            val encodedString = routeModel.overviewPolyline
            // Each step is drawn as its own polyline. Only the first step gets a start marker and
            // only the last gets an end marker, so a single step gets both. With no steps, nothing
            // is drawn, but the camera still fits the overview path.
            for (i in 0 until routeModel.stepsModel.orEmpty().size) {
                drawRouteSegment(this.googleMap!!, routeModel.stepsModel!![i].polyline ?: continue, i == 0, i == routeModel.stepsModel!!.size - 1)
            }
            // The camera bounds come from the overview polyline, not from the step polylines.
            fitCameraToRoute(this.googleMap!!, PolyUtil.decode(encodedString))
        }
    }

    private fun drawRouteSegment(map: c_2, polylineEncoded: String, showMarkerStart: Boolean, showMarkerEnd: Boolean) {
        listOf(com.google.android.gms.maps.model.e(), f(2.5f))
        val polylineDecoded = PolyUtil.decode(polylineEncoded)
        map.a(k()
                .a(polylineDecoded)
                .a(true)
                .a(20f)
                .a(resources.getColor(R.color.map_polyline_color)))

        if (showMarkerStart) {
            var markerOptions = h()
                    .a(LatLng(polylineDecoded[0].a, polylineDecoded[0].b))
            markerOptions = markerOptions.a(routeModel.startAddress)
            map.a(markerOptions)
        }
        if (showMarkerEnd) {
            var markerOptions = h()
                    .a(LatLng(polylineDecoded[polylineDecoded.size - 1].a, polylineDecoded[polylineDecoded.size - 1].b))
            markerOptions = markerOptions.a(routeModel.endAddress)
            map.a(markerOptions)
        }
    }

    private fun fitCameraToRoute(map: c_2, decodedPath: List<LatLng>?) {
        // A bounds builder with no included points cannot be built, so an empty or null path
        // leaves the camera where it is.
        if (decodedPath == null || decodedPath.isEmpty()) {
            return
        }
        val boundsBuilder = LatLngBounds.a()
        for (i in decodedPath.indices) {
            boundsBuilder.a(decodedPath[i])
        }
        val bounds = boundsBuilder.a()
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val height = displayMetrics.heightPixels
        val width = displayMetrics.widthPixels
        try {
            // The route is fitted to the full display size in pixels with 80 pixels of padding.
            // Any failure is only logged, and the camera is not moved.
            map.a(b_2.a(bounds, width, height, 80), RouteCameraCallback(map))
        } catch (e: Exception) {
            Log.d("map", e.toString())
        }

    }

    // Tilts and turns the camera once the move to the route bounds has finished.
    class RouteCameraCallback(private val map: c_2) : c_2.a_2 {

        override fun a() {
            val position = CameraPosition.a_2(map.a())
                    .c(45f)
                    .b(90f)
                    .a()
            map.b(b_2.a(position))
        }

        override fun b() {}
    }
}
