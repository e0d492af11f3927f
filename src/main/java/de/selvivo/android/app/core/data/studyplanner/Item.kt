/*
 * One chart row made of three integers: day, seq and avg_all.
 */
package de.selvivo.android.app.core.data.studyplanner

import com.google.gson.annotations.SerializedName

data class Item(
        @SerializedName("day")
        val day: Int,
        @SerializedName("seq")
        val seq: Int,
        @SerializedName("avg_all")
        val avg_all: Int
) {
    /**
     * Folds day, seq and avg_all with multiplier 31, e.g. 1, 2, 3 gives (1*31+2)*31+3 = 1026.
     */
    override fun hashCode(): Int {
        var result = day
        result = 31 * result + seq
        result = 31 * result + avg_all
        return result
    }
}
