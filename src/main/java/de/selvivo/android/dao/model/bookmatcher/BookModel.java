package de.selvivo.android.dao.model.bookmatcher;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONArray;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A book whose pages can be matched to lectures; kept as the user's default book in the
 * preferences (as JSON) and passed to the book page screen as an Intent extra.
 */
public class BookModel implements Serializable {
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("title")
    private String title;

    /**
     * One book per element of the array the book list endpoint answers with, in its order.
     */
    public static List<BookModel> getBookList(JSONArray response) {
        Gson gson = new Gson();
        List<BookModel> books = new ArrayList<>();
        for (int i = 0; i < response.length(); i++) {
            books.add(gson.fromJson(response.optJSONObject(i).toString(), BookModel.class));
        }
        return books;
    }
}
