/*
 * Captures List<Catalog> as a runtime type through its TypeToken superclass, so Gson can parse
 * catalog arrays.
 */
package de.selvivo.android.service.api;

import com.google.gson.reflect.TypeToken;

import de.selvivo.android.model.Catalog;

import java.util.List;

class CatalogListType extends TypeToken<List<Catalog>> {

	final ApiService apiService;

	CatalogListType(final ApiService apiService) {
		this.apiService = apiService;
	}
}
