package de.selvivo.android.service.api.events;

import de.selvivo.android.model.User;

/**
 * Carries one User object passed to the constructor.
 */
public class SSOLoginEvent {

    /**
     * Stored as given with no null check, and no setter exists.
     */
    private User user;

    public SSOLoginEvent(User user)
    {
        this.user = user;
    }

    public User getUser()
    {
        return user;
    }
}
