package de.selvivo.android.module.course.download;

import java.util.concurrent.ExecutorService;

/**
 * Callbacks a download owner exposes to control running downloads and share one executor.
 */
public interface IdownloadManagerListener {

    /**
     * Stops the running downloads.
     */
    void stopRunning();

    /**
     * Utility method that calls important methods after pause or restart of
     * the downloads. Must be called with care.
     */
    void considerResumingDownloads();

    /**
     * @return ExecutorService to be used with every task at the same time
     */
    ExecutorService getThreadPoolExecutor();

    /**
     * Cancels the download of the lecture with the given id.
     */
    void cancelDownload(final String lectureUId);
}
