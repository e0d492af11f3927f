/*
 * Event pairing a Category with a parent id; ExamSubCategoryListAdapter posts it when an unlocked
 * row is tapped, always with parent id 0.
 */
package de.selvivo.android.module.qbank.events;

import de.selvivo.android.model.Category;

public class ShowItemsOfCategoryEvent {
    private Category category;
    private int parentId;

    public ShowItemsOfCategoryEvent(Category category, int parentId) {
        this.category = category;
        this.parentId = parentId;
    }

    public Category getCategory() {
        return category;
    }

    public int getParentId() {
        return parentId;
    }
}
