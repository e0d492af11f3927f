/*
 * Keeps List<Category> as a runtime type so Gson can deserialize a JSON array into Category
 * objects.
 */
package de.selvivo.android.service.api;

import com.google.gson.reflect.TypeToken;

import de.selvivo.android.model.Category;

import java.util.List;

class CategoryListType extends TypeToken<List<Category>> {

    final ApiService apiService;

    CategoryListType(final ApiService apiService) {
        this.apiService = apiService;
    }
}
