package de.selvivo.android.service.api.events;

import de.selvivo.android.module.onbording.UserRegisterFlow;

/**
 * Immutable carrier for one UserRegisterFlow instance.
 */
public class OpenNextRegFlowEventStep {

    /**
     * Final reference with no setter. The object is handed out as is, so its own state may still
     * change elsewhere.
     */
    private final UserRegisterFlow userRegisterFlow;

    public OpenNextRegFlowEventStep(UserRegisterFlow userRegisterFlow)
    {
        this.userRegisterFlow = userRegisterFlow;
    }

    public UserRegisterFlow getUserRegisterFlow()
    {
        return userRegisterFlow;
    }
}
