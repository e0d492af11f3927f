package de.selvivo.android.module.search;

/**
 * Event posted to show more lectures.
 */
public class ShowMoreLecturesEvent {

    /**
     * Carries no data; the event type alone is the signal.
     */
    public ShowMoreLecturesEvent(){

    }
}
