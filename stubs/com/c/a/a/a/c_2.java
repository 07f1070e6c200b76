/*
 * Stand-in for anjlab's in-app billing BillingProcessor (com.anjlab.android.iab.v3) under its
 * shortened name c_2, with IBillingHandler as c_2.b_2. Creating it initialises: the handler's
 * billing-initialized callback is posted to the main looper (so the caller has stored the
 * processor first). A purchase buys nothing and answers through onBillingError with
 * BILLING_RESPONSE_RESULT_USER_CANCELED. isPurchased is false unless a test marked the product
 * with markPurchasedForTest; the app itself never calls that.
 */
package com.c.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class c_2 {

    /** IBillingHandler. Which of D_ / E_ is which is a guess; the app treats them alike. */
    public interface b_2 {
        /** onProductPurchased */
        void a(String productId, h details);

        /** onPurchaseHistoryRestored */
        void D_();

        /** onBillingError */
        void a(int errorCode, Throwable error);

        /** onBillingInitialized */
        void E_();
    }

    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;

    private static final Set<String> purchasedForTest = Collections.synchronizedSet(new HashSet<String>());

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final b_2 handler;
    private boolean released;

    public c_2(Context context, String licenseKey, b_2 handler) {
        this.handler = handler;
        initialize();
    }

    private void initialize() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!released && handler != null) {
                    handler.E_();
                }
            }
        });
    }

    /** isIabServiceAvailable: this stand-in is the service, so it is always there. */
    public static boolean a(Context context) {
        return true;
    }

    /** purchase: nothing is bought; the handler hears that the user cancelled. */
    public boolean a(Activity activity, String productId) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!released && handler != null) {
                    handler.a(BILLING_RESPONSE_RESULT_USER_CANCELED, null);
                }
            }
        });
        return false;
    }

    /** isPurchased */
    public boolean a(String productId) {
        return purchasedForTest.contains(productId);
    }

    /** handleActivityResult: no purchase flow ever starts an activity, so no result is ours. */
    public boolean a(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /** release: no further callbacks. */
    public void c() {
        released = true;
    }

    /** For tests only: makes isPurchased answer true for this product id from now on. */
    public static void markPurchasedForTest(String productId) {
        purchasedForTest.add(productId);
    }

    /** For tests only: forgets every product marked by markPurchasedForTest. */
    public static void clearPurchasesForTest() {
        purchasedForTest.clear();
    }
}
