/*
 * Immutable lecture ID and title, compared by value as a data class.
 */
package de.selvivo.android.app.core.data.home

data class Lecture(val id: Int, val title: String)
