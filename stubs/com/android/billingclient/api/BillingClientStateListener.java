// Stand-in for com.android.billingclient.api.BillingClientStateListener (Play billing client 3.x).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
