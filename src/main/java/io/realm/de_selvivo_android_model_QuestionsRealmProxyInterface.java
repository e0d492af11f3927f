/*
 * Declares get/set pairs for question statistics: the percentWrong, percentCorrect and
 * percentAnswered ints, the correct, wrong and all counts, and a string id. None of the ints is
 * derived from another through this interface.
 */
package io.realm;

public interface de_selvivo_android_model_QuestionsRealmProxyInterface {
    public int realmGet$percentWrong();
    public void realmSet$percentWrong(int value);
    public int realmGet$percentCorrect();
    public void realmSet$percentCorrect(int value);
    public int realmGet$percentAnswered();
    public void realmSet$percentAnswered(int value);
    public int realmGet$correct();
    public void realmSet$correct(int value);
    public int realmGet$wrong();
    public void realmSet$wrong(int value);
    public int realmGet$all();
    public void realmSet$all(int value);
    public String realmGet$id();
    public void realmSet$id(String value);
}
