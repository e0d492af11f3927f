package de.selvivo.android.service.api.events;

/**
 * Wraps one boolean flag fixed at construction.
 */
public class LoginEvent {
    /**
     * Final, so isActive always returns the constructor argument.
     */
    private final boolean isActive;

    public LoginEvent(boolean isActive) {
        this.isActive = isActive;
    }

    public boolean isActive() {
        return isActive;
    }
}
