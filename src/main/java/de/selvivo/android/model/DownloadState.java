/*
 * Lists the download states, each tied to a fixed int code that valueFor maps back to the
 * constant.
 */
package de.selvivo.android.model;

import java.io.Serializable;

public enum DownloadState implements Serializable {

    NONE(0),
    INQUEUE(1),
    DOWNLOADING(2),
    COMPLETED(3),
    PAUSED(4),
    PREPARING(5);

    private int code;

    DownloadState(final int index) {
        code = index;
    }

    public int getDownloadStateCode() {
        return code;
    }

    public static DownloadState valueFor(int val) {
        for (DownloadState e : DownloadState.values()) {
            if (e.code == val) {
                return e;
            }
        }
        // Reached when no constant has the code, e.g. 6 or -1, so callers receive null rather than
        // an exception.
        return null;
    }

}
