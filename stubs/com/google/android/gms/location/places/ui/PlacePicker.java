/* Stand-in for Google Play services places: PlacePicker, served by the same stand-in search activity as PlaceAutocomplete. */
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;

import standin.PlaceSearchActivity;

public final class PlacePicker {
    private PlacePicker() {
    }

    public static Place getPlace(Context context, Intent intent) {
        return PlaceAutocomplete.getPlace(context, intent);
    }

    public static class IntentBuilder {
        /**
         * Never throws its declared exceptions; the library does when Play services are missing or
         * broken.
         */
        public Intent build(Activity activity)
                throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            return new Intent(activity, PlaceSearchActivity.class);
        }
    }
}
