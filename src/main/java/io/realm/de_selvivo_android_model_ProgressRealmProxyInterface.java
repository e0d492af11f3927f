/*
 * Declares get/set pairs for a progress record: seven int counters, four linked objects (Reviews,
 * Questions, Video and FinishDefinition), a string id and an int total. Each member is read and
 * written on its own.
 */
package io.realm;

import de.selvivo.android.model.FinishDefinition;
import de.selvivo.android.model.Questions;
import de.selvivo.android.model.Reviews;
import de.selvivo.android.model.Video;

public interface de_selvivo_android_model_ProgressRealmProxyInterface {
    /**
     * The counters are primitive ints, so none can be null, and nothing in this interface ties one
     * count to another, for example watchedCount to videosCount.
     */
    public int realmGet$correctAnswersCount();
    public void realmSet$correctAnswersCount(int value);
    public int realmGet$finishedCount();
    public void realmSet$finishedCount(int value);
    public int realmGet$lecturesCount();
    public void realmSet$lecturesCount(int value);
    public int realmGet$questionsCount();
    public void realmSet$questionsCount(int value);
    public int realmGet$answersCount();
    public void realmSet$answersCount(int value);
    public int realmGet$videosCount();
    public void realmSet$videosCount(int value);
    public int realmGet$watchedCount();
    public void realmSet$watchedCount(int value);
    /**
     * These four members link whole objects rather than numbers; Questions is the aggregate type
     * with percentage and count fields, not the single Question model.
     */
    public Reviews realmGet$reviews();
    public void realmSet$reviews(Reviews value);
    public Questions realmGet$questions();
    public void realmSet$questions(Questions value);
    public Video realmGet$video();
    public void realmSet$video(Video value);
    public FinishDefinition realmGet$finishDefinition();
    public void realmSet$finishDefinition(FinishDefinition value);
    public String realmGet$id();
    public void realmSet$id(String value);
    /**
     * total is stored apart from the seven counters above and is set on its own.
     */
    public int realmGet$total();
    public void realmSet$total(int value);
}
