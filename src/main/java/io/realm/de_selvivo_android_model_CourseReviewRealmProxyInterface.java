/*
 * Get/set pairs for a stored review summary: a primitive float rating that cannot be null, an int
 * count, and total kept as a String.
 */
package io.realm;

public interface de_selvivo_android_model_CourseReviewRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public int realmGet$count();
    public void realmSet$count(int value);
    public String realmGet$total();
    public void realmSet$total(String value);
    public float realmGet$rating();
    public void realmSet$rating(float value);
}
