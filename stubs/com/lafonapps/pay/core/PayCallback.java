package com.lafonapps.pay.core;

/**
 * Stand-in for the billing SDK's payment callback (see PayManager).
 */
public interface PayCallback {
    void onPayFailure(String resultStatus);

    void onPaySuccess();
}
