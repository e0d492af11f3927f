package de.selvivo.android.module.search.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One hit of a search answer: the id and type of the content found, and its indexed fields in
 * source. Documents, topic reviews, lectures and courses share this shape; each reads only the
 * source fields it has.
 */
public class SearchEntry implements Serializable {

    /**
     * Gson accepts the underscored key or the plain alternate; when both are present, the last one
     * read wins. Entry and Source are both Serializable, so any new field needs a serializable
     * type.
     */
    @SerializedName(value = "_id", alternate = {"id"})
    private String id;

    @SerializedName(value = "_type", alternate = {"type"})
    private String type;

    /**
     * Stays null when the answer has no source, so callers must check getSource before reading
     * fields.
     */
    @SerializedName(value = "_source", alternate = {"source"})
    private Source source;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public Source getSource() {
        return source;
    }

    /**
     * The indexed fields of the content found.
     */
    public static class Source implements Serializable {

        @SerializedName("title")
        private String title;

        @SerializedName(value = "normalized_title", alternate = {"normalizedTitle", "nt"})
        private String normalizedTitle;

        @SerializedName("description")
        private String description;

        @SerializedName(value = "image_url", alternate = {"imageUrl", "image"})
        private String imageUrl;

        /**
         * An absent duration reads as 0, the same as a real zero.
         */
        @SerializedName("duration")
        private int duration;

        /** Total length of a course's lectures in seconds, sent as text. */
        @SerializedName(value = "lectures_duration", alternate = {"lecturesDuration"})
        private String lecturesDuration;

        /** Number of a course's lectures, sent as text. */
        @SerializedName(value = "lectures_count", alternate = {"lecturesCount"})
        private String lecturesCount;

        /** Access state of a lecture: "p" for purchasable, anything else is free. */
        @SerializedName("state")
        private String state;

        /**
         * An absent flag reads as false.
         */
        @SerializedName(value = "is_basic", alternate = {"isBasic", "basic"})
        private boolean basic;

        /** Address of a document or a topic review page. */
        @SerializedName("url")
        private String url;

        /** File name of a document. */
        @SerializedName("name")
        private String name;

        /**
         * An absent size reads as 0.0; the number means nothing without sizeMetric, its unit.
         */
        @SerializedName("size")
        private double size;

        @SerializedName(value = "size_metric", alternate = {"sizeMetric"})
        private String sizeMetric;

        public String getTitle() {
            return title;
        }

        public String getNormalizedTitle() {
            return normalizedTitle;
        }

        public String getDescription() {
            return description;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getDuration() {
            return duration;
        }

        public String getLecturesDuration() {
            return lecturesDuration;
        }

        public String getLecturesCount() {
            return lecturesCount;
        }

        public String getState() {
            return state;
        }

        public boolean isBasic() {
            return basic;
        }

        public String getUrl() {
            return url;
        }

        public String getName() {
            return name;
        }

        public double getSize() {
            return size;
        }

        public String getSizeMetric() {
            return sizeMetric;
        }
    }
}
