/*
 * Persists purchase data per product in Realm: the product id as key, the order id, purchase token
 * and user id, and a status stored as a PaymentStatus code. The two static save methods each look
 * up the row for a product, create it with the user id when it is absent, set their fields and
 * write it with copyToRealmOrUpdate, so each needs an open write transaction on the given Realm.
 * One stores a full receipt as SUCCESSFUL and the other stores only a status. Status is written
 * through saveStatus and read back through PaymentStatus.valueFor.
 */
package de.selvivo.android.model;

import android.util.Log;

import de.selvivo.billing.billing_lib.data.Receipt;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.de_selvivo_android_model_PaymentUserDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class PaymentUserData extends RealmObject implements de_selvivo_android_model_PaymentUserDataRealmProxyInterface {

    protected Long id;
    /**
     * One row per product: every save for the same productId updates that row, whichever user is
     * passed.
     */
    @PrimaryKey
    private String productId;
    private String token;
    /**
     * Holds PaymentStatus codes; the default 0 maps to PENDING.
     */
    private int status;//see PaymentStatus
    private String orderId;
    private String userId;
    private boolean isTrackedFailedPayment;

    public PaymentUserData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Copies the product id, order id and token from the receipt; the user id stays null and the
     * status stays 0, which getStatus reads as PENDING.
     */
    public PaymentUserData(final Receipt receipt) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setProductId(receipt.getProductId());
        setOrderId(receipt.getOrderId());
        setToken(receipt.getPurchaseToken());
    }

    public void saveStatus(final PaymentStatus val) {
        // Stores the enum's numeric code, for example 3 for SUCCESSFUL; a null val fails here.
        realmSet$status(val.getPaymentStatus());
    }

    /**
     * Stores the receipt of a successful purchase for the product.
     */
    public static PaymentUserData save(final Realm realm, final String userUid, final Receipt receipt) {
        // The user id is written only when the row is created, so an existing row keeps its first
        // user id.
        PaymentUserData paymentUserData = realm.where(PaymentUserData.class)
                .equalTo("productId", receipt.getProductId()).findFirst();

        if (paymentUserData == null) {
            paymentUserData = new PaymentUserData();
            paymentUserData.setUserId(userUid);
            paymentUserData.setProductId(receipt.getProductId());
        }
        paymentUserData.setOrderId(receipt.getOrderId());
        paymentUserData.setToken(receipt.getPurchaseToken());
        // A receipt always lands as SUCCESSFUL and replaces any earlier status for the product.
        paymentUserData.saveStatus(PaymentStatus.SUCCESSFUL);

        // Returns the managed copy; changes made afterwards to the local object are not stored.
        return realm.copyToRealmOrUpdate(paymentUserData);
    }

    /**
     * Stores only the payment status for the product, without order id and token.
     */
    public static PaymentUserData save(
        final Realm realm,
        final String userUid,
        final String productId,
        final PaymentStatus status
    ) {
        Log.d("http", "PaymentUserData save for "
            + productId + " status:" + status + "userId:" + userUid);
        PaymentUserData paymentUserData = realm.where(PaymentUserData.class)
            .equalTo("productId", productId).findFirst();

        if (paymentUserData == null) {
            paymentUserData = new PaymentUserData();
            paymentUserData.setProductId(productId);
            paymentUserData.setUserId(userUid);
        }
        // The order id and token are left as they were, so a row created by this path has both
        // null.
        paymentUserData.saveStatus(status);

        return realm.copyToRealmOrUpdate(paymentUserData);
    }

    //Getters/Setters**************************************************************

    public PaymentStatus getStatus() {
        // Maps the stored code back to the enum; a code with no matching constant yields null.
        return PaymentStatus.valueFor(realmGet$status());
    }

    /**
     * Takes a raw code without checking it against PaymentStatus, so getStatus can later return
     * null for it.
     */
    public void setStatus(final int status) {
        realmSet$status(status);
    }

    public Long getId() {
        return realmGet$id();
    }

    public void setId(final Long id) {
        realmSet$id(id);
    }

    public String getOrderId() {
        return realmGet$orderId();
    }

    public void setOrderId(final String orderId) {
        realmSet$orderId(orderId);
    }

    public String getToken() {
        return realmGet$token();
    }

    public void setToken(final String token) {
        realmSet$token(token);
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public void setUserId(final String userId) {
        realmSet$userId(userId);
    }

    public String getProductId() {
        return realmGet$productId();
    }

    public void setProductId(final String productId) {
        realmSet$productId(productId);
    }

    public boolean isTrackedFailedPayment() {
        return realmGet$isTrackedFailedPayment();
    }

    public void setTrackedFailedPayment(boolean trackedFailedPayment) {
        realmSet$isTrackedFailedPayment(trackedFailedPayment);
    }

    @Override
    public Long realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$isTrackedFailedPayment() {
        return isTrackedFailedPayment;
    }

    @Override
    public String realmGet$orderId() {
        return orderId;
    }

    @Override
    public String realmGet$productId() {
        return productId;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$token() {
        return token;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$id(Long id) {
        this.id = id;
    }

    @Override
    public void realmSet$isTrackedFailedPayment(boolean isTrackedFailedPayment) {
        this.isTrackedFailedPayment = isTrackedFailedPayment;
    }

    @Override
    public void realmSet$orderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public void realmSet$productId(String productId) {
        this.productId = productId;
    }

    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }

    @Override
    public void realmSet$token(String token) {
        this.token = token;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }
}
