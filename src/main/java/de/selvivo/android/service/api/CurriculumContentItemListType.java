/*
 * Keeps List<CurriculumContentItem> from the home DAO model as a runtime type so Gson can turn a
 * JSON array into curriculum content items.
 */
package de.selvivo.android.service.api;

import com.google.gson.reflect.TypeToken;

import de.selvivo.android.dao.model.home.CurriculumContentItem;

import java.util.List;

class CurriculumContentItemListType extends TypeToken<List<CurriculumContentItem>> {

    final ApiService apiService;

    CurriculumContentItemListType(final ApiService apiService) {
        this.apiService = apiService;
    }
}
