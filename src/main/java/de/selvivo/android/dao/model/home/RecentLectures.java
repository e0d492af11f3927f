/*
 * A Gson model whose single lastPosition object maps to the nested LastPosition class. The fields
 * are only read through getters.
 */
package de.selvivo.android.dao.model.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The lecture the user watched last and where in it they stopped.
 */
public class RecentLectures implements Serializable {
    @Expose
    @SerializedName("lastPosition")
    private LastPosition lastPosition;

    public LastPosition getLastPosition() {
        return lastPosition;
    }

    /**
     * Static, so Gson can create it without an outer instance. It is Serializable itself, which
     * serializing the outer object requires.
     */
    public static class LastPosition implements Serializable {
        @Expose
        @SerializedName("id")
        private int id;
        @Expose
        @SerializedName("productId")
        private String productId;
        /**
         * Filled from normalizedTitle, normalized_title or nt, whichever is present. If several
         * keys appear, Gson keeps the value read last.
         */
        @Expose
        @SerializedName(value = "normalizedTitle", alternate = {"normalized_title", "nt"})
        private String normalizedTitle;
        @Expose
        @SerializedName("title")
        private String title;
        /**
         * Position in the lecture, in seconds.
         */
        @Expose
        @SerializedName("seconds")
        private Integer seconds;

        public int getId() {
            return id;
        }

        public String getProductId() {
            return productId;
        }

        public String getNormalizedTitle() {
            return normalizedTitle;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Null when the key is missing, unlike id, which defaults to 0. Unboxing a null value
         * throws a NullPointerException.
         */
        public Integer getSeconds() {
            return seconds;
        }
    }
}
