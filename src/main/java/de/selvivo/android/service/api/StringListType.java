/*
 * Keeps List<String> as a runtime type so Gson can read arrays of strings.
 */
package de.selvivo.android.service.api;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListType extends TypeToken<List<String>> {

	final ApiService apiService;

	StringListType(final ApiService apiService) {
		this.apiService = apiService;
	}
}
