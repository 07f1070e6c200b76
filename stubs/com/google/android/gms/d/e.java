/* Stand-in for Google Play services tasks: e, the short name of OnSuccessListener (onSuccess = a). */
package com.google.android.gms.d;

public interface e<TResult> {
    void a(TResult result);
}
