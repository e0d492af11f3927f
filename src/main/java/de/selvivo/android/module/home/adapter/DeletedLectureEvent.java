package de.selvivo.android.module.home.adapter;

/**
 * Event posted when a lecture has been deleted.
 */
public class DeletedLectureEvent {
}
