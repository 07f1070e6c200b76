/*
 * Stand-in for Facebook Audience Network's banner AdView under its shortened name f: an empty
 * LinearLayout. a() = loadAd finds no fill; the code sets no listener on it, so there is no one
 * to tell. b() = destroy.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class f extends LinearLayout implements Ad {

    private final String placementId;

    public f(Context context, String placementId, e adSize) {
        super(context);
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    /** loadAd: no ad fills, and no listener is set, so nothing happens. */
    public void a() {
    }

    /** destroy */
    public void b() {
        removeAllViews();
    }
}
