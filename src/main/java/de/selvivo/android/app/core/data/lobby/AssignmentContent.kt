/*
 * Holds one assignment record as Gson maps it from snake_case JSON keys (plus one camelCase key)
 * onto Kotlin properties, and implements Serializable so the whole object can be written with Java
 * serialization.
 */
package de.selvivo.android.app.core.data.lobby

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson fills these properties reflectively and does not run Kotlin null checks, so a missing
 * string key leaves a non-null String holding null; courses is kept as one raw String.
 */
data class AssignmentContent(
	@SerializedName("id") val id: Int,
	@SerializedName("catalog_id") val catalogId: Int,
	@SerializedName("title") val title: String,
	@SerializedName("type") val type: String,
	@SerializedName("normalizedTitle") val normalizedTitle: String,
	@SerializedName("questions_count") val questionsCount: Int,
	@SerializedName("courses") val courses: String,
	@SerializedName("url") val url: String,
	@SerializedName("is_single_attempt") val isSingleAttempt: Boolean,
	@SerializedName("test_attempts_count") val testAttemptsCount: Int,
	@SerializedName("test_allowed_attempts_count") val testAllowedAttemptsCount: Int
) : Serializable
