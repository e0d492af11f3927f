/*
 * Captures List<Phase> through its TypeToken superclass so Gson can deserialize a JSON array into
 * Phase objects.
 */
package de.selvivo.android.service.api;

import com.google.gson.reflect.TypeToken;

import de.selvivo.android.model.Phase;

import java.util.List;

class PhaseListType extends TypeToken<List<Phase>> {

    final ApiService apiService;

    PhaseListType(final ApiService apiService) {
        this.apiService = apiService;
    }
}
