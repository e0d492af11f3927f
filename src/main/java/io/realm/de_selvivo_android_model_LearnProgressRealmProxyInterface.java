package io.realm;

/**
 * Accessor contract for the LearnProgress model's persisted fields: the random String id, the
 * user and lecture it belongs to, and the second and time reached.
 */
public interface de_selvivo_android_model_LearnProgressRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public long realmGet$userId();
    public void realmSet$userId(long value);
    public String realmGet$lectureUId();
    public void realmSet$lectureUId(String value);
    /**
     * second and time are primitive ints, so an unset value reads as 0, never null.
     */
    public int realmGet$second();
    public void realmSet$second(int value);
    public int realmGet$time();
    public void realmSet$time(int value);
}
