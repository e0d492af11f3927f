package de.selvivo.android.module.search.entities;

import com.google.gson.annotations.SerializedName;

import de.selvivo.android.dao.model.courses.Item;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.Lecture;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The "hits" part of a search answer: how many entries match in all, and the page of entries
 * returned. The type is the content type that was asked for ("course", "lecture", "review",
 * "dlm"); the searching service sets it, and without it the type of the first entry is taken.
 */
public class SearchResult implements Serializable {

    @SerializedName("total")
    private int total;

    @SerializedName("hits")
    private List<SearchEntry> searchEntryList;

    /**
     * Not annotated, so Gson still fills it from a "type" key of the hits object when there is
     * one.
     */
    private String type;

    /**
     * Used by Gson; the entry list stays null when the answer has no "hits" array.
     */
    public SearchResult() {
    }

    /**
     * Starts with an empty, non-null list and a total of 0: an empty result, not a missing one.
     */
    public SearchResult(String type) {
        this.type = type;
        this.searchEntryList = new ArrayList<>();
    }

    public int getTotal() {
        return total;
    }

    public List<SearchEntry> getSearchEntryList() {
        return searchEntryList;
    }

    public String getType() {
        // The fallback needs a missing type and at least one entry; an empty result without a type
        // gives null.
        if (type == null && searchEntryList != null && !searchEntryList.isEmpty()) {
            return searchEntryList.get(0).getType();
        }
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The entries as lectures, in the order found.
     */
    public List<Lecture> convert() {
        // A null entry list gives an empty list, never null.
        List<Lecture> lectures = new ArrayList<>();
        if (searchEntryList != null) {
            for (SearchEntry entry : searchEntryList) {
                lectures.add(new Item(entry).getLecture());
            }
        }
        return lectures;
    }

    /**
     * The entries as courses, in the order found.
     */
    public List<Course> convertCourses() {
        List<Course> courses = new ArrayList<>();
        if (searchEntryList != null) {
            for (SearchEntry entry : searchEntryList) {
                courses.add(new Item(entry).getCourse());
            }
        }
        return courses;
    }
}
