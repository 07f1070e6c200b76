/* Stand-in for Google Play services maps: CameraUpdate, a camera move that a GoogleMap applies to its camera. */
package com.google.android.gms.maps;

import android.content.res.Resources;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    private final LatLng target;
    private final Float zoom;
    private final CameraPosition position;

    CameraUpdate(LatLng target, Float zoom, CameraPosition position) {
        this.target = target;
        this.zoom = zoom;
        this.position = position;
    }

    /** The camera after this update, starting from current (tilt and bearing are kept unless a position is given). */
    CameraPosition applyTo(CameraPosition current) {
        if (position != null) return position;
        return new CameraPosition(target, zoom != null ? zoom : current.zoom, current.tilt, current.bearing);
    }

    /** The centre of the bounds at the highest zoom (at most 21) that fits them in width x height pixels less padding. */
    static CameraUpdate fit(LatLngBounds bounds, int width, int height, int padding) {
        double worldAtZoom0 = 256 * Resources.getSystem().getDisplayMetrics().density;
        double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
        double ySpan = mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude);
        double zoomX = log2((width - 2.0 * padding) / worldAtZoom0 / (lngSpan / 360));
        double zoomY = log2((height - 2.0 * padding) / worldAtZoom0 / ySpan);
        double zoom = Math.max(0, Math.min(21, Math.min(zoomX, zoomY)));
        LatLng centre = new LatLng(
                inverseMercatorY((mercatorY(bounds.northeast.latitude) + mercatorY(bounds.southwest.latitude)) / 2),
                (bounds.northeast.longitude + bounds.southwest.longitude) / 2);
        return new CameraUpdate(centre, (float) zoom, null);
    }

    /** Web Mercator y of a latitude, as a fraction of the world height (0 at the equator). */
    static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05113, Math.min(85.05113, latitude))));
        return Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double inverseMercatorY(double y) {
        return Math.toDegrees(2 * Math.atan(Math.exp(y * 2 * Math.PI)) - Math.PI / 2);
    }

    private static double log2(double x) {
        return x <= 0 || Double.isNaN(x) ? 0 : Double.isInfinite(x) ? 21 : Math.log(x) / Math.log(2);
    }
}
