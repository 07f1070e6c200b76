/*
 * Stand-in for Google Play services common: GoogleApiAvailability answers that the services are
 * available (isGooglePlayServicesAvailable = a(Context), isUserResolvableError = a(int),
 * getErrorDialog = a(Activity, int, int)). It has no a(Activity): that short name lives on the subclass e.
 */
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    GoogleApiAvailability() {
    }

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    /** isGooglePlayServicesAvailable */
    public int a(Context context) {
        return isGooglePlayServicesAvailable(context);
    }

    public boolean isUserResolvableError(int errorCode) {
        return errorCode == ConnectionResult.SERVICE_MISSING || errorCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
                || errorCode == ConnectionResult.SERVICE_DISABLED || errorCode == ConnectionResult.SERVICE_INVALID;
    }

    /** isUserResolvableError */
    public boolean a(int errorCode) {
        return isUserResolvableError(errorCode);
    }

    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage("Google Play services error " + errorCode)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    /** getErrorDialog */
    public Dialog a(Activity activity, int errorCode, int requestCode) {
        return getErrorDialog(activity, errorCode, requestCode);
    }

    /** Nothing to do: the services are always available. */
    public void makeGooglePlayServicesAvailable(Activity activity) {
    }
}
