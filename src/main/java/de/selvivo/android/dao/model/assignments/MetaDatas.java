/*
 * Gson-mapped paging and count metadata for a list response: current page, page size, several
 * totals, and a catalog and a category, each an id and title pair. Only page and limit carry
 * @Expose. A Gson set to require that annotation therefore reads just those two, while a default
 * Gson reads every field.
 */
package de.selvivo.android.dao.model.assignments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MetaDatas implements Serializable {
    @Expose
    @SerializedName("page")
    private int page;
    @SerializedName("total_items_all_filters_count")
    private int totalItemsAllFiltersCount;
    /**
     * Accepts either JSON key; if both appear, the one read last wins.
     */
    @SerializedName(value = "total_items_count", alternate = "totalCount")
    private int totalItemsCount;
    @SerializedName("assignments_count")
    private int assignmentsCount;
    @SerializedName("self_assignments_count")
    private int selfAssignmentsCount;
    @Expose
    @SerializedName("limit")
    private int limit;
    /**
     * Both start as empty instances with id 0 and title null. The getters therefore return a
     * non-null object unless a setter or the JSON replaces it with null.
     */
    private Item catalog = new Item();
    private Item category = new Item();

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getTotalItemsCount() {
        return totalItemsCount;
    }

    public void setTotalItemsCount(int totalItemsCount) {
        this.totalItemsCount = totalItemsCount;
    }

    public int getAssignmentsCount() {
        return assignmentsCount;
    }

    public void setAssignmentsCount(int assignmentsCount) {
        this.assignmentsCount = assignmentsCount;
    }

    public int getSelfAssignmentsCount() {
        return selfAssignmentsCount;
    }

    public void setSelfAssignmentsCount(int selfAssignmentsCount) {
        this.selfAssignmentsCount = selfAssignmentsCount;
    }

    public int getTotalItemsAllFiltersCount() {
        return totalItemsAllFiltersCount;
    }

    public void setTotalItemsAllFiltersCount(int totalItemsAllFiltersCount) {
        this.totalItemsAllFiltersCount = totalItemsAllFiltersCount;
    }

    /**
     * This is a non-static inner class, so each instance is bound to a MetaDatas. Within this
     * file, Item means this class, not the assignment Item in the same package. Its fields have no
     * annotations and map by field name.
     */
    public class Item implements Serializable{
        private int id;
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

    public Item getCatalog() {
        return catalog;
    }

    public void setCatalog(Item catalog) {
        this.catalog = catalog;
    }

    public Item getCategory() {
        return category;
    }

    public void setCategory(Item category) {
        this.category = category;
    }
}
