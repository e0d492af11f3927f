/*
 * Get/set pairs for one stored customer review.
 */
package io.realm;

public interface de_selvivo_android_model_CustomerReviewRealmProxyInterface {
    /**
     * A boxed Float, so unlike the primitive int createdAt, this column may hold null;
     * createdSince is a separate String.
     */
    public Float realmGet$rating();
    public void realmSet$rating(Float value);
    public String realmGet$headline();
    public void realmSet$headline(String value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public String realmGet$creator();
    public void realmSet$creator(String value);
    public String realmGet$createdSince();
    public void realmSet$createdSince(String value);
    public int realmGet$createdAt();
    public void realmSet$createdAt(int value);
}
