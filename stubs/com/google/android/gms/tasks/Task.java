/*
 * Stand-in for Google Play services tasks: Task, always already complete (every stand-in answers at
 * once), so each listener runs as it is added when the outcome is its kind. a(e), a(Activity, e) and
 * a(Activity, d) are the short names of addOnSuccessListener / addOnFailureListener.
 */
package com.google.android.gms.tasks;

import android.app.Activity;

import com.google.android.gms.d.d;
import com.google.android.gms.d.e;

public final class Task<TResult> {
    private final TResult result;
    private final Exception exception;

    Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        if (exception == null) listener.onSuccess(result);
        return this;
    }

    public Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener) {
        return addOnSuccessListener(listener);
    }

    public Task<TResult> addOnFailureListener(Activity activity, OnFailureListener listener) {
        if (exception != null) listener.onFailure(exception);
        return this;
    }

    /** addOnSuccessListener */
    public Task<TResult> a(e<? super TResult> listener) {
        if (exception == null) listener.a(result);
        return this;
    }

    /** addOnSuccessListener(Activity, listener) */
    public Task<TResult> a(Activity activity, e<? super TResult> listener) {
        return a(listener);
    }

    /** addOnFailureListener(Activity, listener) */
    public Task<TResult> a(Activity activity, d listener) {
        if (exception != null) listener.a(exception);
        return this;
    }
}
