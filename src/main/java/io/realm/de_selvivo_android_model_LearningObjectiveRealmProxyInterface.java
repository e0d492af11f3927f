package io.realm;

/**
 * Accessor contract for the LearningObjective model's persisted fields: the server's int id and
 * the objective's text.
 */
public interface de_selvivo_android_model_LearningObjectiveRealmProxyInterface {
    /**
     * The id is a primitive int, so an unset id reads as 0, not null.
     */
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$text();
    public void realmSet$text(String value);
}
