// Stands in for io.realm.CompactOnLaunchCallback (Realm Java): decides from a file's total and
// used bytes whether it is compacted when first opened.
package io.realm;

public interface CompactOnLaunchCallback {
    boolean shouldCompact(long totalBytes, long usedBytes);
}
