/*
 * Stand-in for Google Play services maps: SupportMapFragment shows a plain light view and hands its
 * map to getMapAsync callbacks on the main looper once the view exists.
 * A click on the view is a map click at the tapped point (the camera target if there was no touch).
 */
package com.google.android.gms.maps;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();
    private final List<Runnable> waiting = new ArrayList<>();
    private float touchX = Float.NaN;
    private float touchY = Float.NaN;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setBackgroundColor(0xFFE8E8E0);
        view.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                touchX = event.getX();
                touchY = event.getY();
            }
            return false;
        });
        view.setOnClickListener(v -> {
            float dx = Float.isNaN(touchX) ? 0 : touchX - v.getWidth() / 2f;
            float dy = Float.isNaN(touchY) ? 0 : touchY - v.getHeight() / 2f;
            touchX = touchY = Float.NaN;
            map.click(dx, dy);
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (Runnable delivery : waiting) post(delivery);
        waiting.clear();
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        deliver(() -> callback.onMapReady(map));
    }

    /** The map this fragment hands out (the same object every callback gets). */
    public GoogleMap getMap() {
        return map;
    }

    private void deliver(Runnable delivery) {
        if (getView() != null) post(delivery);
        else waiting.add(delivery);
    }

    private static void post(Runnable delivery) {
        new Handler(Looper.getMainLooper()).post(delivery);
    }
}
