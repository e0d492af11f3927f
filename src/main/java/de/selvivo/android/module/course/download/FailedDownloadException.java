/*
 * Checked exception that carries only a message, for a failed download.
 */
package de.selvivo.android.module.course.download;

public final class FailedDownloadException extends Exception {

    private static final long serialVersionUID = -5760373399068936730L;

    public FailedDownloadException(final String message) {
        super(message);
    }
}
