package de.selvivo.android.dao.model.bookmatcher;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of the search by phrases: the weighted keywords to look lectures up with.
 */
public class PhrasesPostModel {
    /**
     * Set only by the constructor; Gson writes it under the JSON key "phrases".
     */
    @Expose
    @SerializedName("phrases")
    private final List<Phrase> phrases;

    /**
     * Keeps the list passed in, not a copy, so later changes to it show in the body.
     */
    public PhrasesPostModel(List<Phrase> phrases) {
        this.phrases = phrases;
    }
}
