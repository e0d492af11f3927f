package de.selvivo.android.service.api.events;

import de.selvivo.android.module.onbording.UserRegisterFlow;

/**
 * Immutable carrier for one UserRegisterFlow.
 */
public class UserRegisterFlowEvent {

    /**
     * Final reference with no setter. The flow object is shared rather than copied, so its state
     * may change elsewhere.
     */
    private final UserRegisterFlow userRegisterFlow;

    public UserRegisterFlowEvent(UserRegisterFlow userRegisterFlow)
    {
        this.userRegisterFlow = userRegisterFlow;
    }

    public UserRegisterFlow getUserRegisterFlow()
    {
        return userRegisterFlow;
    }
}
