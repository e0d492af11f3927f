package de.selvivo.android.service;

/**
 * Versions of the backend API; the name, lower-cased, is the version segment of a request path.
 */
public enum ApiVersion {
    V1;

    /**
     * The newest version, the last one declared.
     */
    public static ApiVersion getLatest() {
        ApiVersion[] versions = values();
        // Declaration order matters: a constant added after V1 becomes the latest.
        return versions[versions.length - 1];
    }
}
