/*
 * Downloads a subtitle file on a background thread and hands its local path to a callback.
 * doInBackground passes the URL from its first parameter to requestDownload. requestDownload
 * streams the HTTP body into a .vtt file under a per-user, per-lecture folder and wraps the file
 * path in a RequestResponse. onPostExecute then delivers that path to the CommunicationService, or
 * null after any failure or cancellation.
 */
package de.selvivo.android.module.lecture.service;

import android.content.Context;
import android.os.AsyncTask;

import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

public class LectureSubtitlesService extends AsyncTask<String, Void, String> {

    private static final String LOG_TAG = LectureSubtitlesService.class.getSimpleName();

    private final Context context;
    private CommunicationService<String> communicationService;

    private final String lectureUid;

    /**
     * Part of the saved file name, so each language of one lecture gets its own file.
     */
    private String language;

    private String userId;

    public LectureSubtitlesService(final CommunicationService<String> callback,
                                   final Context context,
                                   String userId,
                                   String lectureUid, String language) {
        this.context = context;
        this.communicationService = callback;
        this.userId = userId;
        this.lectureUid = lectureUid;
        this.language = language;
    }

    @Override
    protected String doInBackground(String... params) {
        // Only the first parameter is read, and it sits outside any try block, so execute needs at
        // least one argument.
        final String downUrl = params[0];
        RequestResponse response = requestDownload(downUrl);
        // requestDownload yields either null or a 200 response whose result is the saved file
        // path, so this returns that path or null.
        if (response != null) {
            if (response.getStatusCode() == 200) {
                return response.getResult();
            }
        }
        return null;
    }

    private RequestResponse requestDownload(String downUrl) {
        RequestResponse result = null;
        OutputStream output = null;
        HttpURLConnection connection = null;
        InputStream is = null;
        try {
            URL url = new URL(downUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.connect();

            // A non-200 status returns before any folder or file is created; the finally block
            // still disconnects.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                return null;

            is = connection.getInputStream();

            // The folder is the download base path followed directly by userId, then a separator
            // and lectureUid: userId u1 and lectureUid lec7 give base + "u1" + "/" + "lec7".
            String directoryPath = String.format(Locale.US,
                    "%s%s%s%s",
                    FileUtils.getFilePath(context, "selvivo-final-downloads"),
                    userId,
                    File.separator,
                    lectureUid);
            File dir = new File(directoryPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            // With lectureUid lec7 and language de the file is lec7-de.vtt inside that folder.
            // FileOutputStream replaces any existing file of that name.
            String filePath =
                    String.format(Locale.US,
                            "%s%s%s", dir.getAbsoluteFile(), File.separator, lectureUid + "-" + language + ".vtt");
            File file = new File(filePath);
            output = new FileOutputStream(file);

            byte[] data = new byte[4096];
            int count;
            while ((count = is.read(data)) != -1) {
                // Cancellation is checked once per 4096-byte chunk, and a cancelled task returns
                // null instead of a path.
                if (isCancelled()) {
                    is.close();
                    return null;
                }
                output.write(data, 0, count);
            }
            result = new RequestResponse(HttpURLConnection.HTTP_OK, filePath);
        } catch (Exception ignored) {
        } finally {
            // Closing and disconnecting happen on every path, including early returns and caught
            // exceptions, which leave result null.
            try {
                if (output != null)
                    output.close();
                if (is != null)
                    is.close();
            } catch (IOException ignored) {
            }

            if (connection != null)
                connection.disconnect();
        }
        return result;
    }

    @Override
    protected void onPostExecute(String result) {
        // Runs on the UI thread; with a null callback the result is dropped.
        if (communicationService != null)
            communicationService.onRequestCompleted(result);
    }
}
