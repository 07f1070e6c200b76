/*
 * Stand-in for Facebook Audience Network's banner AdView: an empty LinearLayout. loadAd finds no
 * fill; the code sets no listener on it, so there is no one to tell.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdView extends LinearLayout implements Ad {

    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    /** No ad fills, and no listener is set, so nothing happens. */
    public void loadAd() {
    }

    public void destroy() {
        removeAllViews();
    }
}
