/* Stand-in for Google Play services tasks: d, the short name of OnFailureListener (onFailure = a). */
package com.google.android.gms.d;

public interface d {
    void a(Exception e);
}
