package de.selvivo.android.service.api.events;

/**
 * Posted once the progress of a list of courses or lectures has been stored. The scope is the one
 * the progress was requested for ("library", "course", "lecture", ...), so each screen can ignore
 * answers meant for another.
 */
public class CourseProgressEvent {

    private final String scope;

    public CourseProgressEvent(String scope) {
        this.scope = scope;
    }

    public String getScope() {
        return scope;
    }
}
