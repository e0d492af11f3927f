/*
 * Records the full List<CourseAuthor> type in its TypeToken superclass so Gson can build author
 * lists from JSON.
 */
package de.selvivo.android.service.api;

import com.google.gson.reflect.TypeToken;

import de.selvivo.android.model.CourseAuthor;

import java.util.List;

class CourseAuthorListType extends TypeToken<List<CourseAuthor>> {

	final ApiService apiService;

	CourseAuthorListType(final ApiService apiService) {
		this.apiService = apiService;
	}
}
