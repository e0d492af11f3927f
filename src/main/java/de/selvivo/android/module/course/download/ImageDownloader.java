package de.selvivo.android.module.course.download;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.utils.FileUtils;
import de.selvivo.android.utils.ThreadInitializer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches one image on a background thread and writes it under the app's internal files directory.
 */
public class ImageDownloader {

    private static final String LOG_TAG = ImageDownloader.class.getSimpleName();

    private final String imageUrl;
    private final String dirDestination;
    private final String fileName;
    private FileOutputStream fileOutputStream;

    /**
     * @param imageUrl  The image URL.
     * @param dirName   The path of the directory where to save the file.
     *                  The directory is relative to the internal files DIR assigned to this app
     * @param fileName  The file name with the file extension.
     * @param context   The app context.
     */
    public ImageDownloader(final String imageUrl, final String dirName, final String fileName,
                            final Context context) {
        this.imageUrl = imageUrl;
        // Resolved once here; saveImage appends the file name by plain concatenation, so this path
        // must end with a separator.
        dirDestination = FileUtils.getFilePath(context, dirName);
        this.fileName = fileName;
    }

    /**
     * Starts the download process.
     */
    public void execute() {
        ThreadInitializer.executeOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                Bitmap image = getBitmapFromURL(imageUrl);
                if (image != null) {
                    saveImage(image, dirDestination, fileName);
                }
            }
        });
    }

    public Bitmap getBitmapFromURL(final String link) {
        // Offline returns null without trying, and execute() then writes nothing.
        if (SelvivoApplication.getInstance().isConnected()) {
            try {
                HttpURLConnection connection;
                URL url = new URL(link);

                connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                // decodeStream returns null for data it cannot decode, which also skips saving.
                return BitmapFactory.decodeStream(input);

            } catch (IOException | SecurityException | NullPointerException | ArrayIndexOutOfBoundsException e) {
                Log.e(LOG_TAG, "", e);
            }
        }
        return null;
    }

    /**
     * The extension, including its dot, picks the format, so "a.jpg" gives JPEG and "a.png" PNG;
     * anything else, including upper case, is written as WEBP.
     */
    private Bitmap.CompressFormat getCompressFormat(final String fileName) {
        switch (FileUtils.getFileExtension(fileName)) {
            case ".jpeg":
            case ".jpg":
                return Bitmap.CompressFormat.JPEG;
            case ".png":
                return Bitmap.CompressFormat.PNG;
            default:
                return Bitmap.CompressFormat.WEBP;
        }
    }

    /**
     * Saves the image into the destination directory.
     *
     * @param image    The image to be saved.
     * @param destPath The destination where the image should be saved.
     * @param fileName The name or the image together with its extension.
     */
    private void saveImage(final Bitmap image, final String destPath, final String fileName) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        FileUtils.getFileExtension(fileName);

        // Quality 100 is the highest; PNG ignores this value.
        image.compress(getCompressFormat(fileName), 100, outputStream);

        // A null destination means the path could not be resolved, and the image is dropped.
        if (destPath != null) {
            File folder = new File(destPath);
            if (!folder.exists()) {
                folder.mkdirs();
            }

            File file = new File(destPath.concat(fileName));
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    Log.d(LOG_TAG, "Exception:", e);
                }
            }

            try {
                // Overwrites any earlier file of the same name.
                fileOutputStream = new FileOutputStream(file);
                fileOutputStream.write(outputStream.toByteArray());
                fileOutputStream.close();
            } catch (IOException | NullPointerException e) {
                Log.d(LOG_TAG, "Exception:", e);
            }
        }
    }
}
