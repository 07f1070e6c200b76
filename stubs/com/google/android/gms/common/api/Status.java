/* Stand-in for Google Play services common: Status (getStatusMessage = b(), getStatusCode = e()). */
package com.google.android.gms.common.api;

public final class Status {
    private final int statusCode;
    private final String statusMessage;

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    /** getStatusMessage */
    public String b() {
        return statusMessage;
    }

    /** getStatusCode */
    public int e() {
        return statusCode;
    }
}
