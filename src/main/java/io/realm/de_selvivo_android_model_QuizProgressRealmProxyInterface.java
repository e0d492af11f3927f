/*
 * Declares get/set pairs for eight int quiz counters: memorized, correct, wrong, all and due, plus
 * allAvailable, correctAvailable and wrongAvailable.
 */
package io.realm;

public interface de_selvivo_android_model_QuizProgressRealmProxyInterface {
    public int realmGet$memorized();
    public void realmSet$memorized(int value);
    public int realmGet$correct();
    public void realmSet$correct(int value);
    public int realmGet$wrong();
    public void realmSet$wrong(int value);
    public int realmGet$all();
    public void realmSet$all(int value);
    /**
     * due and the three Available counts are stored values, not computed ones, so each has to be
     * set explicitly.
     */
    public int realmGet$due();
    public void realmSet$due(int value);
    public int realmGet$allAvailable();
    public void realmSet$allAvailable(int value);
    public int realmGet$correctAvailable();
    public void realmSet$correctAvailable(int value);
    public int realmGet$wrongAvailable();
    public void realmSet$wrongAvailable(int value);
}
