/*
 * Stand-in for Google Play services places: PlaceAutocomplete. Its intent opens the stand-in
 * activity standin.PlaceSearchActivity, which searches standin.PlaceList; getPlace rebuilds the
 * chosen place from the result intent.
 */
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;

import standin.PlaceSearchActivity;

public final class PlaceAutocomplete {
    public static final int MODE_FULLSCREEN = 1;
    public static final int MODE_OVERLAY = 2;
    public static final int RESULT_ERROR = 2;

    private PlaceAutocomplete() {
    }

    /** The place in a result intent of the search activity, or null if it holds none. */
    public static Place getPlace(Context context, Intent intent) {
        if (intent == null || !intent.hasExtra(PlaceSearchActivity.EXTRA_NAME)) return null;
        return new Place(intent.getStringExtra(PlaceSearchActivity.EXTRA_NAME),
                intent.getStringExtra(PlaceSearchActivity.EXTRA_ADDRESS),
                new LatLng(intent.getDoubleExtra(PlaceSearchActivity.EXTRA_LAT, 0),
                        intent.getDoubleExtra(PlaceSearchActivity.EXTRA_LNG, 0)));
    }

    /** SUCCESS (0) when the intent holds a place, else CANCELED (16). */
    public static Status getStatus(Context context, Intent intent) {
        return new Status(getPlace(context, intent) != null ? 0 : 16, null);
    }

    public static class IntentBuilder {
        public IntentBuilder(int mode) {
        }

        public Intent build(Activity activity)
                throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            return new Intent(activity, PlaceSearchActivity.class);
        }
    }
}
