package de.selvivo.android.app.core.data.patientnotes

import android.text.TextUtils

data class PatientNote(
    val uuid: String,
    val clerkship: String,
    val id: Int,
    val note_date: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PatientNote) return false

        // Two notes match when both carry the same nonzero id, or when their uuids are equal, so a
        // note with id 0 can still match by uuid.
        return when {
            id != 0 && other.id == id -> true
            TextUtils.equals(uuid, other.uuid) -> true
            else -> false
        }
    }

    /**
     * Hash is the same for every note, since notes that match may differ in any field.
     */
    override fun hashCode(): Int {
        return 0
    }
}
