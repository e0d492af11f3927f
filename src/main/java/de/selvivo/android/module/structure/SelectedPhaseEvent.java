/*
 * Fieldless event; its receiver reloads the stored mission from preferences.
 */
package de.selvivo.android.module.structure;

public class SelectedPhaseEvent {
}
