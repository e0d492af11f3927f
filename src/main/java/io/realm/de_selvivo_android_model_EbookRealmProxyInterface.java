/*
 * Get/set pairs for a stored ebook's int id, title and url, which Course lists in eBooks.
 */
package io.realm;

public interface de_selvivo_android_model_EbookRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
}
