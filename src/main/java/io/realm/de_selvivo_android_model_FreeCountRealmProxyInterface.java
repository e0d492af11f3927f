/*
 * Declares a get and set pair for each of the three nullable integer counts, which the proxy and
 * its copy helpers call.
 */
package io.realm;

public interface de_selvivo_android_model_FreeCountRealmProxyInterface {
    public Integer realmGet$videos();

    public void realmSet$videos(Integer value);

    public Integer realmGet$questions();

    public void realmSet$questions(Integer value);

    public Integer realmGet$topicReviews();

    public void realmSet$topicReviews(Integer value);
}
