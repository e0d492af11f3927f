/*
 * Declares get/set pairs for a phase: uid, title, normalizedTitle, description, an isDefault flag
 * and an int order, plus RealmLists of child phases and courses. A read-only parents result of
 * Phase sits alongside, with no setter.
 */
package io.realm;

import de.selvivo.android.model.Course;
import de.selvivo.android.model.Phase;

public interface de_selvivo_android_model_PhaseRealmProxyInterface {
    public int realmGet$uid();
    public void realmSet$uid(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$normalizedTitle();
    public void realmSet$normalizedTitle(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public boolean realmGet$isDefault();
    public void realmSet$isDefault(boolean value);
    public int realmGet$order();
    public void realmSet$order(int value);
    /**
     * phases holds the Phase type itself, so phases can nest as deep as the stored data goes;
     * parents below is a separate Phase result that can't be assigned here.
     */
    public RealmList<Phase> realmGet$phases();
    public void realmSet$phases(RealmList<Phase> value);
    public RealmList<Course> realmGet$courses();
    public void realmSet$courses(RealmList<Course> value);
    public RealmResults<Phase> realmGet$parents();
}
