/*
 * Holds a Category list set once in the constructor. There is no setter, though the getter returns
 * the same list reference.
 */
package de.selvivo.android.service.api.events;

import de.selvivo.android.model.Category;

import java.util.List;

public class CategoriesEvent {

    private List<Category> categories;

    public CategoriesEvent(List<Category> categories)
    {
        this.categories = categories;
    }

    public List<Category> getCategories()
    {
        return categories;
    }
}
