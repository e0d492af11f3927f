/*
 * Carries one course entry of a home curriculum as parsed by Gson and converts it into the app's
 * Course model. Every field is a boxed type, so absent JSON keys stay null. getFormattedSubline
 * builds a short duration and video label, and getCourse copies the title, nt, duration and
 * counters into a Course and its CourseDetails.
 */
package de.selvivo.android.dao.model.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import de.selvivo.android.model.Course;
import de.selvivo.android.model.CourseDetails;

public class CurriculumContentItem {

    @Expose
    @SerializedName("id")
    public Integer id;

    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("url")
    public String url;

    @Expose
    @SerializedName("logo")
    public String logo;

    @Expose
    @SerializedName("duration")
    public Integer duration;

    @Expose
    @SerializedName("questionsCount")
    public Integer questionsCount;

    @Expose
    @SerializedName("freeQuestionsCount")
    public Integer freeQuestionsCount;

    @Expose
    @SerializedName("videosCount")
    public Integer videosCount;

    @Expose
    @SerializedName("freeVideosCount")
    public Integer freeVideosCount;

    @Expose
    @SerializedName("articlesCount")
    public Integer articlesCount;

    /**
     * Used by getCourse as the course's normalized title.
     */
    @Expose
    @SerializedName("nt")
    public String nt;

    /**
     * Treats duration as seconds: integer division gives whole minutes, then hours and the minutes
     * left over. For example, 4500 seconds and 12 videos give minutes 75 and "1:15h / 12 videos".
     * Requires duration to be non-null, since it is unboxed here.
     */
    public String getFormattedSubline(){
        int minutes = duration/60;
        return minutes/60 + ":" + minutes%60 + "h / "+ videosCount + " videos";
    }

    /**
     * Only the id, title, nt, duration and counters are copied; bookmark, basic and progress stay
     * as a new Course leaves them.
     */
    public Course getCourse() {
        Course course = new Course();
        course.setNormalizedTitle(getNt());
        course.setUId(String.valueOf(getId()));
        course.setTitle(getTitle());
        // Duration is only set when present and non-zero.
        if (getDuration() != null && getDuration() != 0) {
            course.setDuration(getDuration());
        }
        CourseDetails courseDetails = new CourseDetails();
        // A null duration is passed on as 0 for the lectures duration.
        courseDetails.setLecturesDuration(getDuration() != null ? getDuration() : 0);
        courseDetails.setLecturesCount(videosCount);
        courseDetails.setArticlesCount(articlesCount);
        courseDetails.setQuestionsCount(questionsCount);
        courseDetails.setFreeLecturesCount(freeVideosCount);
        courseDetails.setFreeArticlesCount(articlesCount);
        courseDetails.setFreeQuestionsCount(freeQuestionsCount);
        course.setCourseDetails(courseDetails);
        return course;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public Integer getVideosCount() {
        return videosCount;
    }

    public void setVideosCount(Integer videosCount) {
        this.videosCount = videosCount;
    }

    public String getNt() {
        return nt;
    }

    public void setNt(String nt) {
        this.nt = nt;
    }

    public Integer getFreeVideosCount() {
        return freeVideosCount;
    }

    public void setFreeVideosCount(Integer freeVideosCount) {
        this.freeVideosCount = freeVideosCount;
    }

    public Integer getQuestionsCount() {
        return questionsCount;
    }

    public void setQuestionsCount(Integer questionsCount) {
        this.questionsCount = questionsCount;
    }

    public Integer getFreeQuestionsCount() {
        return freeQuestionsCount;
    }

    public void setFreeQuestionsCount(Integer freeQuestionsCount) {
        this.freeQuestionsCount = freeQuestionsCount;
    }

    public Integer getArticlesCount() {
        return articlesCount;
    }

    public void setArticlesCount(Integer articlesCount) {
        this.articlesCount = articlesCount;
    }
}
