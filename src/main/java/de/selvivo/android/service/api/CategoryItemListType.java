/*
 * Its generic superclass records List<CategoryItem> from the qbank model, so Gson can build typed
 * lists of category items.
 */
package de.selvivo.android.service.api;

import com.google.gson.reflect.TypeToken;

import de.selvivo.android.module.qbank.model.CategoryItem;

import java.util.List;

class CategoryItemListType extends TypeToken<List<CategoryItem>> {

    final ApiService apiService;

    CategoryItemListType(final ApiService apiService) {
        this.apiService = apiService;
    }
}
