/*
 * Records the List<Item> type from the courses DAO model in its superclass so Gson can build
 * course item lists.
 */
package de.selvivo.android.service.api;

import com.google.gson.reflect.TypeToken;

import de.selvivo.android.dao.model.courses.Item;

import java.util.List;

class CourseItemListType3 extends TypeToken<List<Item>> {

	final ApiService apiService;

	CourseItemListType3(final ApiService apiService) {
		this.apiService = apiService;
	}
}
