package de.selvivo.android.dao.model.qbank;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The question banks (curricula) the user can pick from.
 */
public class QbankCurriculumList implements Serializable {
    @Expose
    @SerializedName("items")
    private List<QbankItem> items;

    /**
     * Null if the reply has no "items" key; nothing turns that into an empty list.
     */
    public List<QbankItem> getItems() {
        return items;
    }
}
