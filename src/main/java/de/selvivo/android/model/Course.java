/*
 * Defines the locally stored course and keeps it in step with data from the API. Gson fills a
 * plain instance from JSON. The static update helpers then look the course and its lectures up by
 * uId in the default Realm and copy each non-null incoming field onto the stored row; rows not yet
 * stored are persisted instead. Child courses, lectures, ebooks, progress and review objects are
 * stored or replaced along the way, so callers need an open write transaction: Realm requires one
 * for copyToRealmOrUpdate, insertOrUpdate and deleteFromRealm. Read-side methods work out
 * ownership and trial state from the Relation of the course and its parents, walk child courses
 * for free or downloaded content, and build display strings from CourseDetails and Progress.
 */
package de.selvivo.android.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import de.selvivo.android.R;
import de.selvivo.android.service.response.ResponseStatusCode;
import de.selvivo.android.utils.SecondsUtils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.Ignore;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import io.realm.de_selvivo_android_model_CourseRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Implements the Realm proxy interface itself, and every accessor goes through
 * realmGet$/realmSet$. On a plain instance these touch the fields below; on a managed object,
 * Realm's proxy subclass overrides them to read and write the database.
 */
@SuppressWarnings("WeakerAccess")
public class Course extends RealmObject implements de_selvivo_android_model_CourseRealmProxyInterface {

  /**
   * Primary key and the identity of a course: getCourse, updateCourse and getParentsByIds query
   * the "uId" field, and equals/hashCode compare it. JSON may carry it as "uid" or "id".
   */
  @SerializedName(value = "uid", alternate = "id")
  @PrimaryKey
  private String uId;
  @SerializedName("productId")
  private String productId;
  @SerializedName("title")
  private String title;
  /**
   * Accepts three JSON spellings; updateNotNullData copies it only when the incoming value is
   * non-null.
   */
  @SerializedName(value = "normalizedTitle", alternate = {"nt", "normalized_title"})
  private String normalizedTitle;
  @SerializedName("description")
  private String description;
  @SerializedName("is_bookmarked")
  private boolean isBookmarked;
  /**
   * Treated as seconds by getFormattedSublineTextVideo. A value of 0 there means "unknown", and
   * the duration from CourseDetails is used instead.
   */
  @SerializedName("duration")
  private int duration;
  /**
   * Kept as text with a dot as the decimal mark. isInAppPurchaseEnabled parses it as a double, and
   * getNormalizedPrice swaps the dot for a comma.
   */
  @SerializedName("price")
  private String price;
  /**
   * Stored as text. The "%d free" format methods read the numeric counts from CourseDetails, not
   * this field.
   */
  @SerializedName("freeLecturesCount")
  private String freeLecturesCount;
  private boolean isStartrable;
  @SerializedName("showBuy")
  private boolean showBuy;
  /**
   * Flag when true user has access to the course
   * This flag is a part of domain logic. Don't confuse with purchasable state!
   */
  private boolean isInAccessibleArea;
  /**
   * Flag when only some contents are free
   * This flag is a part of domain logic. Don't confuse with purchasable state!
   */
  private boolean isFree;
  /**
   * Plain flag with no JSON mapping and no part in the merge logic below.
   */
  private boolean isBasic;
  /**
   * Sort position. updateNotNullData copies it only when the incoming value is non-zero, so an
   * order of 0 can never overwrite a stored one.
   */
  private int order;
  /**
   * Holds the code string of a PurchasableState, not the enum. Both constructors default it to the
   * FREE_FOR_ALL code, and getPurchasableState maps it back through PurchasableState.valueFor.
   */
  @SerializedName("purchasableState")
  private String purchasableState;
  /**
   * Course local download state
   */
  private int downloadState;
  /**
   * Alternate title text with no JSON mapping and no use in this class's logic.
   */
  private String syllabifiedTitle;
  /**
   * Set only through setResumeLecture; nothing here reads it.
   */
  private ResumeLecture resumeLecture;
  /**
   * Raw image bytes, set only through setImageByte.
   */
  private byte[] imageByte;
  /**
   * Filled from JSON "image", but updateNotNullData overwrites it with the large variant from
   * images whenever the incoming course has an images object.
   */
  @SerializedName("image")
  private String imageURL;
  /**
   * The merge copies this only when the incoming value is true, so a stored true is never reset to
   * false by an update.
   */
  @SerializedName("hasExam")
  private boolean hasExam;
  /**
   * Copied on merge only when non-null.
   */
  private String inAppBrowserUrl;

  // internal use
  protected long internalId;
  /**
   * Extra course data. Not from API. Filled in app locally
   */
  private transient ResponseStatusCode requestStatusCode;

  // relations

  @LinkingObjects("courses")
  @SuppressWarnings("unused")
  private final RealmResults<Course> parents = null;
  /**
   * Backlink: every Bookmark whose "courses" list holds this course. Realm fills it only on
   * managed objects; getBookmark returns the first one or null.
   */
  @LinkingObjects("courses")
  @SuppressWarnings("unused")
  private final RealmResults<Bookmark> bookmarks = null;
  /**
   * Has no JSON mapping and is not touched by the merge.
   */
  private Assignment assignment;
  private Exam exam;
  /**
   * Child lectures. On merge they are replaced by the stored copies returned from
   * updateLocalLectures, which carry "l_"-prefixed uIds.
   */
  @SerializedName("lectures")
  private RealmList<Lecture> lectures;
  /**
   * Child courses. Listing a course here gives it this course as a "parents" backlink, which
   * getParent reads.
   */
  @SerializedName("courses")
  private RealmList<Course> courses;
  /**
   * Replaced wholesale on merge: the old ebooks are deleted from the database and the incoming
   * ones are copied in.
   */
  @SerializedName("ebooks")
  private RealmList<Ebook> eBooks;
  /**
   * Has no JSON mapping; it is filled through updateTopicReviews.
   */
  private RealmList<TopicReview> topicReviews;
  /**
   * Progress counters shown by the *Formatted methods. It is merged part by part through
   * updateProgress and updateDetailedProgress rather than overwritten.
   */
  private Progress progress;
  /**
   * On merge the old object is deleted before the incoming one is stored.
   */
  @SerializedName("learnProgress")
  private CourseLearnProgress courseLearnProgress;
  /**
   * Replaced on merge in the same way: delete the old one, then copy in the new one.
   */
  @SerializedName("reviews")
  private Review review;
  /**
   * Source of every count and duration that the formatting methods print. Both constructors give
   * it an empty instance, so those methods on a freshly built course read defaults rather than
   * null.
   */
  @SerializedName("details")
  private CourseDetails courseDetails;
  /**
   * A Course object used as the promo video. The merge stores it with copyToRealmOrUpdate and does
   * not delete the one it replaces.
   */
  @SerializedName("promoVideo")
  private Course promoVideo;
  /**
   * Contains image urls
   */
  @Ignore
  @SerializedName("images")
  private Images images;
  /**
   * Ids of parent courses, resolved one by one by getParentsByIds. This gives a second path to
   * parents besides the "parents" backlink.
   */
  private RealmList<String> parentIds;   // Used to build parent-child relations between the courses
  /**
   * List of course questions
   */
  @SerializedName("questions")
  protected RealmList<Question> questions;
  /**
   * Carries the RelationState (OWNED, TRIAL, ...) read by isOwned and isTrialMode. The merge
   * replaces it only when the incoming Relation holds a state.
   */
  @SerializedName("relation")
  private Relation relation;
  /**
   * Packages are excluded from getUserCourses and make isAccessible false. The merge can set this
   * flag to true but never back to false.
   */
  @SerializedName("isPackage")
  private boolean isPackage;

  public Course() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    // new default relations
    setQuestions(new RealmList<>());
    setCourseDetails(new CourseDetails());
    setRelation(new Relation());
    setLectures(new RealmList<>());
    setCourses(new RealmList<>());
    setEBooks(new RealmList<>());
    setTopicReviews(new RealmList<>());
    setPurchasableState(PurchasableState.FREE_FOR_ALL.getPurchasableStateCode());
  }

  /**
   * Same defaults as the no-arg constructor, plus a status code for a course created locally from
   * a request result.
   */
  public Course(ResponseStatusCode requestStatusCode) {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    // new default relations
    setQuestions(new RealmList<>());
    setCourseDetails(new CourseDetails());
    setRelation(new Relation());
    setLectures(new RealmList<>());
    setCourses(new RealmList<>());
    setEBooks(new RealmList<>());
    setTopicReviews(new RealmList<>());
    setPurchasableState(PurchasableState.FREE_FOR_ALL.getPurchasableStateCode());
    // Kept only in memory: Realm ignores transient fields, and Gson skips them by default.
    this.requestStatusCode = requestStatusCode;
  }

  public static String getCuid(String uid) {
    // Adds a "c_" prefix unless the uid already contains a 'c' anywhere. For example, "42" becomes
    // "c_42", while "c_42" and "abc" are returned unchanged. A null uid throws.
    return (!uid.contains("c") ? String.format("c_%s", uid) : uid);
  }

  /**
   * Opens and closes its own default Realm instance. It looks the course up by uId; if a row
   * exists, it merges the incoming data into that managed row and returns it. Otherwise the
   * incoming course is stored, and this branch returns freshCourse itself rather than the managed
   * copy from copyToRealmOrUpdate.
   */
  public static Course updateCourse(Course freshCourse) {
    try (Realm realm = Realm.getDefaultInstance()) {
      Course oldCourse =
        realm.where(Course.class).equalTo("uId", freshCourse.getUId()).findFirst();
      if (oldCourse != null) {
        oldCourse.update(realm, freshCourse);
        return oldCourse;
      } else {
        // Because freshData is the same object, updateNotNullData returns at once. Only the course
        // and lecture lists are processed, and their children are stored and swapped for their
        // stored copies before the course itself is copied.
        freshCourse.update(realm, freshCourse);
        realm.copyToRealmOrUpdate(freshCourse);
      }

      return freshCourse;
    }
  }

  /**
   * Gives the lecture an "l_" prefix unless its uId already contains an 'l' (so "7" becomes
   * "l_7"). It merges into the stored lecture when one exists, or stores the incoming one under
   * the prefixed id. Either branch returns the managed copy.
   */
  public static Lecture updateLocalLecture(Lecture freshLecture) {
    try (Realm realm = Realm.getDefaultInstance()) {
      String uId = (freshLecture.getUId().contains("l") ? freshLecture.getUId() :
        "l_" + freshLecture.getUId());
      Lecture oldLecture = realm.where(Lecture.class).equalTo("uId", uId).findFirst();
      if (oldLecture != null) {
        oldLecture.update(realm, freshLecture);
        return realm.copyToRealmOrUpdate(oldLecture);
      } else {
        freshLecture.setUId(uId);
        freshLecture.update(realm, freshLecture);
        return realm.copyToRealmOrUpdate(freshLecture);
      }
    }
  }

  /**
   * Stores each review with insertOrUpdate, which returns nothing. The target list therefore
   * receives the incoming objects themselves, not managed copies.
   */
  public static void updateTopicReviews(List<TopicReview> freshTopicReviews,
    RealmList<TopicReview> updatedLectures) {
    try (Realm realm = Realm.getDefaultInstance()) {
      for (TopicReview item : freshTopicReviews) {
        realm.insertOrUpdate(item);
        updatedLectures.add(item);
      }
    }
  }

  /**
   * Stored courses the user may open that are not packages. findAll returns live RealmResults tied
   * to the given realm.
   */
  public static List<Course> getUserCourses(Realm realm) {
    return realm.where(Course.class)
      .equalTo("isInAccessibleArea", true)
      .equalTo("isPackage", false)
      .findAll();
  }

  /*Realm functions*/

  public static Course getCourse(Realm realm, String uId) {
    // Returns the first course with an exact uId match, or null. No "c_" prefixing is done here;
    // callers can use getCuid for that.
    return realm.where(Course.class).equalTo("uId", uId).findFirst();
  }

  /**
   * Each course goes through updateCourse, which opens its own Realm. The results are appended in
   * input order.
   */
  public static void updateCourses(List<Course> listFresh,
    RealmList<Course> updatedCourses) {
    for (Course freshCourse : listFresh) {
      updatedCourses.add(updateCourse(freshCourse));
    }
  }

  /**
   * Builds a new list of managed lectures in input order, one updateLocalLecture call per item.
   */
  public static RealmList<Lecture> updateLocalLectures(List<Lecture> freshLecture) {
    RealmList<Lecture> updatedLectures = new RealmList<>();
    for (Lecture lecture : freshLecture) {
      updatedLectures.add(updateLocalLecture(lecture));
    }
    return updatedLectures;
  }

  /**
   * Stores the enum's code string; a null state throws.
   */
  public void savePurchasableState(PurchasableState state) {
    setPurchasableState(state.getPurchasableStateCode());
  }

  public void saveDownloadState(DownloadState downloadState) {
    setDownloadState(downloadState.getDownloadStateCode());
  }

  public DownloadState getDownloadState() {
    // Maps the stored int back through DownloadState.valueFor. saveDownloadState writes the int
    // from the enum.
    return DownloadState.valueFor(realmGet$downloadState());
  }

  public boolean hasLectures() {
    return getLectures() != null && !getLectures().isEmpty();
  }

  public boolean hasCourses() {
    return getCourses() != null && !getCourses().isEmpty();
  }

  public boolean hasContent() {
    // True when either list holds at least one entry. A course whose lists are both null counts as
    // empty.
    return hasLectures() || hasCourses();
  }

  /**
   * String.format without a Locale uses the device default locale for the number.
   */
  public String getFreeCountVideoFormatted() {
    return String.format("%d free", getCourseDetails().getFreeLecturesCount());
  }

  public String getFreeCountArticlesFormatted() {
    return String.format("%d free", getCourseDetails().getFreeArticlesCount());
  }

  public String getFreeCountQuestionsFormatted() {
    return String.format("%d free", getCourseDetails().getFreeQuestionsCount());
  }

  /**
   * When getDuration() is 0, the duration from CourseDetails is used. The result is "<hh:mm>
   * <hours label> / <plural videos>"; getQuantityString picks the plural form by lecture count,
   * and String.format puts the count into it.
   */
  public String getFormattedSublineTextVideo(Context context) {
    int duration = (getDuration() != 0 ? getDuration() : getCourseDetails().getLecturesDuration());
    return String.format("%s %s", (SecondsUtils.convertSecondsToHhMm(duration)),
      context.getResources().getString(R.string.label_hours)) + " / " + String.format(
      context.getResources()
        .getQuantityString(R.plurals.number_of_videos, getCourseDetails().getLecturesCount()),
      getCourseDetails().getLecturesCount());
  }

  /**
   * getQuantityString picks the plural form by the article count, and String.format then puts the
   * same count into that template.
   */
  public String getFormattedSublineTextArticles(Context context) {
    return String.format(
      context.getResources()
        .getQuantityString(R.plurals.number_of_articles, getCourseDetails().getArticlesCount()),
      getCourseDetails().getArticlesCount());
  }

  /**
   * Builds the question count text the same way as the article variant, from getQuestionsCount.
   */
  public String getFormattedSublineTextQuestions(Context context) {
    return String.format(
      context.getResources()
        .getQuantityString(R.plurals.number_of_questions, getCourseDetails().getQuestionsCount()),
      getCourseDetails().getQuestionsCount());
  }

  /**
   * Reads duration as seconds: h holds minutes, m the minutes past the hour, and h / 60 the hours.
   * For 5400, h = 90 and m = 30, giving "1:30h / N videos"; for 3900 it gives "1:5h", since
   * minutes are not zero-padded.
   */
  public String getFormattedSubline() {
    int h = realmGet$duration() / 60;
    int m = h % 60;
    return (h / 60) + ":" + m + "h / " + getCourseDetails().getLecturesCount() + " videos";
  }

  public String getNormalizedPrice() {
    // Turns "9.99" into "9,99"; a null price stays null.
    return realmGet$price() != null ? realmGet$price().replace(".", ",") : realmGet$price();
  }

  /**
   * True only for a price from 0.5 through 199 inclusive: "0.49" gives false, "199" gives true,
   * "199.01" gives false. A missing price gives false, and text that is not a number throws
   * NumberFormatException from parseDouble.
   */
  public boolean isInAppPurchaseEnabled() {
    if (getPrice() != null) {
      double priceNumeric = Double.parseDouble(getPrice());
      return !(priceNumeric < 0.5) && !(priceNumeric > 199);
    }

    return false;
  }

  /**
   * First course whose "courses" list holds this one. It is null on plain instances, where the
   * backlink field stays null, and when no course links here.
   */
  public Course getParent() {
    return realmGet$parents() == null || realmGet$parents().isEmpty()
      ? null : (Course) realmGet$parents().first();
  }

  public Bookmark getBookmark() {
    return realmGet$bookmarks() == null || realmGet$bookmarks().isEmpty()
      ? null : (Bookmark) realmGet$bookmarks().first();
  }

  /**
   * Null when no state code is stored; otherwise the code is mapped through
   * PurchasableState.valueFor.
   */
  public PurchasableState getPurchasableState() {
    return realmGet$purchasableState() != null
      ? PurchasableState.valueFor(realmGet$purchasableState()) : null;
  }

  /**
   * Strips every non-digit and parses the rest as an int: "c_123" gives 123, and a null uId gives
   * 0. A uId with no digits, or digits beyond int range, throws NumberFormatException.
   */
  public int getUidLong() {
    return Integer.parseInt(
      (realmGet$uId() != null ? realmGet$uId().replaceAll("\\D+", "") : "0"));
  }

  /*Update objects in realm*/

  public void updateCourses(List<Course> listFresh) {
    // The updated list is fully built before the current list is cleared. This order matters
    // because update(realm, this) passes this course's own list as listFresh, and clearing first
    // would empty the input.
    RealmList<Course> updatedCourses = new RealmList<>();
    updateCourses(listFresh, updatedCourses);
    getCourses().clear();
    getCourses().addAll(updatedCourses);
  }

  public void updateLectures(List<Lecture> freshLecture) {
    // Lectures are stored before the list is cleared, for the same reason as updateCourses: the
    // input may be this course's own lecture list.
    RealmList<Lecture> updatedLectures = updateLocalLectures(freshLecture);
    getLectures().clear();
    getLectures().addAll(updatedLectures);
  }

  public void updateTopicReviews(List<TopicReview> freshTopicReviews) {
    // Unlike the course and lecture variants, the current list is cleared before the incoming
    // reviews are stored and added.
    RealmList<TopicReview> updatedLectures = new RealmList<>();
    getTopicReviews().clear();
    updateTopicReviews(freshTopicReviews, updatedLectures);
    getTopicReviews().addAll(updatedLectures);
  }

  /**
   * Scalar and nested-object fields are merged first. A child list is replaced only when the
   * incoming list is non-empty, so a missing or empty list in fresh data keeps the stored
   * children.
   */
  public void update(Realm realm, Course freshData) {
    updateNotNullData(realm, freshData);

    // containers
    if (freshData.getCourses() != null && !freshData.getCourses().isEmpty()) {
      updateCourses(freshData.getCourses());
    }

    if (freshData.getLectures() != null && !freshData.getLectures().isEmpty()) {
      updateLectures(freshData.getLectures());
    }
  }

  public void updateNotNullData(Realm realm, Course freshData) {
    // Values in the incoming course that are null, 0 or false count as absent, so this merge never
    // clears a field. A self-merge is skipped: the delete-then-copy steps below would otherwise
    // delete the very object about to be copied back.
    if (freshData == null || this == freshData) return;

    // primitives
    if (freshData.realmGet$order() != 0) {
      realmSet$order(freshData.getOrder());
    }
    if (freshData.getPurchasableState() != null) {
      savePurchasableState(freshData.getPurchasableState());
    }
    if (freshData.realmGet$productId() != null) {
      realmSet$productId(freshData.realmGet$productId());
    }
    if (freshData.realmGet$title() != null) {
      realmSet$title(freshData.realmGet$title());
    }
    if (freshData.realmGet$normalizedTitle() != null) {
      realmSet$normalizedTitle(freshData.realmGet$normalizedTitle());
    }
    if (freshData.getParentIds() != null) {
      setParentIds(freshData.getParentIds());
    }
    if (freshData.realmGet$price() != null) {
      realmSet$price(freshData.realmGet$price());
    }
    if (freshData.realmGet$freeLecturesCount() != null) {
      realmSet$freeLecturesCount(freshData.realmGet$freeLecturesCount());
    }
    if (freshData.images != null) {
      // images is @Ignore, so it is only present on objects just built by Gson. A stored course
      // never overwrites imageURL this way.
      realmSet$imageURL(freshData.images.getLarge());
    }
    if (freshData.isPackage()) {
      setPackage(freshData.isPackage());
    }

    // realm objects
    if (freshData.getCourseLearnProgress() != null) {
      // The old object is deleted from the database before the new one is stored, so replacing it
      // leaves no unreferenced row behind.
      if (getCourseLearnProgress() != null) {
        getCourseLearnProgress().deleteFromRealm();
      }
      setCourseLearnProgress(realm.copyToRealmOrUpdate(freshData.getCourseLearnProgress()));
    }
    if (freshData.getProgress() != null) {
      // Progress is merged part by part rather than replaced; see updateProgress.
      updateProgress(realm, freshData.getProgress());
    }
    if (freshData.getReview() != null) {
      if (getReview() != null) {
        getReview().deleteFromRealm();
      }
      setReview(realm.copyToRealmOrUpdate(freshData.getReview()));
    }
    if (freshData.getDescription() != null) {
      setDescription(freshData.getDescription());
    }
    // Fresh details with a lecture count of 0, such as the empty default from the constructor, are
    // treated as absent. Otherwise the stored details are deleted and replaced.
    if (freshData.getCourseDetails() != null && freshData.getCourseDetails().getLecturesCount() != 0) {
      if (getCourseDetails() != null) getCourseDetails().deleteFromRealm();
      setCourseDetails(realm.copyToRealmOrUpdate(freshData.getCourseDetails()));
    }
    if (freshData.getPromoVideo() != null) {
      setPromoVideo(realm.copyToRealmOrUpdate(freshData.getPromoVideo()));
    }
    if (freshData.isHasExam()) {
      setHasExam(freshData.isHasExam());
    }
    if (freshData.getInAppBrowserUrl() != null) {
      setInAppBrowserUrl(freshData.getInAppBrowserUrl());
    }

    if (freshData.getEBooks() != null && !freshData.getEBooks().isEmpty()) {
      // The stored ebooks are deleted from the database, the incoming ones are copied in one by
      // one, and the new list is attached.
      RealmList<Ebook> eBooks = new RealmList<>();
      if (getEBooks() != null) getEBooks().deleteAllFromRealm();
      for (Ebook eBook : freshData.getEBooks()) {
        eBooks.add(realm.copyToRealmOrUpdate(eBook));
      }
      setEBooks(eBooks);
    }
    // An incoming Relation without a state, like the empty default from the constructor, leaves
    // the stored relation as it is.
    if (freshData.getRelation() != null && freshData.getRelation().getRelation() != null) {
      setRelation(realm.copyToRealmOrUpdate(freshData.getRelation()));
    }
  }

  /**
   * Check if one of the course parents is owned by the user or is trial
   *
   * @param course : could be this or any of its parents
   * @return true if the course is one of the defined states
   */
  public boolean isOwnedByParentInState(Course course, RelationState relationState) {
    // this condition passes only when the user owns parent course
    if (course != null) {
      // First the given course's own relation is checked, then each course resolved from its
      // parentIds. Only that one level is looked at; the parents' own parentIds are not followed.
      // A course with a null Relation makes this throw.
      Relation relation = course.getRelation();
      if ((relation.getRelation() != null && relation.getRelation() == relationState)) {
        return true;
      }
    } else {
      // A null course, which is possible when isOwned passes getParent(), gives false.
      return false;
    }
    // recursive direction to the top
    for (Course item : course.getParentsByIds()) {
      // Parents come from getParentsByIds, so ids with no stored course are silently skipped.
      Relation itemRelation = item.getRelation();
      if (itemRelation.getRelation() != null && itemRelation.getRelation().equals(relationState)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Depth-first over the given course: any lecture that is FREE_FOR_ALL or FREE_FOR_LOGGED_IN
   * makes the result true, and otherwise each child course is searched the same way. Other
   * purchasable states, and courses with no content, give false.
   */
  public boolean hasFreeContents(Course course) {
    if (course.hasLectures()) {
      for (Lecture lecture : course.getLectures()) {
        if ((lecture.getPurchasableState() == PurchasableState.FREE_FOR_ALL
          || lecture.getPurchasableState() == PurchasableState.FREE_FOR_LOGGED_IN)) {
          return true;
        }
      }
    }

    if (course.hasCourses()) {
      for (Course item : course.getCourses()) {
        if (hasFreeContents(item)) {
          return true;
        }
      }
    }

    return false;
  }

  /**
   * Three checks in order: this course's own relation, this course's parentIds courses, and the
   * backlink parent together with that parent's parentIds courses. For example, a child with no
   * relation whose backlink parent is OWNED returns true through the third check.
   */
  public boolean isOwned() {
    // should return true even if user owns parent course
    return (getRelation() != null
      && getRelation().getRelation() != null && getRelation().getRelation().equals(RelationState.OWNED))
      || isOwnedByParentInState(this, RelationState.OWNED)
      || isOwnedByParentInState(getParent(), RelationState.OWNED);
  }

  /**
   * Recursive: true as soon as any lecture in this course, or in any nested child course, reports
   * DownloadState.COMPLETED.
   */
  public boolean hasDownloadedLectures() {
    if (hasLectures()) {
      for (Lecture lecture : getLectures()) {
        if (lecture.getDownloadState().equals(DownloadState.COMPLETED)) {
          return true;
        }
      }
    }

    if (hasCourses()) {
      for (Course course : getCourses()) {
        boolean result = course.hasDownloadedLectures();
        if (result) return result;
      }
    }
    return false;
  }

  // checks if user is in trial mode and owns it during this mode.
  public boolean isTrialMode() {
    // Assumes a non-null Relation, which both constructors provide. It then applies the same
    // three-step parent walk as isOwned, but for TRIAL.
    RelationState relationState = getRelation().getRelation();
    boolean isTrial = (relationState != null && relationState.equals(RelationState.TRIAL));
    return isTrial || isOwnedByParentInState(this, RelationState.TRIAL) || isOwnedByParentInState(
      getParent(), RelationState.TRIAL);
  }

  public boolean isAccessible() {
    // A package is never accessible, even when it is owned or in trial.
    return (isOwned() || isTrialMode()) && !isPackage();
  }

  /**
   * Resolves each parent id with its own query on Realm.getDefaultInstance() on the calling
   * thread. Ids with no stored course are skipped, and the result follows the order of parentIds.
   */
  public List<Course> getParentsByIds() {
    List<String> parentIds = getParentIds();
    List<Course> courseList = new ArrayList<>();
    if (parentIds != null) {
      for (String id : parentIds) {
        Course course = Realm.getDefaultInstance()
          .where(Course.class)
          .equalTo("uId", id)
          .findFirst();

        if (course != null) {
          courseList.add(course);
        }
      }
    }
    return courseList;
  }


  /**
   * Equality depends only on uId, so a plain instance and its stored copy compare equal. A course
   * whose uId is null throws here when compared with another Course.
   */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof Course)) return false;
    Course course = (Course) o;
    return this.realmGet$uId().equals(course.realmGet$uId());
  }

  @Override public int hashCode() {
    // Uses the same single field as equals; Objects.hash tolerates a null uId.
    return Objects.hash(realmGet$uId());
  }

  /**
   * Locale.US keeps the digits fixed regardless of device locale. Without progress the template
   * receives 0 and 0; with 3 of 10 finished, it receives 3 and 10.
   */
  public String getArticlesLearnedFormatted(Context context) {
    return String.format(Locale.US, context.getString(R.string.count_topics_learned),
      this.realmGet$progress() != null ? this.realmGet$progress().getFinishedCount() : 0,
      this.realmGet$progress() != null ? this.realmGet$progress().getLecturesCount() : 0);
  }

  public String getVideosWatchedFormatted(Context context) {
    // Watched and total video counts from progress, or 0 and 0 when there is no progress.
    return String.format(Locale.US, context.getString(R.string.count_videos_watched),
      this.realmGet$progress() != null ? this.realmGet$progress().getWatchedCount() : 0,
      this.realmGet$progress() != null ? this.realmGet$progress().getVideosCount() : 0);
  }

  /**
   * Writes the raw int; saveDownloadState is the enum-based entry point.
   */
  public void setDownloadState(int downloadState) {
    realmSet$downloadState(downloadState);
  }

  public String getQuestionsAnsweredFormatted(Context context) {
    // When the finish definition counts only correct answers, the "answered correctly" template
    // gets the correct-answer count; otherwise the plain template gets all answers. Both also get
    // the question total.
    if (this.realmGet$progress() != null) {
      return String.format(Locale.US, context.getString(
        this.realmGet$progress().getFinishDefinition().isCorrectOnly() ?
          R.string.count_questions_answered_correctly : R.string.count_questions_answered),
        this.realmGet$progress().getFinishDefinition().isCorrectOnly() ?
          this.realmGet$progress().getCorrectAnswersCount() :
          this.realmGet$progress().getAnswersCount(),
        this.realmGet$progress().getQuestionsCount());
    } else {
      // Without progress, the plain template is shown with 0 of 0.
      return String.format(Locale.US, context.getString(R.string.count_questions_answered),
        0, 0);
    }
  }

  public void updateProgress(Realm realm, Progress progress) {
    // With stored progress, each part (video, reviews, questions) is replaced only if the stored
    // progress already has it: the old part is deleted, then the fresh one is copied in. Parts it
    // lacks are not added, and its counters stay untouched. Without stored progress, the whole
    // incoming object is stored.
    if (getProgress() != null) {
      if (getProgress().getVideo() != null) {
        getProgress().getVideo().deleteFromRealm();
        getProgress().setVideo(realm.copyToRealmOrUpdate(progress.getVideo()));
      }
      if (getProgress().getReviews() != null) {
        getProgress().getReviews().deleteFromRealm();
        getProgress().setReviews(realm.copyToRealmOrUpdate(progress.getReviews()));
      }
      if (getProgress().getQuestions() != null) {
        getProgress().getQuestions().deleteFromRealm();
        getProgress().setQuestions(realm.copyToRealmOrUpdate(progress.getQuestions()));
      }
    } else {
      setProgress(realm.copyToRealmOrUpdate(progress));
    }
  }

  public void updateDetailedProgress(Realm realm, Progress progress) {
    // Without stored progress, the incoming one is stored as is. Otherwise the counters are copied
    // onto the stored object and only the finish definition is replaced, leaving the video,
    // reviews and questions parts as they are.
    if (realmGet$progress() == null) {
      realmSet$progress(realm.copyToRealmOrUpdate(progress));
    } else {
      // update outer properties
      realmGet$progress().setFinishedCount(progress.getFinishedCount());
      realmGet$progress().setLecturesCount(progress.getLecturesCount());
      realmGet$progress().setWatchedCount(progress.getWatchedCount());
      realmGet$progress().setVideosCount(progress.getVideosCount());
      realmGet$progress().setAnswersCount(progress.getAnswersCount());
      realmGet$progress().setCorrectAnswersCount(progress.getCorrectAnswersCount());
      realmGet$progress().setQuestionsCount(progress.getQuestionsCount());
      realmGet$progress().setTotal(progress.getTotal());

      // update nested finish definition
      if (realmGet$progress().getFinishDefinition() != null) {
        // The old finish definition is deleted first, so the replacement leaves no unreferenced
        // row.
        realmGet$progress().getFinishDefinition().deleteFromRealm();
      }
      realmGet$progress().setFinishDefinition(realm.copyToRealmOrUpdate(progress.getFinishDefinition()));
    }
  }

  public RealmResults<Course> getParents() {
    // Live backlink results; they stay null on instances that are not stored.
    return realmGet$parents();
  }

  public RealmResults<Bookmark> getBookmarks() {
    return realmGet$bookmarks();
  }

  public long getInternalId() {
    // Local-only id with no JSON mapping; nothing in this class reads it beyond the accessors.
    return realmGet$internalId();
  }

  public void setInternalId(long internalId) {
    realmSet$internalId(internalId);
  }

  public Images getImages() {
    // Not persisted because the field is @Ignore, so a course read from the database returns null
    // here.
    return images;
  }

  public void setImages(Images images) {
    this.images = images;
  }

  public RealmList<Question> getQuestions() {
    return realmGet$questions();
  }

  public void setQuestions(RealmList<Question> questions) {
    realmSet$questions(questions);
  }

  public String getUId() {
    // Primary key accessor used by every uId lookup in this class.
    return realmGet$uId();
  }

  public void setUId(String uId) {
    realmSet$uId(uId);
  }

  public String getProductId() {
    return realmGet$productId();
  }

  public void setProductId(String productId) {
    realmSet$productId(productId);
  }

  public String getTitle() {
    return realmGet$title();
  }

  public void setTitle(String title) {
    realmSet$title(title);
  }

  public String getNormalizedTitle() {
    return realmGet$normalizedTitle();
  }

  public void setNormalizedTitle(String normalizedTitle) {
    realmSet$normalizedTitle(normalizedTitle);
  }

  public String getDescription() {
    return realmGet$description();
  }

  public void setDescription(String description) {
    realmSet$description(description);
  }

  public boolean isBookmarked() {
    return realmGet$isBookmarked();
  }

  public void setBookmarked(boolean bookmarked) {
    realmSet$isBookmarked(bookmarked);
  }

  public int getDuration() {
    return realmGet$duration();
  }

  public void setDuration(int duration) {
    realmSet$duration(duration);
  }

  public String getInAppBrowserUrl() {
    return realmGet$inAppBrowserUrl();
  }

  public void setInAppBrowserUrl(String inAppBrowserUrl) {
    realmSet$inAppBrowserUrl(inAppBrowserUrl);
  }

  public boolean isHasExam() {
    return realmGet$hasExam();
  }

  public void setHasExam(boolean hasExam) {
    realmSet$hasExam(hasExam);
  }

  public CourseDetails getCourseDetails() {
    return realmGet$courseDetails();
  }

  public void setCourseDetails(CourseDetails courseDetails) {
    realmSet$courseDetails(courseDetails);
  }

  public Review getReview() {
    return realmGet$review();
  }

  public void setReview(Review review) {
    realmSet$review(review);
  }

  public String getPrice() {
    return realmGet$price();
  }

  public void setPrice(String price) {
    realmSet$price(price);
  }

  public String getFreeLecturesCount() {
    return realmGet$freeLecturesCount();
  }

  public void setFreeLecturesCount(String freeLecturesCount) {
    realmSet$freeLecturesCount(freeLecturesCount);
  }

  public RealmList<String> getParentIds() {
    // The list that getParentsByIds resolves into stored courses.
    return realmGet$parentIds();
  }

  public void setParentIds(RealmList<String> parentIds) {
    realmSet$parentIds(parentIds);
  }

  public boolean isStartrable() {
    return realmGet$isStartrable();
  }

  public void setStartrable(boolean startrable) {
    realmSet$isStartrable(startrable);
  }

  public boolean isShowBuy() {
    return realmGet$showBuy();
  }

  public void setShowBuy(boolean showBuy) {
    realmSet$showBuy(showBuy);
  }

  public boolean isBasic() {
    return realmGet$isBasic();
  }

  public void setBasic(boolean basic) {
    realmSet$isBasic(basic);
  }

  public boolean isFree() {
    return realmGet$isFree();
  }

  public void setFree(boolean free) {
    realmSet$isFree(free);
  }

  public boolean isPackage() {
    return realmGet$isPackage();
  }

  public void setPackage(boolean aPackage) {
    realmSet$isPackage(aPackage);
  }

  public Relation getRelation() {
    // May hold a Relation with no state, which is the constructor default; the ownership checks
    // treat that as "no relation".
    return realmGet$relation();
  }

  public void setRelation(Relation relation) {
    realmSet$relation(relation);
  }

  public int getOrder() {
    return realmGet$order();
  }

  public void setOrder(int order) {
    realmSet$order(order);
  }

  public ResumeLecture getResumeLecture() {
    return realmGet$resumeLecture();
  }

  public void setResumeLecture(ResumeLecture resumeLecture) {
    realmSet$resumeLecture(resumeLecture);
  }

  public byte[] getImageByte() {
    return realmGet$imageByte();
  }

  public void setImageByte(byte[] imageByte) {
    realmSet$imageByte(imageByte);
  }

  public Course getPromoVideo() {
    // Points to another Course record, stored on merge without deleting the previous one.
    return realmGet$promoVideo();
  }

  public void setPromoVideo(Course promoVideo) {
    realmSet$promoVideo(promoVideo);
  }

  public Assignment getAssignment() {
    return realmGet$assignment();
  }

  public void setAssignment(Assignment assignment) {
    realmSet$assignment(assignment);
  }

  public String getSyllabifiedTitle() {
    return realmGet$syllabifiedTitle();
  }

  public void setSyllabifiedTitle(String syllabifiedTitle) {
    realmSet$syllabifiedTitle(syllabifiedTitle);
  }

  public RealmList<Lecture> getLectures() {
    return realmGet$lectures();
  }

  public void setLectures(RealmList<Lecture> lectures) {
    realmSet$lectures(lectures);
  }

  public RealmList<Course> getCourses() {
    return realmGet$courses();
  }

  public void setCourses(RealmList<Course> courses) {
    realmSet$courses(courses);
  }

  public RealmList<Ebook> getEBooks() {
    return realmGet$eBooks();
  }

  public void setEBooks(RealmList<Ebook> eBooks) {
    realmSet$eBooks(eBooks);
  }

  public RealmList<TopicReview> getTopicReviews() {
    return realmGet$topicReviews();
  }

  public void setTopicReviews(RealmList<TopicReview> topicReviews) {
    realmSet$topicReviews(topicReviews);
  }

  public Progress getProgress() {
    return realmGet$progress();
  }

  public void setProgress(Progress progress) {
    realmSet$progress(progress);
  }

  public Exam getExam() {
    return realmGet$exam();
  }

  public void setExam(Exam exam) {
    realmSet$exam(exam);
  }

  public CourseLearnProgress getCourseLearnProgress() {
    return realmGet$courseLearnProgress();
  }

  public void setCourseLearnProgress(CourseLearnProgress courseLearnProgress) {
    realmSet$courseLearnProgress(courseLearnProgress);
  }

  public ResponseStatusCode getRequestStatusCode() {
    // In-memory only; never written by the merge or stored by Realm.
    return requestStatusCode;
  }

  public void setRequestStatusCode(ResponseStatusCode requestStatusCode) {
    this.requestStatusCode = requestStatusCode;
  }

  public boolean isInAccessibleArea() {
    return realmGet$isInAccessibleArea();
  }

  public void setInAccessibleArea(boolean inAccessibleArea) {
    realmSet$isInAccessibleArea(inAccessibleArea);
  }

  public void setPurchasableState(String purchasableState) {
    // Takes a raw code string; savePurchasableState is the enum-based entry point.
    realmSet$purchasableState(purchasableState);
  }

  public String getImageURL() {
    return realmGet$imageURL();
  }

  public void setImageURL(String imageURL) {
    realmSet$imageURL(imageURL);
  }

  /**
   * These plain field accessors serve instances that are not stored. On a stored object Realm's
   * generated subclass overrides each one to use the database.
   */
  @Override
  public Assignment realmGet$assignment() {
    return assignment;
  }

  @Override
  public RealmResults realmGet$bookmarks() {
    return bookmarks;
  }

  @Override
  public CourseDetails realmGet$courseDetails() {
    return courseDetails;
  }

  @Override
  public CourseLearnProgress realmGet$courseLearnProgress() {
    return courseLearnProgress;
  }

  @Override
  public RealmList realmGet$courses() {
    return courses;
  }

  @Override
  public String realmGet$description() {
    return description;
  }

  @Override
  public int realmGet$downloadState() {
    return downloadState;
  }

  @Override
  public int realmGet$duration() {
    return duration;
  }

  @Override
  public RealmList realmGet$eBooks() {
    return eBooks;
  }

  @Override
  public Exam realmGet$exam() {
    return exam;
  }

  @Override
  public String realmGet$freeLecturesCount() {
    return freeLecturesCount;
  }

  @Override
  public boolean realmGet$hasExam() {
    return hasExam;
  }

  @Override
  public byte[] realmGet$imageByte() {
    return imageByte;
  }

  @Override
  public String realmGet$imageURL() {
    return imageURL;
  }

  @Override
  public String realmGet$inAppBrowserUrl() {
    return inAppBrowserUrl;
  }

  @Override
  public long realmGet$internalId() {
    return internalId;
  }

  @Override
  public boolean realmGet$isBasic() {
    return isBasic;
  }

  @Override
  public boolean realmGet$isBookmarked() {
    return isBookmarked;
  }

  @Override
  public boolean realmGet$isFree() {
    return isFree;
  }

  @Override
  public boolean realmGet$isInAccessibleArea() {
    return isInAccessibleArea;
  }

  @Override
  public boolean realmGet$isPackage() {
    return isPackage;
  }

  @Override
  public boolean realmGet$isStartrable() {
    return isStartrable;
  }

  @Override
  public RealmList realmGet$lectures() {
    return lectures;
  }

  @Override
  public String realmGet$normalizedTitle() {
    return normalizedTitle;
  }

  @Override
  public int realmGet$order() {
    return order;
  }

  @Override
  public RealmList realmGet$parentIds() {
    return parentIds;
  }

  /**
   * The field is final and initialised to null, so on a plain instance this always returns null.
   * Only the Realm proxy supplies real results.
   */
  @Override
  public RealmResults realmGet$parents() {
    return parents;
  }

  @Override
  public String realmGet$price() {
    return price;
  }

  @Override
  public String realmGet$productId() {
    return productId;
  }

  @Override
  public Progress realmGet$progress() {
    return progress;
  }

  @Override
  public Course realmGet$promoVideo() {
    return promoVideo;
  }

  @Override
  public String realmGet$purchasableState() {
    return purchasableState;
  }

  @Override
  public RealmList realmGet$questions() {
    return questions;
  }

  @Override
  public Relation realmGet$relation() {
    return relation;
  }

  @Override
  public ResumeLecture realmGet$resumeLecture() {
    return resumeLecture;
  }

  @Override
  public Review realmGet$review() {
    return review;
  }

  @Override
  public boolean realmGet$showBuy() {
    return showBuy;
  }

  @Override
  public String realmGet$syllabifiedTitle() {
    return syllabifiedTitle;
  }

  @Override
  public String realmGet$title() {
    return title;
  }

  @Override
  public RealmList realmGet$topicReviews() {
    return topicReviews;
  }

  @Override
  public String realmGet$uId() {
    return uId;
  }

  /**
   * Setters for plain instances only. On a stored object, the proxy's overrides write to the
   * database, which requires a write transaction.
   */
  @Override
  public void realmSet$assignment(Assignment assignment) {
    this.assignment = assignment;
  }

  @Override
  public void realmSet$courseDetails(CourseDetails courseDetails) {
    this.courseDetails = courseDetails;
  }

  @Override
  public void realmSet$courseLearnProgress(CourseLearnProgress courseLearnProgress) {
    this.courseLearnProgress = courseLearnProgress;
  }

  @Override
  public void realmSet$courses(RealmList courses) {
    this.courses = courses;
  }

  @Override
  public void realmSet$description(String description) {
    this.description = description;
  }

  @Override
  public void realmSet$downloadState(int downloadState) {
    this.downloadState = downloadState;
  }

  @Override
  public void realmSet$duration(int duration) {
    this.duration = duration;
  }

  @Override
  public void realmSet$eBooks(RealmList eBooks) {
    this.eBooks = eBooks;
  }

  @Override
  public void realmSet$exam(Exam exam) {
    this.exam = exam;
  }

  @Override
  public void realmSet$freeLecturesCount(String freeLecturesCount) {
    this.freeLecturesCount = freeLecturesCount;
  }

  @Override
  public void realmSet$hasExam(boolean hasExam) {
    this.hasExam = hasExam;
  }

  @Override
  public void realmSet$imageByte(byte[] imageByte) {
    this.imageByte = imageByte;
  }

  @Override
  public void realmSet$imageURL(String imageURL) {
    this.imageURL = imageURL;
  }

  @Override
  public void realmSet$inAppBrowserUrl(String inAppBrowserUrl) {
    this.inAppBrowserUrl = inAppBrowserUrl;
  }

  @Override
  public void realmSet$internalId(long internalId) {
    this.internalId = internalId;
  }

  @Override
  public void realmSet$isBasic(boolean isBasic) {
    this.isBasic = isBasic;
  }

  @Override
  public void realmSet$isBookmarked(boolean isBookmarked) {
    this.isBookmarked = isBookmarked;
  }

  @Override
  public void realmSet$isFree(boolean isFree) {
    this.isFree = isFree;
  }

  @Override
  public void realmSet$isInAccessibleArea(boolean isInAccessibleArea) {
    this.isInAccessibleArea = isInAccessibleArea;
  }

  @Override
  public void realmSet$isPackage(boolean isPackage) {
    this.isPackage = isPackage;
  }

  @Override
  public void realmSet$isStartrable(boolean isStartrable) {
    this.isStartrable = isStartrable;
  }

  @Override
  public void realmSet$lectures(RealmList lectures) {
    this.lectures = lectures;
  }

  @Override
  public void realmSet$normalizedTitle(String normalizedTitle) {
    this.normalizedTitle = normalizedTitle;
  }

  @Override
  public void realmSet$order(int order) {
    this.order = order;
  }

  @Override
  public void realmSet$parentIds(RealmList parentIds) {
    this.parentIds = parentIds;
  }

  @Override
  public void realmSet$price(String price) {
    this.price = price;
  }

  @Override
  public void realmSet$productId(String productId) {
    this.productId = productId;
  }

  @Override
  public void realmSet$progress(Progress progress) {
    this.progress = progress;
  }

  @Override
  public void realmSet$promoVideo(Course promoVideo) {
    this.promoVideo = promoVideo;
  }

  /**
   * Stores the code string as given; nothing here checks that it matches a known PurchasableState.
   */
  @Override
  public void realmSet$purchasableState(String purchasableState) {
    this.purchasableState = purchasableState;
  }

  @Override
  public void realmSet$questions(RealmList questions) {
    this.questions = questions;
  }

  @Override
  public void realmSet$relation(Relation relation) {
    this.relation = relation;
  }

  @Override
  public void realmSet$resumeLecture(ResumeLecture resumeLecture) {
    this.resumeLecture = resumeLecture;
  }

  @Override
  public void realmSet$review(Review review) {
    this.review = review;
  }

  @Override
  public void realmSet$showBuy(boolean showBuy) {
    this.showBuy = showBuy;
  }

  @Override
  public void realmSet$syllabifiedTitle(String syllabifiedTitle) {
    this.syllabifiedTitle = syllabifiedTitle;
  }

  @Override
  public void realmSet$title(String title) {
    this.title = title;
  }

  @Override
  public void realmSet$topicReviews(RealmList topicReviews) {
    this.topicReviews = topicReviews;
  }

  @Override
  public void realmSet$uId(String uId) {
    this.uId = uId;
  }
}
