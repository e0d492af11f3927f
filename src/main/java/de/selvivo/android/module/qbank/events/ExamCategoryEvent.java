/*
 * Event wrapping one Category, set at construction and returned by getCategory.
 */
package de.selvivo.android.module.qbank.events;

import de.selvivo.android.model.Category;

public class ExamCategoryEvent {
    private Category category;

    public ExamCategoryEvent(Category category) {
        this.category = category;
    }

    public Category getCategory() {
        return category;
    }
}
