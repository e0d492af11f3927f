/*
 * Carries one exam or test assignment as Gson reads it from JSON: its dates, time limit, attempt
 * counts, mode flags and status text. It implements Serializable so the whole object can be
 * written with Java serialization.
 */
package de.selvivo.android.app.core.data.lobby

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

/**
 * Only startDate and endDate are declared nullable, yet Gson bypasses Kotlin null checks, so a
 * missing due_date or title still arrives as null. How date text becomes a Date depends on the
 * Gson instance's date settings.
 */
data class ExamAssignment(
	@SerializedName("title") val title: String,
	@SerializedName("due_date") val dueDate: Date,
	@SerializedName("test_id") val testId: Int,
	@SerializedName("is_time_mode") val isTimeMode: Boolean,
	@SerializedName("time_limit") val timeLimit: Int,
	@SerializedName("is_results_hidden") val isResultsHidden: Boolean,
	@SerializedName("is_exam") val isExam: Boolean,
	@SerializedName("is_single_attempt") val isSingleAttempt: Boolean,
	@SerializedName("is_tutor_mode") val isTutorMode: Boolean,
	@SerializedName("is_pause_allowed") val isPauseAllowed: Boolean,
	@SerializedName("start_date") val startDate: Date?,
	@SerializedName("end_date") val endDate: Date?,
	@SerializedName("type") val type: String,
	@SerializedName("status") val status: String,
	@SerializedName("available_attempts") val availableAttempts: Int,
	@SerializedName("can_resume") val canResume: Boolean,
	@SerializedName("last_attempt_id") val lastAttemptId: Int,
	@SerializedName("assigner_name") val assignerName: String,
	@SerializedName("questions_count") val questionsCount: Int,
	@SerializedName("action") val action: String
) : Serializable {
}
