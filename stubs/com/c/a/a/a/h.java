/*
 * Stand-in for anjlab's in-app billing TransactionDetails under its shortened name h. The billing
 * stand-in never completes a purchase, so only a test builds one.
 */
package com.c.a.a.a;

import java.util.Date;

public class h {

    public final String productId;
    public final String orderId;
    public final Date purchaseTime;

    public h(String productId, String orderId, Date purchaseTime) {
        this.productId = productId;
        this.orderId = orderId;
        this.purchaseTime = purchaseTime;
    }

    @Override
    public String toString() {
        return productId + " bought at " + purchaseTime + " (order " + orderId + ")";
    }
}
