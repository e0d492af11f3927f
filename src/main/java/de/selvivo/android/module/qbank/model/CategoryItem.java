/*
 * Maps a category entry from JSON with Gson: its id, its type, a Content block of descriptive
 * fields and a ProgressDetails block of counts. Content nests Details, which holds catalogue
 * counts and a list of Link pairs. The three formatting methods read only the progress block. Each
 * one fills a two-number string resource, and it uses Locale.US so the digits do not depend on the
 * device locale. When progress is null, each method falls back to zeros rather than throwing.
 */
package de.selvivo.android.module.qbank.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import de.selvivo.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@SuppressWarnings({"unused", "WeakerAccess", "SameParameterValue"})
public class CategoryItem {
    // Gson fills this from the JSON key "id"; the Java name differs from the key.
    @SerializedName("id")
    private int uid;
    @SerializedName("content")
    private Content content;
    @SerializedName("progress")
    private ProgressDetails progress;
    // Plain int with no mapping to named values here, so it is 0 when the key is absent.
    @SerializedName("type")
    private int type;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public ProgressDetails getProgress() {
        return progress;
    }

    public void setProgress(ProgressDetails progress) {
        this.progress = progress;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    // Picks the resource and the numerator together from the same isCorrectOnly flag, so the label
    // always matches the number shown. Example: with correct-only set, 7 correct answers and 20
    // questions, count_questions_answered_correctly is filled with 7 and 20. Without the flag,
    // answersCount is used with count_questions_answered. If progress is null,
    // count_questions_answered is filled with 0 and 0. Only progress is null-checked; the finish
    // definition must be non-null, and ProgressDetails initialises it for that reason.
    public String getQuestionsAnsweredFormatted(Context context) {
        int res = progress != null && progress.getFinishDefinition().isCorrectOnly()
            ? R.string.count_questions_answered_correctly
            : R.string.count_questions_answered;

        // The flag is read a second time here, and this check must stay in line with the resource
        // choice above.
        return progress != null
            ? String.format(Locale.US, context.getString(res),
                (
                    (progress.getFinishDefinition().isCorrectOnly()
                        ? progress.getCorrectAnswersCount()
                        : progress.getAnswersCount())),
                    progress.getQuestionsCount())
            : String.format(Locale.US, context.getString(R.string.count_questions_answered), 0, 0);
    }

    // Fills count_topics_learned with finishedCount over lecturesCount from progress, not from
    // Details, or 0 and 0 without progress.
    public String getArticlesLearnedFormatted(Context context) {
        return String.format(Locale.US,
            context.getString(R.string.count_topics_learned),
            progress != null ? progress.getFinishedCount() : 0,
            progress != null ? progress.getLecturesCount() : 0);
    }

    // Fills count_videos_watched with watchedCount over videosCount, or 0 and 0 when progress is
    // null.
    public String getVideosWatchedFormatted(Context context) {
        return String.format(Locale.US,
            context.getString(R.string.count_videos_watched),
            progress != null ? progress.getWatchedCount() : 0,
            progress != null ? progress.getVideosCount() : 0);
    }

    // Descriptive data for the category, nested under the JSON key "content".
    public class Content {
        /**
         * Either the "name" key or the "title" key fills this field, so both payload shapes map to
         * one getter.
         */
        @SerializedName(value = "name", alternate = "title")
        private String name;
        @SerializedName("id")
        private int uid;
        @SerializedName("mode")
        private String mode;
        @SerializedName("systems")
        private String systems;
        @SerializedName("subjects")
        private String subjects;
        @SerializedName("slug")
        private String slug;
        @SerializedName("timeLimit")
        private int timeLimit;
        /**
         * The getter is isPaid() and the setter is setPaid(), so the bean names differ from the
         * field.
         */
        @SerializedName("isPaid")
        private boolean isPaid;
        @SerializedName("canResume")
        private boolean canResume;
        /**
         * 0 when the payload omits the key, because the field is an int.
         */
        @SerializedName("lastAttemptId")
        private int lastAttemptId;
        @SerializedName("bookReferences")
        private List<String> bookReferences;
        @SerializedName("details")
        private Details details;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSlug() {
            return slug;
        }

        public void setSlug(String slug) {
            this.slug = slug;
        }

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public int getTimeLimit() {
            return timeLimit;
        }

        public void setTimeLimit(int timeLimit) {
            this.timeLimit = timeLimit;
        }

        public boolean isPaid() {
            return isPaid;
        }

        public void setPaid(boolean paid) {
            isPaid = paid;
        }

        public String getSubjects() {
            return subjects;
        }

        public void setSubjects(String subjects) {
            this.subjects = subjects;
        }

        public String getSystems() {
            return systems;
        }

        public void setSystems(String systems) {
            this.systems = systems;
        }

        public boolean isCanResume() {
            return canResume;
        }

        public void setCanResume(boolean canResume) {
            this.canResume = canResume;
        }

        public int getLastAttemptId() {
            return lastAttemptId;
        }

        public void setLastAttemptId(int lastAttemptId) {
            this.lastAttemptId = lastAttemptId;
        }

        public List<String> getBookReferences() {
            return bookReferences;
        }

        public void setBookReferences(List<String> bookReferences) {
            this.bookReferences = bookReferences;
        }

        public Details getDetails() {
            return details;
        }

        public void setDetails(Details details) {
            this.details = details;
        }
    }

    // Catalogue totals and extra text for the category, read from snake_case keys under "details".
    public class Details {
        @SerializedName("lectures_duration")
        private int lecturesDuration;
        @SerializedName("lectures_count")
        private int lecturesCount;
        @SerializedName("free_lectures_count")
        private int freeLecturesCount;
        @SerializedName("questions_count")
        private int questionsCount;
        @SerializedName("free_questions_count")
        private int freeQuestionsCount;
        @SerializedName("articles_count")
        private int articlesCount;
        /**
         * May be null when the payload omits it; nothing here substitutes a default.
         */
        @SerializedName("instructional_text")
        private String instructionalText;
        @SerializedName("links")
        private ArrayList<Link> links;

        public int getLecturesDuration() {
            return lecturesDuration;
        }

        public void setLecturesDuration(int lecturesDuration) {
            this.lecturesDuration = lecturesDuration;
        }

        public int getLecturesCount() {
            return lecturesCount;
        }

        public void setLecturesCount(int lecturesCount) {
            this.lecturesCount = lecturesCount;
        }

        public int getFreeLecturesCount() {
            return freeLecturesCount;
        }

        public void setFreeLecturesCount(int freeLecturesCount) {
            this.freeLecturesCount = freeLecturesCount;
        }

        public int getQuestionsCount() {
            return questionsCount;
        }

        public void setQuestionsCount(int questionsCount) {
            this.questionsCount = questionsCount;
        }

        public int getFreeQuestionsCount() {
            return freeQuestionsCount;
        }

        public void setFreeQuestionsCount(int freeQuestionsCount) {
            this.freeQuestionsCount = freeQuestionsCount;
        }

        public int getArticlesCount() {
            return articlesCount;
        }

        public void setArticlesCount(int articlesCount) {
            this.articlesCount = articlesCount;
        }

        public String getInstructionalText() {
            return instructionalText;
        }

        public void setInstructionalText(String instructionalText) {
            this.instructionalText = instructionalText;
        }

        public ArrayList<Link> getLinks() {
            return links;
        }

        public void setLinks(ArrayList<Link> links) {
            this.links = links;
        }
    }

    // One link entry, with a target url and the text to show for it.
    public class Link {
        @SerializedName("url")
        private String url;
        @SerializedName("text")
        private String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
