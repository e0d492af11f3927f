/*
 * Holds one course or lecture entry, either parsed by Gson from JSON or built from a search hit by
 * the SearchEntry constructor, and converts it into the app's Course or Lecture model. getCourse
 * prefers the nested count and freeCount objects and falls back to the flat videosCount,
 * reviewsCount and questionsCount fields when count is null. getLecture reads only the flat fields
 * plus the search state. The search constructor always fills count, freeCount and progress with
 * zeroed objects, so a Course built from such an item takes its counts from count. getItemId and
 * getIdCast derive string keys from id, or from uId when id is null.
 */
package de.selvivo.android.dao.model.courses;

import android.content.res.Resources;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.Count;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.CourseDetails;
import de.selvivo.android.model.FreeCount;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Progress;
import de.selvivo.android.model.PurchasableState;
import de.selvivo.android.model.Questions;
import de.selvivo.android.model.Reviews;
import de.selvivo.android.model.Video;
import de.selvivo.android.module.search.entities.SearchEntry;
import de.selvivo.android.utils.SecondsUtils;

import java.io.Serializable;
import java.util.Locale;

public class Item implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;

    @Expose
    private String uId;

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * Any of the three JSON keys fills this field, so payloads using different spellings all land
     * in the same place.
     */
    @SerializedName( value = "normalized_title" ,alternate = { "normalizedTitle", "nt" }  )
    @Expose
    private String normalizedTitle;


    @SerializedName("duration")
    @Expose
    private int duration;

    @SerializedName("count")
    @Expose
    private de.selvivo.android.model.Count count;

    @SerializedName("free_count")
    @Expose
    private FreeCount freeCount;

    @SerializedName(value = "is_basic", alternate = { "isBasic" }  )
    @Expose
    private boolean isBasic;

    @SerializedName("is_bookmarked")
    @Expose
    private boolean isBookmarked;

    @SerializedName("progress")
    @Expose
    private Progress progress;

    @SerializedName("lists")
    @Expose
    private int[] lists;

    /**
     * These flat counters feed getCourse only when count is null, while getLecture always reads
     * reviewsCount and questionsCount from here.
     */
    @SerializedName("videosCount")
    @Expose
    private int videosCount;

    @SerializedName("questionsCount")
    @Expose
    private int questionsCount;

    @SerializedName("reviewsCount")
    @Expose
    private int reviewsCount;

    @SerializedName("logo")
    @Expose
    public String logo;

    @SerializedName("type")
    private String type;

    @SerializedName("image")
    private String image;

    private int bookmarkParentId;

    /**
     * Carries no Gson annotation and is meant to be set through setLecture.
     */
    private boolean isLecture;

    public boolean isLecture() {
        return isLecture;
    }

    public void setLecture(boolean lecture) {
        isLecture = lecture;
    }

    //from search result
    @SerializedName("state")
    private String state;

    public String getState() {
        return state;
    }


    public void setState(String state) {
        this.state = state;
    }

    public int[] getLists() {
        return lists;
    }


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUId() {
        return uId;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNormalizedTitle() {
        return normalizedTitle;
    }

    public void setNormalizedTitle(String normalizedTitle) {
        this.normalizedTitle = normalizedTitle;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Takes a boxed Integer but stores an int, so a null argument throws NullPointerException on
     * unboxing; the same holds for setIsBookmarked and setIsBasic.
     */
    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public de.selvivo.android.model.Count getCount() {
        return count;
    }

    public void setCount(de.selvivo.android.model.Count count) {
        this.count = count;
    }

    public FreeCount getFreeCount() {
        return freeCount;
    }

    public void setFreeCount(FreeCount freeCount) {
        this.freeCount = freeCount;
    }

    public boolean isBookmarked() {
        return isBookmarked;
    }

    public void setIsBookmarked(Boolean bookmarked) {
        isBookmarked = bookmarked;
    }

    public boolean getIsBasic() {
        return isBasic;
    }

    public void setIsBasic(Boolean isBasic) {
        this.isBasic = isBasic;
    }

    public Progress getProgress() {
        return progress;
    }

    public String getImage() {
        return image;
    }

    public void setProgress(Progress progress) {
        this.progress = progress;
    }

    public int getVideosCount() {
        return videosCount;
    }

    /**
     * The plural resource receives videosCount both as the quantity that picks the form and as its
     * format argument. The template then joins the converted duration, the literal "h /", a space
     * and that text. If the converter gave "01:15" and the plural gave "12 videos", the result
     * would be "01:15h / 12 videos".
     */
    public String getFormattedSubline() {
        Resources resources = SelvivoApplication.getInstance().getResources();
        String units = String.format(resources
                .getQuantityString(R.plurals.number_of_videos, videosCount, videosCount));
        return String.format(Locale.US, "%s%s %s", SecondsUtils.convertSecondsToHhMm(duration),
                "h /", units);
    }

    public Course getCourse() {
        Course course = new Course();
        course.setNormalizedTitle(getNormalizedTitle());
        // The course key is the numeric id as text, not uId.
        course.setUId(String.valueOf(getId()));
        course.setTitle(getTitle());
        // A zero duration is not copied, so the Course keeps its own default, while
        // lecturesDuration below always receives the value, zero included.
        if (getDuration() != 0) {
            course.setDuration(getDuration());
        }
        de.selvivo.android.model.CourseDetails courseDetails = new de.selvivo.android.model.CourseDetails();
        courseDetails.setLecturesDuration(getDuration());
        // Each count is taken from the nested count when present, otherwise from the matching flat
        // field. For example, a null count with videosCount 7 gives 7 lectures.
        courseDetails.setLecturesCount(getCount() != null ? getCount().getVideos() : videosCount);
        courseDetails.setArticlesCount(getCount() != null ? getCount().getTopicReviews() : reviewsCount);
        courseDetails.setQuestionsCount(getCount() != null ? getCount().getQuestions() : questionsCount);
        // Without a freeCount object, all three free counts become 0.
        courseDetails.setFreeLecturesCount(getFreeCount() != null ? getFreeCount().getVideos() : 0);
        courseDetails.setFreeArticlesCount(getFreeCount() != null ? getFreeCount().getTopicReviews() : 0);
        courseDetails.setFreeQuestionsCount(getFreeCount() != null ? getFreeCount().getQuestions() : 0);
        course.setCourseDetails(courseDetails);
        course.setBasic(getIsBasic());
        // When progress is null, the Course keeps whatever progress it was created with.
        if(getProgress() != null){
            course.setProgress(getProgress());
        }
        course.setBookmarked(isBookmarked());
        return course;
    }

    /**
     * Builds a Lecture from the flat fields only: count, freeCount, isBasic and progress are not
     * used here.
     */
    public Lecture getLecture() {
        Lecture lecture = new Lecture();
        lecture.setNormalizedTitle(getNormalizedTitle());
        lecture.setUId(Lecture.getLuid(getId()));
        lecture.setTitle(getTitle());
        CourseDetails courseDetails = new CourseDetails();
        courseDetails.setLecturesDuration(getDuration());
        courseDetails.setArticlesCount(reviewsCount);
        courseDetails.setQuestionsCount(questionsCount);
        lecture.setDetails(courseDetails);
        // The search state "p" marks the lecture purchasable and any other non-null value marks it
        // free for all. A null state saves no purchasable state at all.
        if(state != null){
            switch (state){
                case "p":
                    lecture.savePurchasableState(PurchasableState.PURCHASABLE);
                    break;
                default:
                    lecture.savePurchasableState(PurchasableState.FREE_FOR_ALL);
                    break;
            }
        }
        lecture.setBookmarked(isBookmarked());
        return lecture;
    }

    /**
     * Builds an item from a search hit, filling only what the hit provides and setting every other
     * counter and progress value to zero. This makes getCourse on the result read its counts from
     * the nested objects.
     */
    public Item(SearchEntry newSearchEntry) {
        SearchEntry.Source source = newSearchEntry.getSource();
        setTitle(source.getTitle());
        setNormalizedTitle(source.getNormalizedTitle());
        setId(Integer.valueOf(newSearchEntry.getId()));
        // The hit's duration is used when non-zero, otherwise its lectures duration. For example,
        // duration 0 with lectures duration 3600 stores 3600.
        setDuration(source.getDuration() != 0 ? source.getDuration() : Integer.valueOf(source.getLecturesDuration()));
        de.selvivo.android.model.Count count = new de.selvivo.android.model.Count();
        count.setQuestions(0);
        count.setTopicReviews(0);
        // Only the video count comes from the hit, and it defaults to 0 when the lectures count is
        // null; questions and topic reviews stay 0.
        count.setVideos(source.getLecturesCount() != null ? Integer.valueOf(source.getLecturesCount()) : 0);
        setCount(count);
        setState(newSearchEntry.getSource().getState());
        FreeCount freeCount = new FreeCount();
        freeCount.setQuestions(0);
        freeCount.setTopicReviews(0);
        freeCount.setVideos(0);
        setFreeCount(freeCount);
        // Progress is filled with zero question, video and review values instead of being left
        // null.
        Progress progress = new Progress();
        Questions questions = new Questions();
        questions.setAll(0);
        questions.setWrong(0);
        questions.setCorrect(0);
        progress.setQuestions(questions);
        Video video = new Video();
        video.setPercent(0);
        progress.setVideo(video);
        Reviews reviews = new Reviews();
        reviews.setAll(0);
        reviews.setPercent(0);
        progress.setReviews(reviews);
        setProgress(progress);
        setIsBasic(source.isBasic());
    }

    /**
     * With an id, "lecture" yields "l_" plus the id and any other type yields "c_", so id 42 gives
     * "l_42" or "c_42". Without an id, uId is returned unchanged.
     */
    public String getItemId(String type){
        String id;
        if(getId() != null){
            switch (type){
                case "lecture":
                    id = "l_" + getId();
                    break;
                default:
                    id = "c_" + getId();
                    break;
            }
        }
        else {
            id = getUId();
        }
        return id;
    }

    /**
     * Without an id, every run of non-digits is removed from uId, so "l_42" gives "42".
     */
    public String getIdCast(){
        if (getId() != null){
            return String.valueOf(getId());
        } else {
            return getUId().replaceAll("\\D+","");
        }
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
