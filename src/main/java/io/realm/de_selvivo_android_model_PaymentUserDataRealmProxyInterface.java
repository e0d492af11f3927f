/*
 * Declares get/set pairs for payment user data: an id, the string userId, token, orderId and
 * productId, an int status and the isTrackedFailedPayment flag.
 */
package io.realm;

public interface de_selvivo_android_model_PaymentUserDataRealmProxyInterface {
    /**
     * A boxed Long, so unlike the int status the id can be null.
     */
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$token();
    public void realmSet$token(String value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public String realmGet$orderId();
    public void realmSet$orderId(String value);
    public String realmGet$productId();
    public void realmSet$productId(String value);
    public boolean realmGet$isTrackedFailedPayment();
    public void realmSet$isTrackedFailedPayment(boolean value);
}
