/*
 * Declares read and write accessor pairs for lecture content: a string type and id, plus an
 * ordered RealmList of Media items.
 */
package io.realm;

import de.selvivo.android.model.Media;

public interface de_selvivo_android_model_LectureContentRealmProxyInterface {
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public RealmList<Media> realmGet$lectureMedia();
    public void realmSet$lectureMedia(RealmList<Media> value);
}
