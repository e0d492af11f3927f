/*
 * Lists the eleven states that both download progress event types carry alongside their payload.
 */
package de.selvivo.android.module.lecture.download;

public enum DownloadManagerState {
    PAUSED,
    DISABLED,
    DOWNLOADING,
    STOPPED,
    PENDING,
    ACCESS_DENIED,
    SERVER_NOT_ACCESSIBLE,
    DELETE_STARTS,
    DELETED,
    FINISHED,
    PREPARING
}
