/*
 * Defines the get/set contract for a stored course, with one realmGet$/realmSet$ pair per
 * persisted field. Realm's proxy classes implement these methods so that reads and writes on a
 * managed object go to its database row. Strings and primitives map to columns. Single model types
 * such as Progress, Exam or Assignment are links to one other object. RealmList members hold
 * ordered links or values. Only bookmarks and parents lack setters.
 */
package io.realm;

import de.selvivo.android.model.Assignment;
import de.selvivo.android.model.Bookmark;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.CourseDetails;
import de.selvivo.android.model.CourseLearnProgress;
import de.selvivo.android.model.Ebook;
import de.selvivo.android.model.Exam;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Progress;
import de.selvivo.android.model.Question;
import de.selvivo.android.model.Relation;
import de.selvivo.android.model.ResumeLecture;
import de.selvivo.android.model.Review;
import de.selvivo.android.model.TopicReview;

/**
 * On a managed object, every setter here must run inside a write transaction, because Realm
 * rejects changes made outside one.
 */
public interface de_selvivo_android_model_CourseRealmProxyInterface {
    public String realmGet$uId();
    public void realmSet$uId(String value);
    public long realmGet$internalId();
    public void realmSet$internalId(long value);
    public String realmGet$normalizedTitle();
    public void realmSet$normalizedTitle(String value);
    public String realmGet$syllabifiedTitle();
    public void realmSet$syllabifiedTitle(String value);
    public Progress realmGet$progress();
    public void realmSet$progress(Progress value);
    public CourseLearnProgress realmGet$courseLearnProgress();
    public void realmSet$courseLearnProgress(CourseLearnProgress value);
    /**
     * An ordered list of links to Ebook objects, kept in the order stored.
     */
    public RealmList<Ebook> realmGet$eBooks();
    public void realmSet$eBooks(RealmList<Ebook> value);
    /**
     * Typed as Course rather than a separate video model, so it links one course record to
     * another.
     */
    public Course realmGet$promoVideo();
    public void realmSet$promoVideo(Course value);
    public CourseDetails realmGet$courseDetails();
    public void realmSet$courseDetails(CourseDetails value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$imageURL();
    public void realmSet$imageURL(String value);
    /**
     * Raw image bytes stored in a binary column alongside the imageURL string.
     */
    public byte[] realmGet$imageByte();
    public void realmSet$imageByte(byte[] value);
    public int realmGet$duration();
    public void realmSet$duration(int value);
    public int realmGet$order();
    public void realmSet$order(int value);
    public boolean realmGet$hasExam();
    public void realmSet$hasExam(boolean value);
    public RealmList<Lecture> realmGet$lectures();
    public void realmSet$lectures(RealmList<Lecture> value);
    public Exam realmGet$exam();
    public void realmSet$exam(Exam value);
    public int realmGet$downloadState();
    public void realmSet$downloadState(int value);
    /**
     * Child Course records, so courses can nest through this list; parentIds and parents cover the
     * opposite direction.
     */
    public RealmList<Course> realmGet$courses();
    public void realmSet$courses(RealmList<Course> value);
    /**
     * Holds plain strings rather than links, so Realm does not tie these ids to any stored object.
     */
    public RealmList<String> realmGet$parentIds();
    public void realmSet$parentIds(RealmList<String> value);
    public RealmList<Question> realmGet$questions();
    public void realmSet$questions(RealmList<Question> value);
    public boolean realmGet$isStartrable();
    public void realmSet$isStartrable(boolean value);
    public boolean realmGet$isPackage();
    public void realmSet$isPackage(boolean value);
    public boolean realmGet$isFree();
    public void realmSet$isFree(boolean value);
    public boolean realmGet$isBasic();
    public void realmSet$isBasic(boolean value);
    public Relation realmGet$relation();
    public void realmSet$relation(Relation value);
    public Review realmGet$review();
    public void realmSet$review(Review value);
    public String realmGet$productId();
    public void realmSet$productId(String value);
    public String realmGet$price();
    public void realmSet$price(String value);
    public RealmList<TopicReview> realmGet$topicReviews();
    public void realmSet$topicReviews(RealmList<TopicReview> value);
    public boolean realmGet$isInAccessibleArea();
    public void realmSet$isInAccessibleArea(boolean value);
    public String realmGet$inAppBrowserUrl();
    public void realmSet$inAppBrowserUrl(String value);
    public boolean realmGet$isBookmarked();
    public void realmSet$isBookmarked(boolean value);
    public ResumeLecture realmGet$resumeLecture();
    public void realmSet$resumeLecture(ResumeLecture value);
    public Assignment realmGet$assignment();
    public void realmSet$assignment(Assignment value);
    /**
     * Has only a getter because a RealmResults field is a query result that Realm derives from the
     * objects linking to this course. It cannot be assigned, and it changes when those objects
     * change.
     */
    public RealmResults<Bookmark> realmGet$bookmarks();
    public boolean realmGet$showBuy();
    public void realmSet$showBuy(boolean value);
    /**
     * Read-only in the same way as bookmarks: Realm derives the Course records whose links reach
     * this one instead of storing them here.
     */
    public RealmResults<Course> realmGet$parents();
    public String realmGet$purchasableState();
    public void realmSet$purchasableState(String value);
    public String realmGet$freeLecturesCount();
    public void realmSet$freeLecturesCount(String value);
}
