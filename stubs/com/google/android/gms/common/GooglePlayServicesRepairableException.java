/* Stand-in for Google Play services common: GooglePlayServicesRepairableException. */
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
}
