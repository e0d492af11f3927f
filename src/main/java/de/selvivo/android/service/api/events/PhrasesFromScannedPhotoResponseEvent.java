package de.selvivo.android.service.api.events;

import de.selvivo.android.dao.model.bookmatcher.PhrasesResponse;

/**
 * Wraps one PhrasesResponse, given once to the constructor and exposed unchanged.
 */
public class PhrasesFromScannedPhotoResponseEvent {

    /**
     * Never reassigned after construction, since no setter exists. Null is not rejected.
     */
    private PhrasesResponse phrasesResponse;

    public PhrasesFromScannedPhotoResponseEvent(PhrasesResponse phrasesResponse)
    {
        this.phrasesResponse = phrasesResponse;
    }

    public PhrasesResponse getPhrasesResponse()
    {
        return phrasesResponse;
    }
}
