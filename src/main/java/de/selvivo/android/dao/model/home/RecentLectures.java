package de.selvivo.android.dao.model.home;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the recent lectures answer: the lecture the user watched last and where.
 */
public class RecentLectures {

    @SerializedName("lastPosition")
    private LastPosition lastPosition;

    public LastPosition getLastPosition() {
        return lastPosition;
    }

    /**
     * The last watched lecture; productId stays null when the lecture belongs to no product.
     */
    public static class LastPosition {
        @SerializedName("id")
        private String id;

        @SerializedName("productId")
        private Integer productId;

        @SerializedName("title")
        private String title;

        @SerializedName("normalizedTitle")
        private String normalizedTitle;

        /**
         * Seconds into the lecture.
         */
        @SerializedName("seconds")
        private Double seconds;

        public String getId() {
            return id;
        }

        public Integer getProductId() {
            return productId;
        }

        public String getTitle() {
            return title;
        }

        public String getNormalizedTitle() {
            return normalizedTitle;
        }

        public Double getSeconds() {
            return seconds;
        }
    }
}
