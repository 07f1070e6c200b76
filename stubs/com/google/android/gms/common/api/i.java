/* Stand-in for Google Play services common: i, the short name of ResolvableApiException (startResolutionForResult = a). */
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.IntentSender;

public final class i extends ResolvableApiException {
    public i(Status status) {
        super(status);
    }

    /** startResolutionForResult */
    public void a(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        startResolutionForResult(activity, requestCode);
    }
}
