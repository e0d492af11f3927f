package de.selvivo.android.module.qbank.events;

/**
 * Event naming the exam category the user picked, together with the catalog it belongs to.
 */
public class SelectedQbankExamCategoryEvent {
    private int catalogId;
    private int categoryId;

    /**
     * Catalog id comes first, then category id; both are ints, so swapping them still compiles.
     */
    public SelectedQbankExamCategoryEvent(int catalogId, int categoryId) {
        this.catalogId = catalogId;
        this.categoryId = categoryId;
    }

    public int getCatalogId() {
        return catalogId;
    }

    public int getCategoryId() {
        return categoryId;
    }
}
