/*
 * Draws a route passed in as a RouteModel on a Google map and frames it. onCreate reads the model
 * from the routeModel extra and asks the map fragment for its map. onMapReady then applies the
 * saved map type, draws each step's encoded polyline with markers at the route's two ends, and
 * moves the camera to the bounds of the overview polyline. When that move finishes,
 * RouteCameraCallback tilts and turns the view.
 */
package com.soltezo.finder.activities

import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import com.facebook.ads.InterstitialAd as FbInterstitialAd
import com.funfreeappsvalleies.gps.routes.finder.maps.transit.navigation.R
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.PolyUtil
import com.soltezo.finder.route.model.RouteModel
import com.soltezo.finder.util.PrefsManager

class RouteMapsActivity : BaseActivity(), OnMapReadyCallback {
    private lateinit var routeModel: RouteModel
    private var googleMap: GoogleMap? = null
    private lateinit var adMobInterstitial: InterstitialAd
    private lateinit var fbInterstitial: FbInterstitialAd

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutResId)
        setModuleName("RouteMap")
        loadBannerAds()
        adMobInterstitial = loadInterstitialAd()
        fbInterstitial = loadFbInterstitialAd()
        // The extra must be present and must be a RouteModel; otherwise this cast throws inside
        // onCreate.
        routeModel = intent.getSerializableExtra("routeModel") as RouteModel
        val mapFragment = this.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    override val layoutResId: Int
        get() = R.layout.activity_route_maps

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        if (this.googleMap != null) {
            // The stored value is the dialog position from RouteFinderActivity, so adding 1 maps
            // position 0 to MAP_TYPE_NORMAL (1) and position 3 to MAP_TYPE_HYBRID (4).
            if (PrefsManager.getInstance().containsKey2("mapType")) this.googleMap?.setMapType(PrefsManager.getInstance().getInt("mapType") + 1)
            else this.googleMap?.setMapType(GoogleMap.MAP_TYPE_NORMAL)
            this.googleMap?.isBuildingsEnabled = true
            val encodedString = routeModel.overviewPolyline
            // Steps with a null polyline are skipped by continue. Markers are tied to the first
            // and last indices, so a null polyline on either end step drops that marker, and a
            // one-step route gets both markers on its single segment.
            for (i in 0 until routeModel.stepsModel.orEmpty().size) {
                drawRouteSegment(this.googleMap!!, routeModel.stepsModel!![i].polyline ?: continue, i == 0, i == routeModel.stepsModel!!.size - 1)
            }
            // The camera is fitted to the decoded overview polyline, not to the step polylines
            // drawn above.
            fitCameraToRoute(this.googleMap!!, PolyUtil.decode(encodedString))
        }
    }

    private fun drawRouteSegment(map: GoogleMap, polylineEncoded: String, showMarkerStart: Boolean, showMarkerEnd: Boolean) {
        val polylineDecoded = PolyUtil.decode(polylineEncoded)
        map.addPolyline(PolylineOptions()
                .addAll(polylineDecoded)
                .geodesic(true)
                .width(20f)
                .color(resources.getColor(R.color.map_polyline_color)))

        // Markers use the first and last decoded points, so each segment passed in must decode to
        // at least one point.
        if (showMarkerStart) {
            var markerOptions = MarkerOptions()
                    .position(LatLng(polylineDecoded[0].latitude, polylineDecoded[0].longitude))
            markerOptions = markerOptions.title(routeModel.startAddress)
            map.addMarker(markerOptions)
        }
        if (showMarkerEnd) {
            var markerOptions = MarkerOptions()
                    .position(LatLng(polylineDecoded[polylineDecoded.size - 1].latitude, polylineDecoded[polylineDecoded.size - 1].longitude))
            markerOptions = markerOptions.title(routeModel.endAddress)
            map.addMarker(markerOptions)
        }
    }

    private fun fitCameraToRoute(map: GoogleMap, decodedPath: List<LatLng>?) {
        // An empty path leaves the camera where it is, and this return also keeps
        // LatLngBounds.build from running with no points included.
        if (decodedPath == null || decodedPath.isEmpty()) {
            return
        }
        val boundsBuilder = LatLngBounds.builder()
        for (i in decodedPath.indices) {
            boundsBuilder.include(decodedPath[i])
        }
        val bounds = boundsBuilder.build()
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val height = displayMetrics.heightPixels
        val width = displayMetrics.widthPixels
        try {
            // This overload takes explicit width and height, here the full display size with 80 px
            // padding, so it does not need the map view to have been laid out. Any exception is
            // only logged under the map tag.
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, width, height, 80), RouteCameraCallback(map))
        } catch (e: Exception) {
            Log.d("map", e.toString())
        }

    }

    // Tilts and turns the camera once the move to the route bounds has finished.
    class RouteCameraCallback(private val map: GoogleMap) : GoogleMap.CancelableCallback {

        /**
         * Starts from the position the bounds move produced, keeping its target and zoom, then
         * tilts to 45 degrees and turns to bearing 90 so the view faces east.
         */
        override fun onFinish() {
            val position = CameraPosition.Builder(map.cameraPosition)
                    .tilt(45f)
                    .bearing(90f)
                    .build()
            map.animateCamera(CameraUpdateFactory.newCameraPosition(position))
        }

        /**
         * A cancelled bounds animation leaves the camera flat and unturned, since nothing happens
         * here.
         */
        override fun onCancel() {}
    }
}
