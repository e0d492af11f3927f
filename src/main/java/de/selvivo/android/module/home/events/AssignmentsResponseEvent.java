/*
 * Wraps an AssignmentsResponse given at construction, with an optional ItemsContentResolver that
 * is only set through setContentResolver.
 */
package de.selvivo.android.module.home.events;

import de.selvivo.android.dao.model.assignments.AssignmentsResponse;
import de.selvivo.android.module.home.ItemsContentResolver;

/**
 * This class notifies the completion of the assignments request.
 */
public class AssignmentsResponseEvent {
    private AssignmentsResponse response;
    /**
     * Stays null unless setContentResolver is called, because the constructor does not set it.
     */
    private ItemsContentResolver contentResolver;

    public AssignmentsResponseEvent(AssignmentsResponse response) {
        this.response = response;
    }

    public AssignmentsResponse getResponse() {
        return response;
    }

    public void setResponse(AssignmentsResponse response) {
        this.response = response;
    }

    public ItemsContentResolver getContentResolver() {
        return contentResolver;
    }

    public void setContentResolver(ItemsContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }
}
