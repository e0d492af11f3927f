package de.selvivo.android.dao.model.qbank;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A question bank (or a test of one): its id and title, or the slug of an exam to create an
 * attempt for.
 */
public class QbankItem implements Serializable {
    /**
     * Plain int, so an absent "id" reads as 0; setId can change it after parsing.
     */
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("title")
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
