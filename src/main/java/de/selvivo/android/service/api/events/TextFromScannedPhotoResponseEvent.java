package de.selvivo.android.service.api.events;

import de.selvivo.android.dao.model.bookmatcher.ScanResponse;

/**
 * Wraps one ScanResponse, stored in the constructor and returned unchanged.
 */
public class TextFromScannedPhotoResponseEvent {

    /**
     * No setter, and a null argument is stored without a check.
     */
    private ScanResponse scanResponse;

    public TextFromScannedPhotoResponseEvent(ScanResponse response)
    {
        scanResponse = response;
    }

    public ScanResponse getScanResponse()
    {
        return scanResponse;
    }
}
