package de.selvivo.android.service.api.events;

/**
 * Posted once the progress of a list of items is stored; the scope ("course", "lecture",
 * "library", ...) tells subscribers whose request it answers.
 */
public class CourseProgressEvent {

    private final String scope;

    /**
     * The scope is a plain string and is not checked against known names.
     */
    public CourseProgressEvent(String scope) {
        this.scope = scope;
    }

    public String getScope() {
        return scope;
    }
}
