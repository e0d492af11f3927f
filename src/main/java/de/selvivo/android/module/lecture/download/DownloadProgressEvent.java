/*
 * Pairs an integer progress value with a DownloadManagerState. The state is final and fixed by the
 * constructor, while progress can be overwritten later through setProgress.
 */
package de.selvivo.android.module.lecture.download;

public class DownloadProgressEvent {
    private int progress;
    private final DownloadManagerState downloadManagerState;


    public DownloadProgressEvent(final int progress, final DownloadManagerState downloadManagerState) {
        this.progress = progress;
        this.downloadManagerState = downloadManagerState;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(final int progress) {
        this.progress = progress;
    }

    public DownloadManagerState getDownloadManagerState() {
        return downloadManagerState;
    }
}
