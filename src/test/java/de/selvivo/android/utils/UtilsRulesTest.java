/*
 * Checks fixed inputs against the expected outputs of the app's helpers for dates, durations,
 * rounding, file sizes, file names, the file system and video encryption. It runs under
 * Robolectric so that helpers taking a Context get the test application. Each file test works
 * inside a fresh TemporaryFolder that is removed afterwards, and write creates the small files
 * these tests need.
 */
package de.selvivo.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Date, duration, size and file rules the screens show and store by. */
@RunWith(RobolectricTestRunner.class)
public class UtilsRulesTest {

    /**
     * JUnit makes a new folder before each test and deletes it, with its contents, afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void datesParseToLocaleTextOrNull() {
        // A yyyy-MM-dd date becomes month name, day and year, while day.month.year or slashes give
        // null instead of throwing.
        assertEquals("March 5, 2020", DateUtils.getMMDDYYYYByDate("2020-03-05"));
        assertNull(DateUtils.getMMDDYYYYByDate("05.03.2020"));
        assertNull(DateUtils.getMMDDYYYYDate("2020/03/05"));
        Context context = ApplicationProvider.getApplicationContext();
        // A due date needs a full timestamp with time and offset: null or a date alone yields
        // null, and a valid one yields text starting with Due.
        assertNull(DateUtils.getDueDateFormat(context, null));
        assertNull(DateUtils.getDueDateFormat(context, "2020-03-05"));
        assertTrue(DateUtils.getDueDateFormat(context, "2020-03-05T10:30:00+02:00").startsWith("Due "));
    }

    @Test
    public void dayDifferenceTruncatesAndMonthNeedsMoreThanThirtyDays() {
        // One day in milliseconds: 86,400,000.
        long day = 24L * 3600 * 1000;
        // Dates 1.5 days apart count as 1, and reversed as -1: the fraction is dropped toward zero
        // and the sign follows the argument order.
        assertEquals(1, DateUtils.getDifferenceDays(new Date(0), new Date(day + day / 2)));
        assertEquals(-1, DateUtils.getDifferenceDays(new Date(day + day / 2), new Date(0)));
        long now = System.currentTimeMillis();
        // 30.5 days ago is not more than a month and 31.5 days ago is, so the cut lies after 30
        // full days.
        assertFalse(DateUtils.isMoreThanMonthAgo(now - 30 * day - day / 2));
        assertTrue(DateUtils.isMoreThanMonthAgo(now - 31 * day - day / 2));
    }

    @Test
    public void durationsAndPercentages() {
        // 5400 seconds is 1 h 30 min, written as 01:30 with no seconds.
        assertEquals("01:30", SecondsUtils.convertSecondsToHhMm(5400));
        // 754 seconds is 12 min 34 s with no hour part; 3725 seconds is 1 h 2 min 5 s, with the
        // hour unpadded.
        assertEquals("12:34", SecondsUtils.convertSecondsToHMmSs(754));
        assertEquals("1:02:05", SecondsUtils.convertSecondsToHMmSs(3725));
        // 66.5 rounds half up to 67, and NaN (0/0) gives 0.
        assertEquals(67, SecondsUtils.round(66.5f));
        assertEquals(0, SecondsUtils.round(0f / 0f));
        // Rounding 1.905 to two places gives exactly 1.91 (delta 0).
        assertEquals(1.91, new CalculationUtils().roundNumber(1.905, 2), 0);
    }

    @Test
    public void fileSizesUse1024Steps() {
        // 1536 bytes is 1536 / 1024 = 1.5 KB, and zero bytes is shown as 0 with no unit.
        assertEquals("1.5 KB", FileSizeResolver.getReadableFileSize(1536));
        assertEquals("0", FileSizeResolver.getReadableFileSize(0));
        // 1536 × 1024 bytes divided by 1024 twice gives 1.5.
        assertEquals(1.5, FileSizeResolver.getNormalizedFileSize(1536L * 1024), 0);
    }

    @Test
    public void extensionsDifferBetweenResolverAndFileUtils() {
        // FileSizeResolver treats a leading dot as part of the name and gives no extension, while
        // FileUtils returns the text from the dot on, dot included.
        assertEquals("", FileSizeResolver.getFileExtension(".bashrc"));
        assertEquals("pdf", FileSizeResolver.getFileExtension("notes.pdf"));
        assertEquals(".png", FileUtils.getFileExtension(".png"));
        // The image file name is the given base plus the extension taken from the URL's last
        // segment.
        assertEquals("pic.png", FileUtils.getImageFileName("pic", "https://host/a/b.png"));
        try {
            // An empty name must throw NullPointerException; a normal return or any other
            // exception fails the test.
            FileSizeResolver.getFileExtension("");
            throw new AssertionError("an empty name must throw");
        } catch (NullPointerException expected) {
            // the empty name is refused
        }
    }

    @Test
    public void copyMovesAndDeleteDirectoryRecurses() throws IOException {
        // Writes a 6-byte file, the length expected at the copy's destination.
        File src = write(folder.newFile("video.mp4"), "frames");
        File dst = new File(folder.getRoot(), "copy.mp4");
        // The copy moves the file: the source is gone afterwards.
        FileUtils.copy(src, dst);
        assertFalse(src.exists());
        assertEquals(6, dst.length());

        File dir = folder.newFolder("user", "lecture");
        write(new File(dir, "a.vtt"), "WEBVTT");
        // Deleting the parent of user/lecture also removes the nested folder and its file, and
        // returns true.
        assertTrue(FileUtils.deleteDirectory(dir.getParentFile()));
        assertFalse(dir.getParentFile().exists());
    }

    @Test
    public void deleteEmptyDirectoriesKeepsFullOnesAndFiles() throws IOException {
        File root = folder.newFolder("downloads");
        File empty = new File(root, "empty");
        File full = new File(root, "full");
        assertTrue(empty.mkdir() && full.mkdir());
        write(new File(full, "x.mp4"), "x");
        File loose = write(new File(root, "loose.txt"), "x");
        // Only the empty subfolder is removed; a folder holding a file stays, and so does a plain
        // file at the top.
        FileUtils.deleteEmptyDirectoriesIn(root);
        assertFalse(empty.exists());
        assertTrue(loose.exists());
        assertTrue(full.exists());
    }

    @Test
    public void lecturePathsSitUnderUserAndLecture() {
        Context context = ApplicationProvider.getApplicationContext();
        // The downloaded lecture file lies under the user id and then the lecture id, and the call
        // creates its parent folder.
        File file = FileUtils.getDownloadedLectureFile(context, "u1", "42", "intro");
        assertTrue(file.getPath().endsWith("selvivo-final-downloads/u1/42/intro"));
        assertTrue(file.getParentFile().isDirectory());
        // Subtitle files sit in the lecture folder and are named by lecture id, a dash, the
        // language code and .vtt.
        assertTrue(FileUtils.getDownloadedSubtitleFilePath(context, "u1", "42", "en").endsWith("/42/42-en.vtt"));
    }

    @Test
    public void twoVideosWithTheSameFramesEncryptDifferently() throws Exception {
        File first = write(folder.newFile("a.mp4"), "the same frames");
        File second = write(folder.newFile("b.mp4"), "the same frames");
        // Each file is encrypted in place, and equal plain bytes must not give equal encrypted
        // bytes.
        VideoEncryptor.encryptFile(first);
        VideoEncryptor.encryptFile(second);
        assertFalse(Arrays.equals(Files.readAllBytes(first.toPath()), Files.readAllBytes(second.toPath())));
    }

    private static File write(File file, String text) throws IOException {
        // The writer is closed before the file is returned, so the file's length is final for the
        // caller's checks.
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(text);
        }
        return file;
    }
}
