package io.realm;

/**
 * Get/set pairs for a stored exam: String state and id, plus int percentage and
 * percentageThreshold with no range enforced here.
 */
public interface de_selvivo_android_model_ExamRealmProxyInterface {
    public String realmGet$examState();
    public void realmSet$examState(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public int realmGet$percentage();
    public void realmSet$percentage(int value);
    public int realmGet$percentageThreshold();
    public void realmSet$percentageThreshold(int value);
}
