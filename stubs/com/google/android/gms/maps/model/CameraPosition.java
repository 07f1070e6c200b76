/* Stand-in for Google Play services maps: CameraPosition and its builder a_2 (tilt c, bearing b, build a). */
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    @Override
    public String toString() {
        return "CameraPosition{target=" + target + ", zoom=" + zoom + ", tilt=" + tilt + ", bearing=" + bearing + "}";
    }

    /** Builder(CameraPosition) */
    public static final class a_2 {
        private final LatLng target;
        private final float zoom;
        private float tilt;
        private float bearing;

        public a_2(CameraPosition from) {
            target = from.target;
            zoom = from.zoom;
            tilt = from.tilt;
            bearing = from.bearing;
        }

        /** tilt */
        public a_2 c(float tilt) {
            this.tilt = tilt;
            return this;
        }

        /** bearing */
        public a_2 b(float bearing) {
            this.bearing = bearing;
            return this;
        }

        /** build */
        public CameraPosition a() {
            return new CameraPosition(target, zoom, tilt, bearing);
        }
    }
}
