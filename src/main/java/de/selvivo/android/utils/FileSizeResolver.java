/*
 * Turns byte counts into 1024-based display values and extracts extensions from file names. Both
 * size methods pick the unit the same way.
 */
package de.selvivo.android.utils;

import java.text.DecimalFormat;

public class FileSizeResolver {

    /**
     * Returns a human-readable value of the file length.
     * @param size the file length
     * @return
     */
    public static String getReadableFileSize(final long size) {
        // Zero and negative sizes map to "0" with no unit.
        if(size <= 0) {
            return "0";
        }

        final String[] units = new String[] { "B", "KB", "MB", "GB", "TB" };
        // This is the exponent of the largest power of 1024 not above size. For 1536 the log ratio
        // is about 1.06, giving 1, and 1536/1024 prints as "1.5 KB".
        int digitGroups = (int) (Math.log10(size)/Math.log10(1024));
        return new DecimalFormat("#,##0.#")
                .format(size  /Math.pow(1024, digitGroups))
                + " " + units[digitGroups];
    }

    public static double getNormalizedFileSize(final long size) {
        if(size <= 0) {
            return 0.0;
        }

        int digitGroups = (int) (Math.log10(size)/Math.log10(1024));
        return size  /Math.pow(1024, digitGroups);
    }

    public static String getFileExtension(final String name) {
        if(name == null || name.isEmpty()) {
            throw new NullPointerException("The file name can not be empty. The extension can not be extracted.");
        }

        final int index = name.lastIndexOf(".");
        String extension = "";

        // Requiring an index above 0 makes a name whose only dot comes first, such as ".nomedia",
        // return "". The dot itself is never part of the result.
        if (index > 0) {
            extension = name.substring(index + 1);
        }

        return extension;
    }

}
