/*
 * Event carrying a list of CategoryItem, stored by reference; the field is package-visible, so
 * classes in this package can read or replace it without using the getter.
 */
package de.selvivo.android.module.qbank.events;

import de.selvivo.android.module.qbank.model.CategoryItem;

import java.util.List;

public class ExamItemsByCategoryIdEvent {
    List<CategoryItem> categoryItems;

    public ExamItemsByCategoryIdEvent(List<CategoryItem> categoryItems) {
        this.categoryItems = categoryItems;
    }

    public List<CategoryItem> getCategoryItems() {
        return categoryItems;
    }
}
