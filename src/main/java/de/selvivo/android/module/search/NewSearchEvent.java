/*
 * Declares an empty package-private event type with no fields or methods.
 */
package de.selvivo.android.module.search;

class NewSearchEvent {
}
