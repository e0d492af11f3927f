/*
 * Stores one lecture as a Realm object that Gson also fills from JSON through the serialized names
 * on its fields: media, captions, chapters, questions, notes, comments, and purchase and download
 * data. Stored lectures are looked up by uid through getLecture. updateNotNull merges a freshly
 * fetched lecture into a managed one inside a write transaction, deleting old child rows and
 * storing managed copies of the new ones. Parent courses and bookmarks come from Realm linking
 * fields, and the ownership and trial checks look at the lecture's own relation before walking up
 * through its parent course. Getters and setters of persisted properties all go through the
 * realmGet$ and realmSet$ methods at the end.
 */
package de.selvivo.android.model;

import android.content.Context;
import android.util.Log;

import com.google.gson.annotations.SerializedName;

import de.selvivo.android.R;
import de.selvivo.android.service.response.ResponseStatusCode;
import de.selvivo.android.utils.FileUtils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import io.realm.de_selvivo_android_model_LectureRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class Lecture extends RealmObject implements de_selvivo_android_model_LectureRealmProxyInterface {

    /**
     * Realm fills this with every Bookmark whose lectures list contains this lecture. It is
     * read-only, and null on an instance built by these constructors, which getBookmark allows
     * for.
     */
    @LinkingObjects("lectures")
    private RealmResults<Bookmark> bookmarks;
    /**
     * Holds every Course whose lectures list contains this lecture. getParent takes the first one,
     * and the ownership and trial checks walk up from it.
     */
    @LinkingObjects("lectures")
    private RealmResults<Course> parents;
    /**
     * Transient, so both Gson and Realm skip it. It carries only the status of the request that
     * produced this object, set by the second constructor or by setRequestStatusCode.
     */
    private transient ResponseStatusCode requestStatusCode;
    /**
     * Primary key used by getLecture and by copyToRealmOrUpdate to match stored lectures. JSON may
     * deliver it as "uid" or "id". getLuid builds the "l_"-prefixed form and getUidLong extracts
     * its digits.
     */
    @PrimaryKey
    @SerializedName(value = "uid", alternate = "id")
    private String uId;
    @SerializedName("productId")
    private String productId;
    @SerializedName("title")
    private String title;
    @SerializedName("normalizedTitle")
    private String normalizedTitle;
    @SerializedName("isFree")
    private boolean isFree;
    @SerializedName("price")
    private String price;
    /**
     * Ids of parent courses, which getParentsById resolves against stored Course objects.
     * updateNotNull replaces the list only when the incoming one is non-null.
     */
    private RealmList<String> parentIds;
    @SerializedName("vtt")
    private String vtt;
    private String localVtt;
    @SerializedName("captions")
    private RealmList<Caption> captions;
    @SerializedName("image")
    private String image;
    @SerializedName("showBuy")
    private boolean showBuy;
    @SerializedName("fileSize")
    private int fileSize;
    @SerializedName("duration")
    private int duration;
    @SerializedName("times")
    private Times times;
    @SerializedName("content")
    private LectureContent lectureContent;
    @SerializedName("relation")
    private Relation relation;
    @SerializedName("details")
    private CourseDetails details;
    @SerializedName("chapters")
    private RealmList<Chapter> chapters;
    @SerializedName("learnProgress")
    private CourseLearnProgress courseLearnProgress;
    @SerializedName("is_bookmarked")
    private boolean isBookmarked;
    @SerializedName("dlms")
    private RealmList<LearnMaterial> learnMaterials;
    private RealmList<LearningObjective> learningObjectives;
    @SerializedName("comments")
    private RealmList<Comment> comments;
    @SerializedName("notes")
    private RealmList<Note> notes;
    @SerializedName("questions")
    protected RealmList<Question> questions;
    @SerializedName("order")
    private int order;
    @SerializedName("sellableInCourseOnly")
    protected boolean sellableInCourseOnly;
    /**
     * Both constructors set an empty Progress here, so getProgress is non-null on new instances.
     */
    private Progress progress;
    private long lastDownloadId;
    private int downloadQueueId;
    /**
     * Int code of a DownloadState. getDownloadState reads it through DownloadState.valueFor, and
     * saveDownloadState or setDownloadState writes it.
     */
    private int downloadState;
    private String localFileName;
    private boolean isStartrable;
    /**
     * Kept as a string code. getPurchasableState maps it to the enum and savePurchasableState
     * writes the enum's code back.
     */
    @SerializedName("purchasableState")
    private String purchasableState;
    /**
     * Both constructors set this to true. When Gson builds the object through the no-argument
     * constructor and the JSON lacks "has_video", it therefore stays true.
     */
    @SerializedName("has_video")
    private boolean hasVideo;
    private Assignment assignment;
    private RealmList<TopicReview> topicReviews;


    /**
     * The no-argument constructor gives every new lecture non-null details, progress, relation and
     * topic review list. That lets isOwned, isTrialMode and the subline formatters dereference
     * them without checks.
     */
    public Lecture() {
        // Realm proxies need their object context before any field is set
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.setDetails(new CourseDetails());
        // Clearing the linking fields makes getParent and getBookmark return null on unmanaged
        // instances. On managed ones Realm supplies these values.
        this.realmSet$parents(null);
        this.setProgress(new Progress());
        this.setRelation(new Relation());

        // by default all lectures have a video.
        this.setHasVideo(true);
        this.setTopicReviews(new RealmList<>());

        this.realmSet$bookmarks(null);
    }

    /**
     * Performs the same initialisation as the no-argument constructor and also keeps the status
     * code of the request this object describes.
     */
    public Lecture(final ResponseStatusCode code) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.setDetails(new CourseDetails());
        this.realmSet$parents(null);
        this.setProgress(new Progress());
        this.setRelation(new Relation());

        // by default all lectures have a video.
        this.setHasVideo(true);
        this.setTopicReviews(new RealmList<>());

        this.realmSet$bookmarks(null);
        this.requestStatusCode = code;
    }

    /**
     * Example: getLuid(42) gives "l_42".
     */
    public static String getLuid(final int id) {
        return getLuid(String.valueOf(id));
    }

    /**
     * Adds the "l_" prefix only when the id contains no "l" anywhere: "17" becomes "l_17", while
     * "l_17" comes back unchanged. A null id throws NullPointerException from contains.
     */
    public static String getLuid(final String id) {
        return !id.contains("l") ? String.format("l_%s", id) : id;
    }

    /**
     * Returns the managed lecture with this uid, or null if none is stored. The given realm must
     * be open on the calling thread.
     */
    public static Lecture getLecture(Realm realm, String lectureUid) {
        return realm.where(Lecture.class).equalTo("uId", lectureUid).findFirst();
    }

    /**
     * Copies each review into the default Realm, inserting or updating it by primary key, and
     * appends the managed copy to updatedLectures. copyToRealmOrUpdate needs an open write
     * transaction on this thread, so the caller must already be inside one. The instance opened
     * here serves only these calls and is closed afterwards.
     */
    public static void updateTopicReviews(List<TopicReview> topicReviews, RealmList<TopicReview> updatedLectures) {
        try (Realm realm = Realm.getDefaultInstance()) {
            for (TopicReview topicReview : topicReviews) {
                TopicReview copy = realm.copyToRealmOrUpdate(topicReview);
                updatedLectures.add(copy);
            }
        }
    }

    /**
     * Returns null when no bookmark links here, including unmanaged instances where the field is
     * null. Otherwise returns the first bookmark Realm reports.
     */
    public Bookmark getBookmark() {
        return this.getBookmarks() == null || this.getBookmarks().isEmpty() ? null : this.getBookmarks().first();
    }

    /**
     * Builds a fresh list of the notes not flagged for deletion, ordered newest first by creation
     * time. The stored list keeps its own order and contents. getNotes() must be non-null.
     */
    public List<Note> getNotesList() {
        final List<Note> returnList = new ArrayList<>();

        for (Note note : this.getNotes()) {
            if (!note.isForDeletion()) {
                returnList.add(note);
            }
        }

        // Sort descending
        Collections.sort(returnList, (o1, o2) ->
                new Date(o2.getCreatedAt()).compareTo(new Date(o1.getCreatedAt())));

        return returnList;
    }

    /**
     * Stores the enum as its string code, the inverse of getPurchasableState.
     */
    public void savePurchasableState(PurchasableState state) {
        this.setPurchasableState(state.getPurchasableStateCode());
    }

    /**
     * Applies the same filtering and newest-first ordering as getNotesList, here to comments.
     */
    public List<Comment> getCommentsList() {
        final List<Comment> returnList = new ArrayList<>();

        for (Comment comment : this.getComments()) {
            if (!comment.isForDeletion()) {
                returnList.add(comment);
            }
        }

        // Sort descending
        Collections.sort(returnList, (o1, o2) ->
                new Date(o2.getCreatedAt()).compareTo(new Date(o1.getCreatedAt())));

        return returnList;
    }

    /**
     * Returns the first course whose lectures list contains this lecture, or null when there is
     * none or the linking field is unset.
     */
    public Course getParent() {
        return this.getParents() == null || this.getParents().isEmpty() ? null : this.getParents().first();
    }

    public void saveDownloadState(final DownloadState state) {
        this.setDownloadState(state.getDownloadStateCode());
    }

    /**
     * Returns null when no code is stored; otherwise returns the enum value
     * PurchasableState.valueFor maps the code to.
     */
    public PurchasableState getPurchasableState() {
        return this.realmGet$purchasableState() != null ? PurchasableState.valueFor(this.realmGet$purchasableState()) : null;
    }

    public void setPurchasableState(final String purchasableState) {
        this.realmSet$purchasableState(purchasableState);
    }

    /**
     * getQuantityString picks the plural form for the article count, and String.format then
     * inserts the number; with 3 articles, the form for 3 receives 3. Details must be non-null,
     * which the constructors ensure for new instances.
     */
    public String getFormattedSublineTextArticles(final Context context) {
        String subLineText = context.getResources().getQuantityString(R.plurals.number_of_articles,
                this.getDetails().getArticlesCount());
        subLineText = String.format(subLineText, this.getDetails().getArticlesCount());
        return subLineText;
    }

    /**
     * Uses the same two-step plural formatting as the article subline, here with the question
     * count.
     */
    public String getFormattedSublineTextQuestions(final Context context) {
        String subLineText = context.getResources().getQuantityString(R.plurals.number_of_questions,
                this.getDetails().getQuestionsCount());
        subLineText = String.format(subLineText, this.getDetails().getQuestionsCount());
        return subLineText;
    }

    /**
     * Picks the media to play: the first entry already marked selected, else the first default
     * entry, else the first entry in the list. The last two cases are also marked selected in
     * their own transaction, so later calls and getSelectedMedia find them. executeTransaction
     * cannot be nested, so this must not run while a write transaction is open on the thread.
     * Returns null when content is missing or the media list is null or empty.
     */
    public Media getDefaultMedia() {
        LectureContent content = this.getLectureContent();
        Media media = null;
        if (content != null) {
            List<Media> list = content.getLectureMedia();
            if (list != null) {
                for (Media anyMedia : list) {
                    if(anyMedia.isSelected()){
                        media = anyMedia;
                        break;
                    }
                }

                // The second pass runs only when no entry is selected yet, so an earlier user
                // choice always wins over the default flag.
                if (media == null) {
                    for (final Media mediaEntry : list) {
                        if (mediaEntry.isDefault()) {
                            media = mediaEntry;
                            try (Realm realm = Realm.getDefaultInstance()) {
                                realm.executeTransaction(realm1 -> mediaEntry.setSelected(true));
                            }
                            break;
                        }
                    }
                }
            }
            // Fallback when no entry is selected or default: with two entries and neither flag
            // set, the first is selected and returned.
            if (media == null && list != null && !list.isEmpty()) {
                try (Realm realm = Realm.getDefaultInstance()) {
                    realm.executeTransaction(realm1 -> list.get(0).setSelected(true));
                }
                media = list.get(0);
            }
        }
        return media;
    }

    /**
     * Returns the first entry whose lowercased label contains requestedQuality, so
     * requestedQuality should itself be lowercase; "720" matches a label "720p". Without a match
     * it falls back to the first entry. Unlike the no-argument version, it marks nothing as
     * selected.
     */
    public Media getDefaultMedia(String requestedQuality) {
        LectureContent content = this.getLectureContent();
        Media media = null;
        if (content != null) {
            List<Media> list = content.getLectureMedia();
            if (list != null) {
                for (final Media mediaEntry : list) {
                    if(mediaEntry.getLabel().toLowerCase().contains(requestedQuality)){
                        media = mediaEntry;
                        break;
                    }
                }
                if (media == null && !list.isEmpty()) {
                    media = list.get(0);
                }
            }
        }
        return media;
    }


    /**
     * Returns an absolute path only when the download state is COMPLETED, a user is given, and the
     * file that FileUtils derives from the user uid, lecture uid and normalized title exists.
     * Otherwise it returns null.
     */
    public String getDownloadedMedia(Context appContext, User user) {
        String localPath = null;

        if (this.getDownloadState() == DownloadState.COMPLETED) {
            if (user != null) {
                File localFile = FileUtils.getDownloadedLectureFile(
                        appContext, user.getUId(), this.getUId(),
                        this.getNormalizedTitle());

                if (localFile != null && localFile.exists()) {
                    localPath = localFile.getAbsolutePath();
                }
            }
        }
        return localPath; // is not yet downloaded/exist
    }

    /**
     * Returns the first selected media, or null. It reads the content without a null check, so it
     * expects a lecture whose content is set, for example one for which hasContent is true.
     */
    public Media getSelectedMedia() {
        LectureContent content = this.getLectureContent();

        List<Media> list = content.getLectureMedia();
        if (list != null) {
            for (Media media : list) {
                if (media.isSelected())
                    return media;
            }
        }

        return null;
    }

    /**
     * Only COMPLETED counts; every other download state counts as not downloaded.
     */
    public boolean isDownloaded() {
        if (this.getDownloadState() == DownloadState.COMPLETED) {
            return true;
        }

        return false;
    }

    /**
     * Playable content needs all three: the video flag set, content present, and a non-empty media
     * list.
     */
    public boolean hasContent() {
        boolean hasContent = this.isHasVideo() &&
                this.getLectureContent() != null &&
                this.getLectureContent().getLectureMedia() != null &&
                !this.getLectureContent().getLectureMedia().isEmpty();
        return hasContent;
    }

    /**
     * Removes from the content's media list only the first entry whose file path contains "m3u8".
     * On a managed lecture this changes a Realm list, which needs an open write transaction.
     * Without content, nothing happens.
     */
    public void removeAutoQuality() {
        Media autoQualityMedia = null;

        // The auto quality entry is the HLS (m3u8) stream
        LectureContent lectureContent = this.getLectureContent();
        if (lectureContent != null) {
            for (Media media : lectureContent.getLectureMedia()) {
                if (media.getFile().contains("m3u8")) {
                    autoQualityMedia = media;
                    break;
                }
            }

            lectureContent.getLectureMedia().remove(autoQualityMedia);
        }
    }

    /**
     * Swaps the decimal point for a comma for display, so "12.99" becomes "12,99". A null price
     * stays null.
     */
    public String getNormalizedPrice() {
        String normalizedPrice = this.getPrice();
        if (this.getPrice() != null) {
            normalizedPrice = this.getPrice().replace(".", ",");
        }
        return normalizedPrice;
    }

    /**
     * Parses the price as a double and enables purchase only inside the inclusive range 0.5 to
     * 199.0: "0.49" gives false, while "0.5" and "199.0" give true. A null price gives false. A
     * price not written in dot notation, such as the "12,99" from getNormalizedPrice, makes
     * parseDouble throw NumberFormatException.
     */
    public boolean isInAppPurchaseEnabled() {
        boolean isInAppPurchaseEnabled = false;
        if (this.getPrice() != null) {
            double priceAsDouble = Double.parseDouble(this.getPrice());
            // in App Purchase should be in range 0,50€-199,00€
            if (priceAsDouble < 0.5 || priceAsDouble > 199.0) {
                isInAppPurchaseEnabled = false;
            } else {
                isInAppPurchaseEnabled = true;
            }
        }
        return isInAppPurchaseEnabled;
    }

    /**
     * Stops at the first unanswered question and returns false for an empty list. getQuestions()
     * must be non-null.
     */
    public boolean hasOpenQuestions() {
        boolean hasOpenAnswers = false;
        for (final Question question : this.getQuestions()) {
            // -1 marks a question the user has not answered yet
            if (question.getUserAnswerState() == -1) {
                hasOpenAnswers = true;
                break;
            }
        }
        return hasOpenAnswers;
    }

    /**
     * isDownloaded and getDownloadedMedia compare the result of this mapping with COMPLETED.
     */
    public DownloadState getDownloadState() {
        return DownloadState.valueFor(this.realmGet$downloadState());
    }

    public void setDownloadState(final int downloadState) {
        this.realmSet$downloadState(downloadState);
    }

    /**
     * A lecture is in trial if its own relation is TRIAL, or failing that, if its parent course or
     * one of that course's listed parents is in TRIAL. The relation object must be non-null, which
     * the constructors ensure.
     */
    public boolean isTrialMode() {
        boolean isTrialMode;

        // First verify if the user is trialing the lecture
        RelationState theRelation = this.getRelation().getRelation();
        isTrialMode = theRelation != null && theRelation.equals(RelationState.TRIAL);

        if (!isTrialMode) {
            isTrialMode = isOwnedByParentInState(this.getParent(), RelationState.TRIAL);
        }

        return isTrialMode;
    }

    /**
     * Keeps only the digits of the uid and parses them, so "l_42" gives 42 and a null uid gives 0.
     * A uid without digits, or with more digits than an int can hold, makes parseInt throw
     * NumberFormatException.
     */
    public int getUidLong() {
        final String uid = this.getUId() != null ? this.getUId().replaceAll("\\D+", "") : "0";
        return Integer.parseInt(uid);
    }

    /**
     * Looks two levels up: first the given course, then each course from its getParentsByIds, and
     * no deeper ancestors. A null parent gives false. The parent's relation object must be
     * non-null.
     */
    public boolean isOwnedByParentInState(final Course parent, final RelationState state) {
        // Verify if it has parent and if it is in the given state
        if (parent != null) {
            // Verify if parent have a relation and it is in the given state
            Relation relation = parent.getRelation();
            if (relation.getRelation() != null && relation.getRelation() == state) {
                return true;
            } else {
                // Verify if any of the parent's parents is in the given state
                for (final Course parentParent : parent.getParentsByIds()) {
                    relation = parentParent.getRelation();
                    if (relation.getRelation() != null && relation.getRelation().equals(state)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Delegates to updateNotNull and has the same preconditions.
     */
    public void update(final Realm realm, final Lecture lecture) {
        this.updateNotNull(realm, lecture);
    }

    /**
     * Simple index validation method
     */
    public boolean indexExists(final List list, final int index) {
        // Verify if it is in the constraints
        return index >= 0 && index < list.size();
    }

    /**
     * Updates the current lecture with the not null properties from the parameter lecture
     *
     * @param realm   the realm in which the lecture should be updated
     * @param lecture the lecture from which the updated information is retrieved
     */
    public void updateNotNull(final Realm realm, final Lecture lecture) {
        // Verify if the lecture is the same
        if (this != lecture) {
            // Update only if the model is not null
            if (lecture != null) {

                // Each step below calls copyToRealmOrUpdate, deleteFromRealm or a managed setter,
                // so this must run inside a write transaction on realm, with this lecture managed
                // by it. Passing the lecture itself is skipped above, because its child rows would
                // be deleted before being read back. Strings are copied only when non-null, so
                // fields that a partial response leaves out keep their stored values.
                if (lecture.getTitle() != null) {
                    this.setTitle(lecture.getTitle());
                }

                // An empty image string also keeps the stored image.
                if (lecture.getImage() != null && !lecture.getImage().isEmpty()) {
                    this.setImage(lecture.getImage());
                }

                if (lecture.getProductId() != null) {
                    this.setProductId(lecture.getProductId());
                }

                // Booleans have no null state, so these three are always overwritten. A response
                // that omits them therefore sets them to false.
                this.setShowBuy(lecture.isShowBuy());

                this.setFree(lecture.isFree());

                this.setSellableInCourseOnly(lecture.isSellableInCourseOnly());

                if (lecture.getPrice() != null) {
                    this.setPrice(lecture.getPrice());
                }

                if (lecture.getVtt() != null) {
                    this.setVtt(lecture.getVtt());
                }

                if (lecture.getParentIds() != null) {
                    this.setParentIds(lecture.getParentIds());
                }

                // Copies the state only when the incoming code maps to an enum value, and stores
                // it back as its string code.
                if (lecture.getPurchasableState() != null) {
                    this.savePurchasableState(lecture.getPurchasableState());
                }

                if (lecture.getNormalizedTitle() != null) {
                    this.realmSet$normalizedTitle(lecture.realmGet$normalizedTitle());
                }

                // Stores or updates the incoming progress by primary key and points this lecture
                // at the managed copy.
                if (lecture.getCourseLearnProgress() != null) {

                    if (this.getCourseLearnProgress() == null) {
                        this.setCourseLearnProgress(realm.copyToRealmOrUpdate(lecture.getCourseLearnProgress()));
                    } else {
                        this.setCourseLearnProgress(realm.copyToRealmOrUpdate(lecture.getCourseLearnProgress()));
                    }
                }

                // Deletes the old Times row before the new one is stored, so no orphaned row
                // remains.
                if (lecture.getTimes() != null) {
                    if (this.getTimes() != null)
                        this.getTimes().deleteFromRealm();

                    this.setTimes(realm.copyToRealmOrUpdate(lecture.getTimes()));
                }


                // Realm does not cascade deletes, so the old media rows are deleted before the
                // content row that lists them, and only then is the incoming content stored.
                if (lecture.getLectureContent() != null) {
                    if (this.getLectureContent() != null) {
                        if (this.getLectureContent().getLectureMedia() != null) {
                            this.getLectureContent().getLectureMedia().deleteAllFromRealm();
                        }
                        this.getLectureContent().deleteFromRealm();
                    }

                    this.setLectureContent(realm.copyToRealmOrUpdate(lecture.getLectureContent()));

                    // Each incoming media entry is stored or updated by primary key, and the
                    // managed copies replace the media list of the incoming content object lc.
                    LectureContent lc = lecture.getLectureContent();
                    if (lc.getLectureMedia() != null) {
                        RealmList<Media> list = new RealmList<>();
                        for (final Media media : lc.getLectureMedia()) {
                            list.add(realm.copyToRealmOrUpdate(media));
                        }
                        lc.setLectureMedia(list);
                    }
                }

                // Captions are replaced wholesale: the old rows are deleted, and managed copies of
                // the incoming ones form a new list.
                if (lecture.getCaptions() != null) {
                    RealmList<Caption> list = new RealmList<>();

                    if (this.getCaptions() != null)
                        this.getCaptions().deleteAllFromRealm();

                    for (final Caption caption : lecture.getCaptions()) {
                        list.add(realm.copyToRealmOrUpdate(caption));
                    }
                    this.setCaptions(list);
                }

                // Chapters follow the same delete-then-copy replacement as captions.
                if (lecture.getChapters() != null) {
                    RealmList<Chapter> list = new RealmList<>();

                    if (this.getChapters() != null)
                        this.getChapters().deleteAllFromRealm();

                    for (final Chapter chapter : lecture.getChapters()) {
                        list.add(realm.copyToRealmOrUpdate(chapter));
                    }
                    this.setChapters(list);
                }

                // Deletes the answers first, while the old questions can still be iterated; after
                // deleteAllFromRealm those question objects are invalid.
                if (lecture.getQuestions() != null) {
                    if (this.getQuestions() != null) {
                        for (final Question question : this.getQuestions()) {
                            // remove answers because relationship is not automatic with Realm
                            if (question.getAnswers() != null)
                                question.getAnswers().deleteAllFromRealm();
                        }

                        this.getQuestions().deleteAllFromRealm();
                    }
                    RealmList<Question> list = new RealmList<>();
                    for (final Question question : lecture.getQuestions()) {
                        list.add(realm.copyToRealmOrUpdate(question));
                    }
                    this.setQuestions(list);
                }

                // Add all new notes
                if (lecture.getNotes() != null && !lecture.getNotes().isEmpty()) {
                    // Unlike the lists above, notes are replaced only when the incoming list is
                    // non-empty, so an empty response keeps the local notes.
                    if (this.getNotes() != null && !this.getNotes().isEmpty())
                        this.getNotes().deleteAllFromRealm();

                    // Add all the new notes
                    RealmList<Note> list = new RealmList<>();

                    for (final Note note : lecture.getNotes()) {
                        // Incoming notes are flagged as synchronized before they are stored, so
                        // the stored copies carry that flag.
                        note.setSynchronized(true);
                        list.add(realm.copyToRealmOrUpdate(note));
                    }

                    this.setNotes(list);
                }

                // Add all new comments
                if (lecture.getComments() != null && !lecture.getComments().isEmpty()) {
                    // Comments follow the same rule as notes: they are replaced only by a
                    // non-empty list, and each is flagged synchronized before it is stored.
                    if (this.getComments() != null && !this.getComments().isEmpty())
                        this.getComments().deleteAllFromRealm();

                    // Add all the new comments
                    RealmList<Comment> list = new RealmList<>();

                    for (final Comment comment : lecture.getComments()) {
                        comment.setSynchronized(true);
                        list.add(realm.copyToRealmOrUpdate(comment));
                    }

                    this.setComments(list);
                }

                // The relation is replaced only when the incoming one carries a state, so a
                // response without one keeps the stored ownership that isOwned and isTrialMode
                // read.
                if (lecture.getRelation() != null && lecture.getRelation().getRelation() != null) {
                    Log.d("http", "Update relation for " + this.getTitle() + "->" + lecture.getRelation().getRelation());
                    this.setRelation(realm.copyToRealmOrUpdate(lecture.getRelation()));
                }

                // Details with a lecture count of 0 (a list item's) are treated as empty and do
                // not replace the stored details.
                if (lecture.getDetails() != null && lecture.getDetails().getLecturesCount() != 0) {
                    // Deletes the old details row before the new one is stored, so no orphaned row
                    // remains.
                    if (this.getDetails() != null) this.getDetails().deleteFromRealm();
                    this.setDetails(realm.copyToRealmOrUpdate(lecture.getDetails()));
                }

                // A duration of 0 is treated as missing and keeps the stored value.
                if (lecture.getDuration() != 0) {
                    this.setDuration(lecture.getDuration());
                }

                // Only false is copied, so an incoming true never clears a stored false. Because
                // the constructor default is true, an incoming lecture without "has_video" leaves
                // the stored value unchanged.
                if (!lecture.isHasVideo()) {
                    this.setHasVideo(lecture.isHasVideo());
                }

                // Intentionally not upadating assignments: Update not supported
                // Intentionally not upadating learningobjectives: Update not supported
                // Intentionally not upadating learnmaterials: Update not supported
            }
        }
    }

    /**
     * Uses the same lookup as isTrialMode, for OWNED: first the lecture's own relation, then its
     * parent course and that course's listed parents.
     */
    public boolean isOwned() {
        boolean isOwned;

        // First verify if the user owns the lecture
        RelationState theRelation = this.getRelation().getRelation();
        isOwned = theRelation != null && theRelation.equals(RelationState.OWNED);

        if (!isOwned) {
            isOwned = isOwnedByParentInState(this.getParent(), RelationState.OWNED);
        }

        return isOwned;
    }

    /**
     * Returns a neighbour lecture - could be the following or the previous lecture
     * @param shift offset relative to this lecture, e.g. -1 or 1 for the previous or the following lecture
     * @return a neighbour lecture or else null if the determination was not possible
     */
    public Lecture getLectureWithOffset(int shift) {
        Lecture newLecture = null;
        final Course parent;

        // Example: at index 2 in the parent's lectures, a shift of -1 gives index 1 and a shift of
        // 1 gives index 3. From index 0, a shift of -1 gives -1, which indexExists rejects, so
        // null is returned. If this lecture is not in the list, indexOf yields -1 and a shift of 1
        // picks index 0.
        if ((parent = this.getParent()) != null) {
            try (Realm realm = Realm.getDefaultInstance()) {
                RealmList<Lecture> lectureList = parent.getLectures();
                int indexNewLecture = lectureList.indexOf(this) + shift;
                if (this.indexExists(lectureList, indexNewLecture)) {
                    // copyFromRealm returns a detached copy, which stays usable after the instance
                    // opened here is closed. It requires the list element to be a managed object.
                    newLecture = realm.copyFromRealm(lectureList.get(indexNewLecture));
                }
            }
        }

        return newLecture;
    }


    /**
     * Only FREE_FOR_ALL and FREE_FOR_LOGGED_IN make a lecture accessible; any other or missing
     * state gives false. Ownership and trial relations are not considered here.
     */
    public boolean isAccessible() {
        boolean isAccessible = false;
        PurchasableState purchasableState = this.getPurchasableState();
        if (purchasableState != null) {
            if (purchasableState.equals(PurchasableState.FREE_FOR_ALL) ||
                    purchasableState.equals(PurchasableState.FREE_FOR_LOGGED_IN)) {
                isAccessible = true;
            }
        }

        return isAccessible;
    }

    /**
     * Deletes the stored reviews before storing the new ones and appending their managed copies.
     * Deleting afterwards would also remove the new copies from the same list. This needs a write
     * transaction and a managed topic review list.
     */
    public void updateTopicReviews(List<TopicReview> topicReviews) {

        RealmList<TopicReview> updatedTopicReviews = new RealmList<>();
        this.getTopicReviews().deleteAllFromRealm();
        updateTopicReviews(topicReviews, updatedTopicReviews);
        this.getTopicReviews().addAll(updatedTopicReviews);
    }

    /**
     * Resolves parentIds to stored courses in list order, skipping ids that have no stored course.
     * Returns an empty list when parentIds is null.
     */
    public List<Course> getParentsById() {
        // Get all the parent ids
        final List<String> parentIds = this.getParentIds();
        // Create an empty new list array
        final List<Course> parents = new ArrayList<>();
        // Verify if the parent ids are null
        if (parentIds != null) {
            try (Realm uiThreadRealm = Realm.getDefaultInstance()) {
                for (final String parentId : parentIds) {
                    // Retrieve the parent
                    Course parent = uiThreadRealm.where(Course.class).equalTo("uId", parentId).findFirst();
                    if (parent != null) {
                        parents.add(parent);
                    }
                }
            }
        }

        return parents;
    }

    public String getUId() {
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

    public boolean isFree() {
        return realmGet$isFree();
    }

    public void setFree(boolean free) {
        realmSet$isFree(free);
    }

    public String getPrice() {
        return realmGet$price();
    }

    public void setPrice(String price) {
        realmSet$price(price);
    }

    public RealmList<String> getParentIds() {
        return realmGet$parentIds();
    }

    public void setParentIds(RealmList<String> parentIds) {
        realmSet$parentIds(parentIds);
    }

    public String getVtt() {
        return realmGet$vtt();
    }

    public void setVtt(String vtt) {
        realmSet$vtt(vtt);
    }

    public String getLocalVtt() {
        return realmGet$localVtt();
    }

    public void setLocalVtt(String localVtt) {
        realmSet$localVtt(localVtt);
    }

    public RealmList<Caption> getCaptions() {
        return realmGet$captions();
    }

    public void setCaptions(RealmList<Caption> captions) {
        realmSet$captions(captions);
    }

    public String getImage() {
        return realmGet$image();
    }

    public void setImage(String image) {
        realmSet$image(image);
    }

    public boolean isShowBuy() {
        return realmGet$showBuy();
    }

    public void setShowBuy(boolean showBuy) {
        realmSet$showBuy(showBuy);
    }

    public int getFileSize() {
        return realmGet$fileSize();
    }

    public void setFileSize(int fileSize) {
        realmSet$fileSize(fileSize);
    }

    public int getDuration() {
        return realmGet$duration();
    }

    public void setDuration(int duration) {
        realmSet$duration(duration);
    }

    public Times getTimes() {
        return realmGet$times();
    }

    public void setTimes(Times times) {
        realmSet$times(times);
    }

    public LectureContent getLectureContent() {
        return realmGet$lectureContent();
    }

    public void setLectureContent(LectureContent lectureContent) {
        realmSet$lectureContent(lectureContent);
    }

    public CourseDetails getDetails() {
        return realmGet$details();
    }

    public void setDetails(CourseDetails details) {
        realmSet$details(details);
    }

    public RealmList<Chapter> getChapters() {
        return realmGet$chapters();
    }

    public void setChapters(RealmList<Chapter> chapters) {
        realmSet$chapters(chapters);
    }

    public boolean isBookmarked() {
        return realmGet$isBookmarked();
    }

    public void setBookmarked(boolean bookmarked) {
        realmSet$isBookmarked(bookmarked);
    }

    /**
     * Held only in memory and never persisted, so a lecture read back from Realm has no status
     * code.
     */
    public ResponseStatusCode getRequestStatusCode() {
        return requestStatusCode;
    }

    public void setRequestStatusCode(ResponseStatusCode responseStatusCode) {
        this.requestStatusCode = responseStatusCode;
    }

    /**
     * Null on unmanaged instances created by these constructors.
     */
    public RealmResults<Course> getParents() {
        return realmGet$parents();
    }

    public RealmList<LearnMaterial> getLearnMaterials() {
        return realmGet$learnMaterials();
    }

    public void setLearnMaterials(RealmList<LearnMaterial> learnMaterials) {
        realmSet$learnMaterials(learnMaterials);
    }

    public RealmList<LearningObjective> getLearningObjectives() {
        return realmGet$learningObjectives();
    }

    public void setLearningObjectives(RealmList<LearningObjective> learningObjectives) {
        realmSet$learningObjectives(learningObjectives);
    }

    public RealmList<Comment> getComments() {
        return realmGet$comments();
    }

    public void setComments(RealmList<Comment> comments) {
        realmSet$comments(comments);
    }

    public RealmList<Note> getNotes() {
        return realmGet$notes();
    }

    public void setNotes(RealmList<Note> notes) {
        realmSet$notes(notes);
    }

    public RealmList<Question> getQuestions() {
        return realmGet$questions();
    }

    public void setQuestions(RealmList<Question> questions) {
        realmSet$questions(questions);
    }

    public int getOrder() {
        return realmGet$order();
    }

    public void setOrder(int order) {
        realmSet$order(order);
    }

    public boolean isSellableInCourseOnly() {
        return realmGet$sellableInCourseOnly();
    }

    public void setSellableInCourseOnly(boolean sellableInCourseOnly) {
        realmSet$sellableInCourseOnly(sellableInCourseOnly);
    }

    public Progress getProgress() {
        return realmGet$progress();
    }

    public void setProgress(Progress progress) {
        this.realmSet$progress(progress);
    }

    public long getLastDownloadId() {
        return realmGet$lastDownloadId();
    }

    public void setLastDownloadId(long lastDownloadId) {
        realmSet$lastDownloadId(lastDownloadId);
    }

    public int getDownloadQueueId() {
        return realmGet$downloadQueueId();
    }

    public void setDownloadQueueId(int downloadQueueId) {
        realmSet$downloadQueueId(downloadQueueId);
    }

    public Relation getRelation() {
        return realmGet$relation();
    }

    public void setRelation(Relation relation) {
        realmSet$relation(relation);
    }

    public String getLocalFileName() {
        return realmGet$localFileName();
    }

    public void setLocalFileName(String localFileName) {
        realmSet$localFileName(localFileName);
    }

    public boolean isStartrable() {
        return realmGet$isStartrable();
    }

    public void setStartrable(boolean startrable) {
        realmSet$isStartrable(startrable);
    }

    public CourseLearnProgress getCourseLearnProgress() {
        return realmGet$courseLearnProgress();
    }

    public void setCourseLearnProgress(CourseLearnProgress courseLearnProgress) {
        realmSet$courseLearnProgress(courseLearnProgress);
    }

    public boolean isHasVideo() {
        return realmGet$hasVideo();
    }

    public void setHasVideo(boolean hasVideo) {
        realmSet$hasVideo(hasVideo);
    }

    public Assignment getAssignment() {
        return realmGet$assignment();
    }

    public void setAssignment(Assignment assignment) {
        realmSet$assignment(assignment);
    }

    public RealmList<TopicReview> getTopicReviews() {
        return realmGet$topicReviews();
    }

    public void setTopicReviews(RealmList<TopicReview> topicReviews) {
        realmSet$topicReviews(topicReviews);
    }

    /**
     * Null on unmanaged instances created by these constructors; getBookmark allows for that.
     */
    public RealmResults<Bookmark> getBookmarks() {
        return realmGet$bookmarks();
    }

    /**
     * These realmGet$ and realmSet$ pairs read and write the backing fields directly. The
     * persisted-property accessors above all go through them, so a RealmObjectProxy subclass, the
     * kind the constructors check for, can override them to work against the database.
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
    public RealmList realmGet$captions() {
        return captions;
    }

    @Override
    public RealmList realmGet$chapters() {
        return chapters;
    }

    @Override
    public RealmList realmGet$comments() {
        return comments;
    }

    @Override
    public CourseLearnProgress realmGet$courseLearnProgress() {
        return courseLearnProgress;
    }

    @Override
    public CourseDetails realmGet$details() {
        return details;
    }

    @Override
    public int realmGet$downloadQueueId() {
        return downloadQueueId;
    }

    /**
     * Returns the raw int code; getDownloadState converts it to the enum.
     */
    @Override
    public int realmGet$downloadState() {
        return downloadState;
    }

    @Override
    public int realmGet$duration() {
        return duration;
    }

    @Override
    public int realmGet$fileSize() {
        return fileSize;
    }

    @Override
    public boolean realmGet$hasVideo() {
        return hasVideo;
    }

    @Override
    public String realmGet$image() {
        return image;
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
    public boolean realmGet$isStartrable() {
        return isStartrable;
    }

    @Override
    public long realmGet$lastDownloadId() {
        return lastDownloadId;
    }

    @Override
    public RealmList realmGet$learnMaterials() {
        return learnMaterials;
    }

    @Override
    public RealmList realmGet$learningObjectives() {
        return learningObjectives;
    }

    @Override
    public LectureContent realmGet$lectureContent() {
        return lectureContent;
    }

    @Override
    public String realmGet$localFileName() {
        return localFileName;
    }

    @Override
    public String realmGet$localVtt() {
        return localVtt;
    }

    @Override
    public String realmGet$normalizedTitle() {
        return normalizedTitle;
    }

    @Override
    public RealmList realmGet$notes() {
        return notes;
    }

    @Override
    public int realmGet$order() {
        return order;
    }

    @Override
    public RealmList realmGet$parentIds() {
        return parentIds;
    }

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

    /**
     * Returns the raw string code; getPurchasableState converts it to the enum.
     */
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
    public boolean realmGet$sellableInCourseOnly() {
        return sellableInCourseOnly;
    }

    @Override
    public boolean realmGet$showBuy() {
        return showBuy;
    }

    @Override
    public Times realmGet$times() {
        return times;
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

    @Override
    public String realmGet$vtt() {
        return vtt;
    }

    @Override
    public void realmSet$assignment(Assignment assignment) {
        this.assignment = assignment;
    }

    /**
     * The constructors call this with null to clear the linking bookmark results on new instances.
     */
    public void realmSet$bookmarks(RealmResults bookmarks) {
        this.bookmarks = bookmarks;
    }

    @Override
    public void realmSet$captions(RealmList captions) {
        this.captions = captions;
    }

    @Override
    public void realmSet$chapters(RealmList chapters) {
        this.chapters = chapters;
    }

    @Override
    public void realmSet$comments(RealmList comments) {
        this.comments = comments;
    }

    @Override
    public void realmSet$courseLearnProgress(CourseLearnProgress courseLearnProgress) {
        this.courseLearnProgress = courseLearnProgress;
    }

    @Override
    public void realmSet$details(CourseDetails details) {
        this.details = details;
    }

    @Override
    public void realmSet$downloadQueueId(int downloadQueueId) {
        this.downloadQueueId = downloadQueueId;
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
    public void realmSet$fileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    @Override
    public void realmSet$hasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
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
    public void realmSet$isStartrable(boolean isStartrable) {
        this.isStartrable = isStartrable;
    }

    @Override
    public void realmSet$lastDownloadId(long lastDownloadId) {
        this.lastDownloadId = lastDownloadId;
    }

    @Override
    public void realmSet$learnMaterials(RealmList learnMaterials) {
        this.learnMaterials = learnMaterials;
    }

    @Override
    public void realmSet$learningObjectives(RealmList learningObjectives) {
        this.learningObjectives = learningObjectives;
    }

    @Override
    public void realmSet$lectureContent(LectureContent lectureContent) {
        this.lectureContent = lectureContent;
    }

    @Override
    public void realmSet$localFileName(String localFileName) {
        this.localFileName = localFileName;
    }

    @Override
    public void realmSet$localVtt(String localVtt) {
        this.localVtt = localVtt;
    }

    @Override
    public void realmSet$normalizedTitle(String normalizedTitle) {
        this.normalizedTitle = normalizedTitle;
    }

    @Override
    public void realmSet$notes(RealmList notes) {
        this.notes = notes;
    }

    @Override
    public void realmSet$order(int order) {
        this.order = order;
    }

    @Override
    public void realmSet$parentIds(RealmList parentIds) {
        this.parentIds = parentIds;
    }

    /**
     * The constructors call this with null to clear the linking parent results on new instances.
     */
    public void realmSet$parents(RealmResults parents) {
        this.parents = parents;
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
    public void realmSet$sellableInCourseOnly(boolean sellableInCourseOnly) {
        this.sellableInCourseOnly = sellableInCourseOnly;
    }

    @Override
    public void realmSet$showBuy(boolean showBuy) {
        this.showBuy = showBuy;
    }

    @Override
    public void realmSet$times(Times times) {
        this.times = times;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$topicReviews(RealmList topicReviews) {
        this.topicReviews = topicReviews;
    }

    /**
     * Writes the primary key. Realm does not allow changing it once the object is managed, so set
     * it before copying the lecture into Realm.
     */
    @Override
    public void realmSet$uId(String uId) {
        this.uId = uId;
    }

    @Override
    public void realmSet$vtt(String vtt) {
        this.vtt = vtt;
    }

}
