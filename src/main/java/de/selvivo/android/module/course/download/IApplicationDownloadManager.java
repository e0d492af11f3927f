package de.selvivo.android.module.course.download;

import de.selvivo.android.model.Lecture;

import java.util.List;

/**
 * Download operations keyed by the logged-in user's id.
 */
public interface IApplicationDownloadManager {

    /**
     * Mark all completed downloaded contents that are no longer allowed to be accessed.
     *
     * @param userId The log in user id.
     */
    void checkDownloadedContentAccess(final String userId);

    /**
     * Checks the lectures marked as downloaded and performs some recheck to
     * maintain their states.
     *
     * @param lectures The lectures to check.
     * @param userId   The log in user id.
     */
    void checkDownloadedContentsPresented(final List<Lecture> lectures, final String userId);

    /**
     * Checks whether the downloads manager is enabled.
     *
     * @return True or false.
     */
    boolean isDownloadManagerEnabled();
}
