/*
 * Stand-in for AdMob's AdRequest and AdRequest.Builder. A request carries nothing: every load
 * answers "no fill" (ERROR_CODE_NO_FILL).
 */
package com.google.android.gms.ads;

public class AdRequest {

    /** The error code passed to AdListener.onAdFailedToLoad when no ad is available. */
    public static final int ERROR_CODE_NO_FILL = 3;

    AdRequest() {
    }

    public static final class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
