/*
 * Marker event with no fields; its type alone carries the meaning.
 */
package de.selvivo.android.module.qbank.events;

public class AssignTheParentCategoryEvent {
}
