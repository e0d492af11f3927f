/*
 * Declares another empty public class with no declared fields or methods.
 */
package de.selvivo.android.app.core.data.home;

public class Note_$$ExternalSynthetic1 {
}
