/*
 * Declares the accessor contract for a lecture: each stored property is read through a realmGet$
 * method and written through its matching realmSet$ method. The properties mix plain scalars,
 * single linked objects such as LectureContent, Times, Progress and Relation, and RealmList
 * collections of comments, captions, chapters, notes, questions and other related models. Two
 * members, bookmarks and parents, return RealmResults and have no setter, so they can only be read
 * through this interface.
 */
package io.realm;

import de.selvivo.android.model.Assignment;
import de.selvivo.android.model.Bookmark;
import de.selvivo.android.model.Caption;
import de.selvivo.android.model.Chapter;
import de.selvivo.android.model.Comment;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.CourseDetails;
import de.selvivo.android.model.CourseLearnProgress;
import de.selvivo.android.model.LearnMaterial;
import de.selvivo.android.model.LearningObjective;
import de.selvivo.android.model.LectureContent;
import de.selvivo.android.model.Note;
import de.selvivo.android.model.Progress;
import de.selvivo.android.model.Question;
import de.selvivo.android.model.Relation;
import de.selvivo.android.model.Times;
import de.selvivo.android.model.TopicReview;

public interface de_selvivo_android_model_LectureRealmProxyInterface {
    /**
     * A single linked object, unlike the list-valued members that follow, so the getter may return
     * null when nothing is linked.
     */
    public LectureContent realmGet$lectureContent();
    public void realmSet$lectureContent(LectureContent value);
    public RealmList<Comment> realmGet$comments();
    public void realmSet$comments(RealmList<Comment> value);
    public RealmList<Caption> realmGet$captions();
    public void realmSet$captions(RealmList<Caption> value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$normalizedTitle();
    public void realmSet$normalizedTitle(String value);
    public String realmGet$image();
    public void realmSet$image(String value);
    /**
     * duration, order, fileSize, downloadState and downloadQueueId are primitive ints, so unlike
     * the String members they can never be null, and an absent value has to be encoded as a
     * number.
     */
    public int realmGet$duration();
    public void realmSet$duration(int value);
    public int realmGet$order();
    public void realmSet$order(int value);
    public String realmGet$uId();
    public void realmSet$uId(String value);
    public Times realmGet$times();
    public void realmSet$times(Times value);
    public boolean realmGet$hasVideo();
    public void realmSet$hasVideo(boolean value);
    public boolean realmGet$showBuy();
    public void realmSet$showBuy(boolean value);
    public boolean realmGet$isFree();
    public void realmSet$isFree(boolean value);
    public boolean realmGet$isBookmarked();
    public void realmSet$isBookmarked(boolean value);
    public String realmGet$vtt();
    public void realmSet$vtt(String value);
    public RealmList<TopicReview> realmGet$topicReviews();
    public void realmSet$topicReviews(RealmList<TopicReview> value);
    public RealmList<Chapter> realmGet$chapters();
    public void realmSet$chapters(RealmList<Chapter> value);
    public String realmGet$localFileName();
    public void realmSet$localFileName(String value);
    public String realmGet$localVtt();
    public void realmSet$localVtt(String value);
    public int realmGet$fileSize();
    public void realmSet$fileSize(int value);
    public RealmList<LearnMaterial> realmGet$learnMaterials();
    public void realmSet$learnMaterials(RealmList<LearnMaterial> value);
    public RealmList<Note> realmGet$notes();
    public void realmSet$notes(RealmList<Note> value);
    public Assignment realmGet$assignment();
    public void realmSet$assignment(Assignment value);
    public CourseDetails realmGet$details();
    public void realmSet$details(CourseDetails value);
    public RealmList<Question> realmGet$questions();
    public void realmSet$questions(RealmList<Question> value);
    public RealmList<LearningObjective> realmGet$learningObjectives();
    public void realmSet$learningObjectives(RealmList<LearningObjective> value);
    public Progress realmGet$progress();
    public void realmSet$progress(Progress value);
    public Relation realmGet$relation();
    public void realmSet$relation(Relation value);
    public int realmGet$downloadState();
    public void realmSet$downloadState(int value);
    /**
     * lastDownloadId is a long, wider than the int downloadState and downloadQueueId, so the ids
     * stored here are not limited to the int range.
     */
    public long realmGet$lastDownloadId();
    public void realmSet$lastDownloadId(long value);
    public boolean realmGet$isStartrable();
    public void realmSet$isStartrable(boolean value);
    public String realmGet$productId();
    public void realmSet$productId(String value);
    /**
     * price is held as a String, not a number, so any arithmetic on it needs parsing first.
     */
    public String realmGet$price();
    public void realmSet$price(String value);
    public String realmGet$purchasableState();
    public void realmSet$purchasableState(String value);
    public CourseLearnProgress realmGet$courseLearnProgress();
    public void realmSet$courseLearnProgress(CourseLearnProgress value);
    /**
     * parentIds stores ids as plain String values rather than model objects, and nothing in this
     * interface keeps it in step with the read-only parents results below.
     */
    public RealmList<String> realmGet$parentIds();
    public void realmSet$parentIds(RealmList<String> value);
    /**
     * bookmarks and parents have getters only, and RealmResults is a query result rather than an
     * owned list, so neither can be assigned through this interface.
     */
    public RealmResults<Bookmark> realmGet$bookmarks();
    public RealmResults<Course> realmGet$parents();
    public int realmGet$downloadQueueId();
    public void realmSet$downloadQueueId(int value);
    public boolean realmGet$sellableInCourseOnly();
    public void realmSet$sellableInCourseOnly(boolean value);
}
