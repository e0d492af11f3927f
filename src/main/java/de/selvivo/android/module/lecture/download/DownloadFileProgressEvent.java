/*
 * Carries a file name together with a DownloadManagerState. The state is final and fixed by the
 * constructor, while the file name can be replaced later through setFileName.
 */
package de.selvivo.android.module.lecture.download;

public class DownloadFileProgressEvent {
    private String fileName;
    private final DownloadManagerState downloadManagerState;


    public DownloadFileProgressEvent(final String fileName, final DownloadManagerState downloadManagerState) {
        this.fileName = fileName;
        this.downloadManagerState = downloadManagerState;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(final String fileName) {
        this.fileName = fileName;
    }


    public DownloadManagerState getDownloadManagerState() {
        return downloadManagerState;
    }
}
