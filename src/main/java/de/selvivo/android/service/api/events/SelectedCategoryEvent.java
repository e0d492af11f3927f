package de.selvivo.android.service.api.events;

import de.selvivo.android.model.Category;

/**
 * Carries one Category set when constructed.
 */
public class SelectedCategoryEvent {

    /**
     * Package-private and non-final, so same-package code can overwrite it without the getter.
     */
    Category category;

    public SelectedCategoryEvent(Category category)
    {
        this.category = category;
    }

    public Category getCategory()
    {
        return category;
    }
}
