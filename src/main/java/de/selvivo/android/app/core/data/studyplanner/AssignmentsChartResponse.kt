/*
 * Gson reads a list of Item rows from items and one Meta from meta.
 */
package de.selvivo.android.app.core.data.studyplanner

import com.google.gson.annotations.SerializedName

data class AssignmentsChartResponse(
        @SerializedName("items")
        val items: List<Item>,
        @SerializedName("meta")
        val meta: Meta
)
