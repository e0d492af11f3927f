// Stand-in for com.android.billingclient.api.BillingClient (Play billing client 3.x): the Play store is not to be had here, so this client answers unpaid. Nobody owns anything, SKU details carry the store listing's price and period (LISTINGS), and the billing flow reports that billing is unavailable. Only a test's own call to purchaseForTest puts a purchase into the store.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class BillingClient {

    public interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    /**
     * The store's listings of the app's subscriptions: SKU, then title, billing period (ISO 8601),
     * price in micros and its currency. A SKU not listed here is answered by its name only.
     */
    private static final String[][] LISTINGS = {
            {"de.selvivo.android.ul.medicine.monthly", "Medicine (monthly)", "P1M", "19990000", "EUR"},
            {"de.selvivo.android.ul.medicine.yearly", "Medicine (yearly)", "P1Y", "149990000", "EUR"}};

    /** The purchases of this device's store, by SKU type; only purchaseForTest adds to them. */
    private static final List<StoredPurchase> STORE = new ArrayList<>();

    /** Connected clients, told about purchases made while they are connected. */
    private static final Set<BillingClient> CONNECTED = new LinkedHashSet<>();

    private final String packageName;
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.packageName = context.getPackageName();
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Reports OK on the calling thread before returning, and cannot fail; the library binds to the
     * Play service asynchronously, may answer with an error, and may later call
     * onBillingServiceDisconnected, which this stub never does.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        synchronized (STORE) {
            ready = true;
            CONNECTED.add(this);
        }
        stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
    }

    public void endConnection() {
        synchronized (STORE) {
            ready = false;
            CONNECTED.remove(this);
        }
    }

    /**
     * Calls back on the calling thread before returning, and gives one entry for every requested
     * SKU, titled with the SKU itself when it is not in LISTINGS; the library answers
     * asynchronously and leaves out SKUs the store does not know.
     */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        if (!ready) {
            responseListener.onSkuDetailsResponse(disconnected(), null);
            return;
        }
        List<SkuDetails> details = new ArrayList<>();
        try {
            for (String sku : params.getSkusList()) {
                JSONObject json = new JSONObject()
                        .put("productId", sku)
                        .put("type", params.getSkuType())
                        .put("title", sku);
                for (String[] listing : LISTINGS) {
                    if (listing[0].equals(sku)) {
                        long micros = Long.parseLong(listing[3]);
                        java.text.NumberFormat price = java.text.NumberFormat.getCurrencyInstance();
                        price.setCurrency(java.util.Currency.getInstance(listing[4]));
                        json.put("title", listing[1]).put("description", listing[1])
                                .put("subscriptionPeriod", listing[2])
                                .put("price_amount_micros", micros).put("price_currency_code", listing[4])
                                .put("price", price.format(micros / 1_000_000.0));
                    }
                }
                details.add(new SkuDetails(json.toString()));
            }
        } catch (JSONException e) {
            responseListener.onSkuDetailsResponse(result(BillingResponseCode.ERROR, e.getMessage()), null);
            return;
        }
        responseListener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), details);
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) {
            return new Purchase.PurchasesResult(disconnected(), null);
        }
        List<Purchase> purchases = new ArrayList<>();
        synchronized (STORE) {
            for (StoredPurchase stored : STORE) {
                if (stored.skuType.equals(skuType) && stored.packageName.equals(packageName)) {
                    purchases.add(stored.purchase);
                }
            }
        }
        return new Purchase.PurchasesResult(result(BillingResponseCode.OK, ""), purchases);
    }

    /**
     * Gives a record for each stored purchase of the type, so one SKU bought twice yields two
     * records; the library gives only the latest purchase of each SKU.
     */
    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener responseListener) {
        if (!ready) {
            responseListener.onPurchaseHistoryResponse(disconnected(), null);
            return;
        }
        List<PurchaseHistoryRecord> records = new ArrayList<>();
        try {
            synchronized (STORE) {
                for (StoredPurchase stored : STORE) {
                    if (stored.skuType.equals(skuType) && stored.packageName.equals(packageName)) {
                        records.add(new PurchaseHistoryRecord(stored.purchase.getOriginalJson(),
                                stored.purchase.getSignature()));
                    }
                }
            }
        } catch (JSONException e) {
            responseListener.onPurchaseHistoryResponse(result(BillingResponseCode.ERROR, e.getMessage()), null);
            return;
        }
        responseListener.onPurchaseHistoryResponse(result(BillingResponseCode.OK, ""), records);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params,
                                    AcknowledgePurchaseResponseListener responseListener) {
        if (!ready) {
            responseListener.onAcknowledgePurchaseResponse(disconnected());
            return;
        }
        synchronized (STORE) {
            for (StoredPurchase stored : STORE) {
                if (stored.purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                    try {
                        JSONObject json = new JSONObject(stored.purchase.getOriginalJson()).put("acknowledged", true);
                        stored.purchase = new Purchase(json.toString(), stored.purchase.getSignature());
                    } catch (JSONException e) {
                        responseListener.onAcknowledgePurchaseResponse(result(BillingResponseCode.ERROR, e.getMessage()));
                        return;
                    }
                    responseListener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK, ""));
                    return;
                }
            }
        }
        responseListener.onAcknowledgePurchaseResponse(result(BillingResponseCode.ITEM_NOT_OWNED, "Unknown purchase token"));
    }

    /**
     * There is no store here to take a payment, so the flow never starts.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return disconnected();
        }
        return result(BillingResponseCode.BILLING_UNAVAILABLE, "No store to pay in on this device");
    }

    /**
     * For tests only: puts a completed, unacknowledged purchase of the given SKU into the store, made by
     * the holder of obfuscatedAccountId in the app of the given context, and tells every connected client
     * of that app through its PurchasesUpdatedListener. Nothing in the app calls this.
     */
    public static Purchase purchaseForTest(Context context, String skuType, String sku, String obfuscatedAccountId)
            throws JSONException {
        String packageName = context.getPackageName();
        String token = UUID.randomUUID().toString();
        JSONObject json = new JSONObject()
                .put("orderId", "GPA." + token.substring(0, 8))
                .put("packageName", packageName)
                .put("productId", sku)
                .put("purchaseTime", System.currentTimeMillis())
                .put("purchaseToken", token)
                .put("acknowledged", false);
        if (obfuscatedAccountId != null) {
            json.put("obfuscatedAccountId", obfuscatedAccountId);
        }
        // The signature is an empty string here, while purchases from the store carry a signature
        // of their JSON.
        Purchase purchase = new Purchase(json.toString(), "");
        List<BillingClient> clients;
        synchronized (STORE) {
            STORE.add(new StoredPurchase(skuType, packageName, purchase));
            clients = new ArrayList<>(CONNECTED);
        }
        List<Purchase> purchases = new ArrayList<>();
        purchases.add(purchase);
        for (BillingClient client : clients) {
            if (client.packageName.equals(packageName) && client.listener != null) {
                client.listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), purchases);
            }
        }
        return purchase;
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Client is not connected");
    }

    private static BillingResult result(int responseCode, String debugMessage) {
        return new BillingResult(responseCode, debugMessage);
    }

    private static final class StoredPurchase {
        final String skuType;
        final String packageName;
        Purchase purchase;

        StoredPurchase(String skuType, String packageName, Purchase purchase) {
            this.skuType = skuType;
            this.packageName = packageName;
            this.purchase = purchase;
        }
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchasesEnabled;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            this.pendingPurchasesEnabled = true;
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!pendingPurchasesEnabled) {
                throw new IllegalArgumentException("Support for pending purchases must be enabled.");
            }
            return new BillingClient(context, listener);
        }
    }
}
