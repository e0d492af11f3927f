package de.selvivo.android.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;

import de.selvivo.android.R;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Paths under external app storage, falling back to /data/data/<package>; download, image and
 * bitmap helpers.
 */
public class FileUtils {
    private static final String LOG_TAG = "FileUtils";

    public static final String FILE_PATH_PREFIX = "file:///";

    private static final long SIZE_KB = 1024L;

    /**
     * Returns file location for the image on the local storage
     * @param context
     * @param folderName
     * @param imageUrl
     * @return
     */
    public static String getImageLocalFileName(final Context context, final String folderName, String imageUrl) {
        // getFilePath can return null, which makes concat throw a NullPointerException.
        return FileUtils.getFilePath(context, "selvivo-images")
                .concat(getImageFileName(folderName, imageUrl));
    }

    /* Checks if external storage is available for read and write */
    public static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    public static Long getAvailableSpaceInMB() {
        StatFs stat;
        if(isExternalStorageWritable()) {
            stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        } else {
            stat = new StatFs(Environment.getDataDirectory().getPath());
        }
        // Uses long arithmetic so large volumes do not overflow. The result is truncated to whole
        // megabytes.
        long bytesAvailable = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
        long megAvailable = bytesAvailable / (SIZE_KB * SIZE_KB);

        return megAvailable;
    }

    /**
     * Returns the file path for the private files of the application.
     *
     * @param context
     * @param folderName
     * @return
     */
    public static String getFilePath(final Context context, final String folderName) {
        // Null when the context is null, or when external storage is mounted but
        // getExternalFilesDir gives null.
        String imageFileLocation = null;

        if (null == context) {
            return imageFileLocation;
        }

        if (FileUtils.isExternalStorageWritable()) {
            final File dir = context
                    .getExternalFilesDir(folderName);

            if (dir != null) {
                // The trailing separator lets callers append names directly.
                imageFileLocation = String.format("%s%s", dir.getAbsolutePath(), File.separator);
            }

        } else {
            // If there is no external directory, look for it in the AppData directory of the Data directory
            imageFileLocation = String.format("%s%sdata%s%s%s%s%s",
                    Environment.getDataDirectory(),
                    File.separator,
                    File.separator,
                    context.getPackageName(),
                    File.separator,
                    folderName,
                    File.separator);
        }

        return imageFileLocation;
    }

	public static File getDownloadedLectureFile(final Context context, final String userUId, final String lectureUId, final String fileName) {
		// The base path already ends in a separator, so userUId is appended directly. The lecture
		// folder is created if missing, but mkdirs failures are not checked.
		String dir = String.format("%s%s%s%s", FileUtils.getFilePath(context, "selvivo-final-downloads"), userUId, File.separator, lectureUId);
		File directory = new File(dir);

		if (!directory.exists()) {
			directory.mkdirs();
		}
		File file = new File(String.format("%s%s%s", directory.getAbsoluteFile(), File.separator, fileName));
		Log.d(LOG_TAG, file.getAbsolutePath());
		return file;
	}

	public static String getDownloadedSubtitleFilePath(final Context context, final String userUId, final String lectureUId, String language) {
		String dir = String.format("%s%s%s%s", FileUtils.getFilePath(context, "selvivo-final-downloads"), userUId, File.separator, lectureUId);
		File directory = new File(dir);

		if (!directory.exists()) {
			directory.mkdirs();
		}
		// Subtitle name is <lectureUId>-<language>.vtt. For example, "42" and "en" give
		// "42-en.vtt". Only the directory is created, not the file.
		String file = String.format("%s%s%s", directory.getAbsoluteFile(), File.separator, lectureUId+ "-" + language + ".vtt");
		return file;
	}

    /* Returns the learning material file, creating its directory if needed */
	public static File getDownloadedLearningMaterial(final Context context, final String userUId, final String fileName) {

		String dir = String.format("%s%s%s%s", FileUtils.getFilePath(context, "selvivo-final-downloads"), userUId, File.separator, "learning-materials");
		Log.d(LOG_TAG, "dir:" + dir);
		File directory = new File(dir);
		if (!directory.exists()) {
			directory.mkdirs();
		}
		File file = new File(String.format("%s%s%s", directory.getAbsoluteFile(), File.separator, fileName));
		Log.d(LOG_TAG, file.getAbsolutePath());
		return file;
	}

	/* Build the file name from the prefix and the extension of the url */
    public static String getImageFileName(final String prefix, final String url) {
        // Unlike FileSizeResolver, this extension keeps its dot. For example, "pic" and "a/b.png"
        // give "pic.png".
        return String.format("%s%s", prefix, FileUtils.getFileExtension(url));
    }

    /* Get the file extension from the url, if there is no extension, return an empty string */
    public static String getFileExtension(final String name) {
        int index = name.lastIndexOf(".");
        String extension = "";

        // Index 0 counts, so ".png" gives ".png". A dot earlier in the URL, such as in a host
        // name, also matches if no later dot exists.
        if (index >= 0) {
            extension = name.substring(index);
        }
        return extension;
    }

    /* Copy the file to the destination and delete the source */
    public static void copy(final File src, final File dst) throws IOException {
        InputStream in = new FileInputStream(src);
        OutputStream out = new FileOutputStream(dst);

        // Transfer bytes from in to out
        byte[] buf = new byte[1024];
        int len;
        // Stops when read returns 0 or -1. A 1024-byte buffer per pass.
        while ((len = in.read(buf)) > 0) {
            out.write(buf, 0, len);
        }

        src.delete();
        in.close();
        out.close();
    }

    /**
     * Searches for video/document on the Internal storage
     * @param context
     * @param userUId
     * @param lectureUId
     * @param fileName
     * @return
     */
    public static File getFileIfExistsOnInternalStorage(final Context context, final String userUId, final String lectureUId, final String fileName) {

        // Always builds the path under
        // /data/data/<package>/selvivo-final-downloads/<user>/<lecture>/<fileName>, whatever the
        // storage state. The file may not exist.
        String mediaDir = String.format("%s%s%s%s%s%s",
                String.format("%s%sdata%s%s%s%s%s",
                        Environment.getDataDirectory(),
                        File.separator,
                        File.separator,
                        context.getPackageName(),
                        File.separator,
                        "selvivo-final-downloads",
                        File.separator),
                userUId, File.separator, lectureUId, File.separator, fileName);
        return new File(mediaDir);
    }

    public static byte[] getByteArrayImage(String url) {
        byte[] byteArray = null;
        HttpURLConnection con = null;
        try {
            URL u = new URL(url);
            con = (HttpURLConnection) u.openConnection();
            BufferedInputStream bis = new BufferedInputStream(con.getInputStream());

            int current = 0;
            // The buffer size comes from Content-Length. Without it, the stream is read to its end.
            int len = con.getContentLength();
            if (len < 0) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] buf = new byte[1024];
                int n;
                while ((n = bis.read(buf)) != -1) {
                    baos.write(buf, 0, n);
                }
                byteArray = baos.toByteArray();
                return byteArray;
            }
            byteArray = new byte[len];

            while (current < len) {
                // read returning -1 before len bytes arrive ends the loop, leaving the rest of the
                // array zero.
                int result = bis.read(byteArray, current, len - current);
                if (result < 0) {
                    break;
                }
                current += result;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
        return byteArray;
    }

    /**
     * Recursively deletes the directory with all its content.
     * @param dir                   the file directory
     * @return always true
     */
    public static boolean deleteDirectory(File dir) {
        // Depth-first: the children go first, because File.delete removes only empty directories.
        // Individual delete results are ignored.
        if (dir.exists()) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isDirectory()) {
                        deleteDirectory(files[i]);
                    } else {
                        files[i].delete();
                    }
                }
            }
        }
        dir.delete();
        return true;
    }

    /**
     * Deletes all empty directories inside the provided one.
     *
     * @param dir
     */
    public static void deleteEmptyDirectoriesIn(final File dir) {
        Objects.requireNonNull(dir, "The directory can not be null");

        if (dir.exists()) {
            final File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    // Only direct children are removed. Regular files in dir are kept.
                    if (file.isDirectory() && (file.listFiles() == null || file.listFiles().length == 0)) {
                        file.delete();
                    }
                }
            }
        }
    }

    public static void openDocument(Activity activity, File documentFile) {
        Log.d(LOG_TAG, "begin file open");
        // The authority must match the FileProvider declared in the manifest, or getUriForFile
        // throws.
        Uri path = FileProvider.getUriForFile(activity, "de.selvivo.android.ul.fileprovider", documentFile);
        Log.d(LOG_TAG, " file open uri " + path.toString());
        Intent viewIntent = ShareCompat.IntentBuilder.from(activity).setStream(path).getIntent();
        viewIntent.setAction(Intent.ACTION_VIEW).setDataAndType(path, "application/pdf");
        viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Checks for a PDF viewer first. The catch still covers one that disappears between the
        // query and the start.
        List<ResolveInfo> resolveInfoList = activity.getPackageManager().queryIntentActivities(viewIntent, PackageManager.MATCH_DEFAULT_ONLY);
        boolean isIntentSafe = resolveInfoList.size() > 0;
        Log.d(LOG_TAG, " file intent safe " + isIntentSafe);
        if (isIntentSafe) {
            try {
                activity.startActivity(viewIntent);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(activity, activity.getString(R.string.message_no_apps_available), Toast.LENGTH_SHORT).show();
                Log.e(LOG_TAG, "", ex);
            }
        } else {
            Toast.makeText(activity, activity.getString(R.string.message_no_apps_available), Toast.LENGTH_SHORT).show();
        }
    }

    public static File createImageFile(Context context) throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile adds a unique number between the prefix and ".jpg". getExternalFilesDir
        // may return null, in which case the system temp dir is used.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        return image;
    }

    /**
     * Returns null if the file cannot be created.
     */
    public static Uri createImageFileAndGetUri(Context context) {
        File photoTempFile = null;
        try {
            photoTempFile = FileUtils.createImageFile(context);
        } catch (IOException ex) {
            Log.e(LOG_TAG, "Can't create an image file.", ex);
        }

        Uri photoTempURI = null;
        if(photoTempFile != null) {
            photoTempURI = FileProvider.getUriForFile(context, "de.selvivo.android.ul.fileprovider", photoTempFile);
        }

        return photoTempURI;
    }

    /**
     * Resize a given bitmap and get byte array of it
     *
     * @param bitmap Input bitmap
     * @return byte array
     */
    public static byte[] resizeBitmapAndGetByteArray(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        /*  Target resolution is 768 x 1024 px for portrait images
            and 1024 x 768 px otherwise */
        int targetWidth = 768;
        int targetHeight = 1024;

        // Landscape, square and null bitmaps all get 1024x768. A null bitmap then fails in
        // createScaledBitmap. The aspect ratio is forced, not kept.
        if (bitmap == null || bitmap.getWidth() >= bitmap.getHeight()) {
            targetWidth = 1024;
            targetHeight = 768;
        }
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, false);

        // JPEG quality is 90. Base64.DEFAULT inserts line breaks in the encoded text.
        resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
        return baos.toByteArray();
    }

    /**
     * Encodes a byte array with base64 algorithm
     *
     * @param bytes Input byte array
     * @return String with base64 encoding
     */
    public static String base64encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * Tries to get bitmap from Uri ang return it.
     *
     * @param context
     * @param fileData Uri of the image
     * @return Bitmap
     */
    public static Bitmap getBitmapFromUri(Context context, Uri fileData) {
        Bitmap result = null;
        try {
            result = MediaStore.Images.Media.getBitmap(context.getContentResolver(), fileData);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Gets bitmap/image from Uri then resizes it, and encodes it
     * to String with base64 algorithm
     * @param context
     * @param fileData Uri of the image
     * @return String encoded with base64
     */
    public static String getPhotoAsStringFromUri(Context context, Uri fileData) {
        // The bitmap is resized without applying EXIF rotation.
        Bitmap photoNotRotated = FileUtils.getBitmapFromUri(context, fileData);

        String photoAsString = null;
        if (photoNotRotated != null) {
            byte[] photo = FileUtils.resizeBitmapAndGetByteArray(photoNotRotated);
            photoAsString = FileUtils.base64encode(photo);
        }

        return photoAsString;
    }

    /**
     * Deletes resource from ContentResolver by given Uri
     * @param context
     * @param pictureUri
     */
    public static void deletePhoto(Context context, Uri pictureUri) {
        context.getContentResolver().delete(pictureUri, null, null);
    }

    /**
     * Rotates photo with Matrix based on Orientation flag of EXIF
     * @param originalUri
     * @param originalRealPath
     * @return the rotated bitmap
     */
    public static Bitmap rotateBitmap(Uri originalUri, String originalRealPath) {
        Bitmap rotatedBitmap = null;
        try {
            File photoFile = new File(originalRealPath);
            ExifInterface exif = new ExifInterface(photoFile.getPath());
            // Default 1 means no rotation. Flip orientations also fall through to 0 degrees.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);

            int rotate = 0;
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
            }

            Matrix matrix = new Matrix();
            matrix.postRotate(rotate);
            // The input stream is never closed. Out-of-memory during decode or rotation is caught
            // and gives a null result.
            Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(photoFile), null, null);
            if (bitmap != null) {
                // rotating bitmap
                rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
        } catch (IOException e) {
            Log.w("TAG", "-- Error in setting image");
        } catch (OutOfMemoryError oom) {
            Log.w("TAG", "-- OOM Error in setting image");
        }
        return rotatedBitmap;
    }

    public static Uri getUriFromFile(Context context, File file) {
        Uri uri = null;
        if (file != null) {
            uri = FileProvider.getUriForFile(context,
                    "de.selvivo.android.ul.fileprovider",
                    file);
        }
        return uri;
    }

    /**
     * Save file
     */
    public static void saveBitmap(String file_name, Bitmap bmp) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file_name);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
