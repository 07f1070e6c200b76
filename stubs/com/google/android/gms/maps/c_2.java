/*
 * Stand-in for Google Play services maps: c_2, the short name of GoogleMap as RouteMapsActivity uses it
 * (getCameraPosition a(), a boolean layer flag b(boolean), animateCamera with a callback).
 */
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;

public class c_2 extends GoogleMap {
    /** CancelableCallback (onFinish = a, onCancel = b). */
    public interface a_2 {
        void a();

        void b();
    }

    private boolean buildingsEnabled;

    /** getCameraPosition */
    public CameraPosition a() {
        return getCameraPosition();
    }

    /** setBuildingsEnabled (a guess: the short name could also be indoor or my-location). */
    public void b(boolean enabled) {
        buildingsEnabled = enabled;
    }

    public boolean isBuildingsEnabled() {
        return buildingsEnabled;
    }

    /** animateCamera(update, callback): the camera moves at once and onFinish follows on the main looper. */
    public void a(CameraUpdate update, final a_2 callback) {
        b(update);
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::a);
        }
    }
}
