// Stand-in for com.android.billingclient.api.AcknowledgePurchaseResponseListener (Play billing client 3.x).
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
