/*
 * Stand-in for AdMob's banner AdView: an empty FrameLayout. No ad ever fills: each load reports
 * onAdFailedToLoad(ERROR_CODE_NO_FILL), posted to the main looper so that the caller can set its
 * listener after loadAd; the listener set at delivery time hears it. After destroy()
 * nothing more is reported. It reads no XML attributes of its own.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private AdListener adListener;
    private String adUnitId;
    private AdSize adSize;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest request) {
        if (destroyed) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = adListener;
                if (!destroyed && listener != null) {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    /** Nothing is showing, so nothing to resume. */
    public void resume() {
    }

    /** Nothing is showing, so nothing to pause. */
    public void pause() {
    }

    /** No further callbacks. */
    public void destroy() {
        destroyed = true;
        adListener = null;
    }
}
