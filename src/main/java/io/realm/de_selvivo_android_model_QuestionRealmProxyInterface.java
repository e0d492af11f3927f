/*
 * Declares get/set pairs for a quiz question: numeric questionId and orderNumber, the title, type
 * and image strings, an int time, userAnswerState, the Answer list and the isAnsweredInCurrentRun
 * flag.
 */
package io.realm;

import de.selvivo.android.model.Answer;
import de.selvivo.android.model.Lecture;

public interface de_selvivo_android_model_QuestionRealmProxyInterface {
    public int realmGet$questionId();
    public void realmSet$questionId(int value);
    public int realmGet$orderNumber();
    public void realmSet$orderNumber(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$image();
    public void realmSet$image(String value);
    public int realmGet$time();
    public void realmSet$time(int value);
    public int realmGet$userAnswerState();
    public void realmSet$userAnswerState(int value);
    public RealmList<Answer> realmGet$answers();
    public void realmSet$answers(RealmList<Answer> value);
    /**
     * lectures has a getter only and returns RealmResults, so the lectures linked to a question
     * can't be assigned through this interface.
     */
    public RealmResults<Lecture> realmGet$lectures();
    public boolean realmGet$isAnsweredInCurrentRun();
    public void realmSet$isAnsweredInCurrentRun(boolean value);
}
