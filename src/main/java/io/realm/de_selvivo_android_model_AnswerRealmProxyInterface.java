/*
 * Declares the Realm read and write accessors for an answer option: its int id, a title, whether
 * it is correct, and an explanation.
 */
package io.realm;

public interface de_selvivo_android_model_AnswerRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public boolean realmGet$correct();
    public void realmSet$correct(boolean value);
    public String realmGet$explanation();
    public void realmSet$explanation(String value);
}
