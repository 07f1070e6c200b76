/* Stand-in for Google Play services maps: k, the short name of PolylineOptions (addAll, geodesic, width, color). */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class k {
    private final List<LatLng> points = new ArrayList<>();
    private boolean geodesic;
    private float width = 10f;
    private int color = 0xff000000;

    /** addAll */
    public k a(Iterable<LatLng> points) {
        for (LatLng point : points) this.points.add(point);
        return this;
    }

    /** geodesic */
    public k a(boolean geodesic) {
        this.geodesic = geodesic;
        return this;
    }

    /** width */
    public k a(float width) {
        this.width = width;
        return this;
    }

    /** color */
    public k a(int color) {
        this.color = color;
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public boolean isGeodesic() {
        return geodesic;
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }
}
