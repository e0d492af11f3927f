/*
 * Holds series strings and due_dates integers; only series can be reassigned.
 */
package de.selvivo.android.app.core.data.studyplanner

data class Meta(
        var series: List<String>,
        val due_dates: List<Int>
)
