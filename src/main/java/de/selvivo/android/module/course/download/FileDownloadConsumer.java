/*
 * Queues one file download with the Android system DownloadManager when run, typically on a worker
 * thread. The constructor stores the URL, file name, user id and context; run() passes them to
 * download(), which builds a request that is allowed over Wi-Fi or mobile data but not when
 * roaming and shows no notification. When external storage is writable, the file goes to a
 * per-user folder in the app's external files directory, and any earlier file of the same name is
 * deleted first. The request is queued only if the system download provider is enabled, and every
 * failure is logged rather than thrown.
 */
package de.selvivo.android.module.course.download;

import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import de.selvivo.android.utils.FileUtils;

import java.io.File;

public class FileDownloadConsumer implements Runnable {

    protected static final String LOG_TAG = FileDownloadConsumer.class.getSimpleName();

    /**
     * Assigned only when a request is actually queued, so it stays null if the provider is
     * disabled or an exception occurs first.
     */
    DownloadManager manager;
    Context context;
    private String downloadUrl;
    private String fileName;
    private String userId;

    public FileDownloadConsumer(final String downloadUrl, final String fileName, final String userId,
        final Context context) {
        this.downloadUrl = downloadUrl;
        this.fileName = fileName;
        this.userId = userId;
        this.context = context;
    }

    @Override
    public void run() {
        // The download id returned by download() is dropped here, so a caller of run() cannot
        // track or cancel this download.
        download(downloadUrl, fileName, userId, this.context);
    }

    private Long download(final String downloadUrl, String fileName, String userId, Context context) {
        // Stays 0 unless enqueue() is reached, so 0 means nothing was queued.
        Long downloadId = (long) 0;
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            request.setAllowedOverRoaming(false);
            request.setTitle(fileName);
            request.setDescription(fileName).
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
            Log.d("http", "Destination FileUtils.isExternalStorageWritable():" + FileUtils.isExternalStorageWritable());
            if (FileUtils.isExternalStorageWritable()) {
                // Files land under <external files
                // dir>/selvivo-final-downloads/<userId>/learning-materials, so each user's
                // materials are kept apart.
                final String DOWNLOAD_DIR_NAME = "selvivo-final-downloads";
                String filename = String.format("%s%s%s%s%s", DOWNLOAD_DIR_NAME,File.separator, userId, File.separator, "learning-materials");

                // getExternalFilesDir may return null when storage is unavailable; the old-file
                // cleanup is then skipped, but the destination is still set below.
                File filesDir = context.getExternalFilesDir(filename);
                if (filesDir != null) {
                    File file = new File(filesDir.getAbsolutePath() + File.separator + fileName);
                    // Removing an earlier copy first means the new download is written to this
                    // exact path and does not sit beside the old file.
                    if (file.exists()) {
                        file.delete();
                    }
                }
                // Runs only on the writable path; otherwise no destination is set and
                // DownloadManager picks its own default location.
                request.setDestinationInExternalFilesDir(context, filename, fileName);
            }
            // Checked on every call, so a provider disabled by the user is detected before the
            // system service is used.
            if (isDownloadManagerEnabled()) {
                manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                downloadId = manager.enqueue(request);
            } else {
                Log.e(LOG_TAG, "Download manager disabled.");
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not download", e);
        }
        return downloadId;
    }

    public boolean isDownloadManagerEnabled() {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo("com.android.providers.downloads", 0);
            // True only when the package is installed and enabled; a missing package ends up in
            // the catch block and gives false.
            return info != null && info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(LOG_TAG, "", e);
            return false;
        }
    }

}
