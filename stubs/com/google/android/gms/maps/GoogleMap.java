/*
 * Stand-in for Google Play services maps: GoogleMap as a renderer that draws nothing and keeps what it
 * is given (markers, polylines, camera, map type, traffic flag, click listener, UI settings).
 */
package com.google.android.gms.maps;

import android.content.res.Resources;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.k;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;

    /** OnMapClickListener (onMapClick = a). */
    public interface b_2 {
        void a(LatLng point);
    }

    private final List<Marker> markers = new ArrayList<>();
    private final List<k> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean trafficEnabled;
    private b_2 onMapClickListener;

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public int getMapType() {
        return mapType;
    }

    /** setMapType */
    public void a(int mapType) {
        setMapType(mapType);
    }

    /** setTrafficEnabled */
    public void a(boolean enabled) {
        trafficEnabled = enabled;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    /** addMarker */
    public Marker a(MarkerOptions options) {
        return addMarker(options);
    }

    /** addPolyline */
    public void a(k options) {
        polylines.add(options);
    }

    /** moveCamera */
    public void a(CameraUpdate update) {
        camera = update.applyTo(camera);
    }

    /** animateCamera: the stand-in has no animation, the camera is at its end at once. */
    public void b(CameraUpdate update) {
        a(update);
    }

    /** clear: removes every marker and polyline. */
    public void b() {
        markers.clear();
        polylines.clear();
    }

    /** getUiSettings */
    public UiSettings c() {
        return uiSettings;
    }

    /** setOnMapClickListener */
    public void a(b_2 listener) {
        onMapClickListener = listener;
    }

    public b_2 getOnMapClickListener() {
        return onMapClickListener;
    }

    /** The markers on the map, oldest first (a live, read-only view). */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    /** The polylines on the map, as the options they were added with (a live, read-only view). */
    public List<k> getPolylines() {
        return Collections.unmodifiableList(polylines);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /** A tap dx, dy pixels from the centre of the map view: the listener gets the point under it. */
    void click(float dx, float dy) {
        if (onMapClickListener == null) return;
        double worldPx = 256 * Resources.getSystem().getDisplayMetrics().density * Math.pow(2, camera.zoom);
        double lat = dy == 0 ? camera.target.latitude
                : CameraUpdate.inverseMercatorY(CameraUpdate.mercatorY(camera.target.latitude) - dy / worldPx);
        onMapClickListener.a(new LatLng(lat, camera.target.longitude + dx / worldPx * 360));
    }
}
