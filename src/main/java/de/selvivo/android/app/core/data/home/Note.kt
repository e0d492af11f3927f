/*
 * Note record tied to its Lecture, whose equality and hash cover every property, including the
 * mutable isExpanded flag.
 */
package de.selvivo.android.app.core.data.home

data class Note(val content: String,
                val createdAt: Long,
                val isRetrievalPractice: Boolean,
                val lecture: Lecture,
                val position: Int,
                val uid: Int,
                var isExpanded: Boolean) {

    /**
     * Since isExpanded is compared, toggling it makes a note unequal to its earlier copy and
     * changes its hash, so a note stored in a hash-based set or map must not be toggled there.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Note

        if (content != other.content) return false
        if (createdAt != other.createdAt) return false
        if (isRetrievalPractice != other.isRetrievalPractice) return false
        if (lecture != other.lecture) return false
        if (position != other.position) return false
        if (uid != other.uid) return false
        return isExpanded == other.isExpanded
    }

    /**
     * Folds the same fields equals compares with multiplier 31, keeping equal notes at equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = content.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + isRetrievalPractice.hashCode()
        result = 31 * result + lecture.hashCode()
        result = 31 * result + position
        result = 31 * result + uid
        result = 31 * result + isExpanded.hashCode()
        return result
    }
}
