package com.lafonapps.pay.core;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for a billing SDK, which no registry serves. Nothing is ever paid: pay answers with a
 * failure, and no subscription is active unless a test sets one with setSubscription.
 */
public class PayManager {
    public static final PayManager instance = new PayManager();
    /** The result status that pay answers with: the payment was not made. */
    public static final String UNPAID = "6001";

    private String expirationDate;
    public String orderSubject;
    public String orderChannel;
    public int orderNumber;

    /**
     * For tests only: a date makes a subscription active until then; null ends it.
     */
    public void setSubscription(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public boolean isSubscribed(Context context) {
        return expirationDate != null;
    }

    public String getExpirationDate(Context context) {
        return expirationDate;
    }

    public void setOrderInfo(String subject, String channel, int orderNumber) {
        this.orderSubject = subject;
        this.orderChannel = channel;
        this.orderNumber = orderNumber;
    }

    public void pay(String productId, Activity activity, PayCallback callback) {
        callback.onPayFailure(UNPAID);
    }
}
