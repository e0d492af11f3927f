/*
 * Captures the same List<Catalog> type as CatalogListType, so Gson gives identical results with
 * either token.
 */
package de.selvivo.android.service.api;

import com.google.gson.reflect.TypeToken;

import de.selvivo.android.model.Catalog;

import java.util.List;

class CatalogListType2 extends TypeToken<List<Catalog>> {

	final ApiService apiService;

	CatalogListType2(final ApiService apiService) {
		this.apiService = apiService;
	}
}
