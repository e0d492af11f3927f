/*
 * Handles the platform's download-complete broadcast for the lecture being fetched. It posts a
 * FINISHED progress event, takes the lecture in DOWNLOADING state (or else the one in PAUSED
 * state), and queries the system DownloadManager by that lecture's last download id. A successful
 * status marks the lecture COMPLETED in Realm and copies the file when external storage is not
 * writable, then stops and restarts the application download queue. A failed status, a missing row
 * or any exception cancels that lecture's download and also restarts the queue, and the finally
 * block closes the cursor.
 */
package de.selvivo.android.config.receivers;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.util.Log;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.model.DownloadState;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.User;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.module.course.download.DownloadConsumer;
import de.selvivo.android.module.lecture.download.DownloadFileProgressEvent;
import de.selvivo.android.module.lecture.download.DownloadManagerState;
import de.selvivo.android.utils.FileUtils;
import de.selvivo.android.utils.VideoEncryptor;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Receiver for the event that a download is finished. On this event the state
 * of the currently downloading lecture is updated and the next download is
 * considered.
 * 
 */
public class DownloadManagerReceiver extends BroadcastReceiver {

	private static final String LOG_TAG = DownloadManagerReceiver.class
			.getSimpleName();
	/**
	 * This string has the same value as DownloadManager.ACTION_DOWNLOAD_COMPLETE, and broadcasts
	 * with any other action are ignored.
	 */
	private final String ACTION_DOWNLOAD_COMPLETE = "android.intent.action.DOWNLOAD_COMPLETE";

	@Inject ApplicationDownloadManager downloadManagerApp;

	@Override
	public void onReceive(final Context context, final Intent intent) {
		((SelvivoApplication) context.getApplicationContext())
				.component().inject(this);

		if (intent.getAction().equals(ACTION_DOWNLOAD_COMPLETE)) {
			// The event is posted before the lecture lookup, so subscribers get FINISHED even when
			// no lecture matches and the method returns early.
			EventBus.getDefault().post(
					new DownloadFileProgressEvent("",
							DownloadManagerState.FINISHED));
			System.gc();
			// If no lecture is downloading, a PAUSED lecture is used instead; with neither, there
			// is nothing to update.
			Lecture currentLecture = DownloadConsumer.getLectureByState(DownloadState.DOWNLOADING);
			if (null == currentLecture)
				currentLecture = DownloadConsumer.getLectureByState(DownloadState.PAUSED);
			if (null == currentLecture)
				return;

			Cursor cursor = null;

			try {
				DownloadManager.Query query = new DownloadManager.Query();
				// The broadcast's own download id is never read, so the query always describes the
				// lecture's stored last download id.
				query.setFilterById(currentLecture.getLastDownloadId());

				DownloadManager downloadManager = this.downloadManagerApp.getDownloadManager();
				// With no download manager, nothing is queried and the lecture's state stays as it
				// is.
				if (downloadManager != null) {
					cursor = downloadManager.query(query);
					// An empty cursor means the system has no record of that id, and this case is
					// handled below as a cancellation.
					if (cursor.moveToFirst()) {
						int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
						int status = cursor.getInt(columnIndex);
						// Any status other than FAILED or SUCCESSFUL, such as pending, running or
						// paused, falls through with no change.
						switch (status) {
							case DownloadManager.STATUS_FAILED: {
								Log.d(LOG_TAG, "Failed download " + currentLecture.getNormalizedTitle());
								this.cancelDownload(this.downloadManagerApp, currentLecture);
								break;
							}

							case DownloadManager.STATUS_SUCCESSFUL: {
								try (Realm realm = Realm.getDefaultInstance())
								{
									// The effectively final copy is needed because the lambda
									// cannot capture currentLecture, which may be reassigned
									// above.
									Lecture l = currentLecture;
									realm.executeTransaction(r -> {
										// The state is set inside the transaction, and
										// copyToRealmOrUpdate then writes the lecture into the
										// default Realm.
										l.saveDownloadState(DownloadState.COMPLETED);
										r.copyToRealmOrUpdate(l);
									});
								}

								Log.d(LOG_TAG, "Download completed for :" + currentLecture.getUId() + "UID:" + currentLecture.getUId() + " T:" + currentLecture.getNormalizedTitle());

								// The file is copied to the lecture location only when external
								// storage is not writable; otherwise it stays where the download
								// manager saved it.
								if (!FileUtils.isExternalStorageWritable()) {
									this.transferDownloadedFile(context,
											cursor, currentLecture);
								}

								Log.d(LOG_TAG, "Stop running download process");
								// The queue is stopped before the next download is considered, and
								// cancelDownload uses the same order.
								this.downloadManagerApp.stopRunning();
								this.downloadManagerApp.considerResumingDownloads();

								break;
							}
						}
					} else {
						// missing download
						this.cancelDownload(this.downloadManagerApp, currentLecture);
					}
				}
			} catch (Exception e) {
				// Any exception from the query, the cursor or the Realm transaction ends in
				// cancelling the lecture's download.
				Log.e(LOG_TAG, "", e);
				this.cancelDownload(this.downloadManagerApp, currentLecture);
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}

		}
	}

	private void encryptFile(Context context, Lecture lecture) {
		VideoEncryptor.encryptFileInBackground(FileUtils
				.getDownloadedLectureFile(context,
						User.currentUser() != null ? User.currentUser()
								.getUId() : "",
						lecture.getUId(),
						lecture.getNormalizedTitle()));
	}

	/**
	 * Does nothing when the injected manager is null; otherwise it cancels the download by the
	 * lecture's uid and restarts the queue.
	 */
	private void cancelDownload(final ApplicationDownloadManager downloadManager, final Lecture lecture) {
		if (null != downloadManager) {
			downloadManager.cancelDownload(lecture.getUId());
			downloadManager.stopRunning();
			downloadManager.considerResumingDownloads();
		}
	}

	/**
	 * Transfer downloaded file from the download manager's location to the
	 * lecture file location.
	 */
	private void transferDownloadedFile(final Context context,
			final Cursor cursor, final Lecture currentlyDownloadingLecture) {
		// path from the android
		String sdCardPath = cursor
				.getString(cursor
						.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
		// An IOException here is only logged, and the lecture stays COMPLETED because the Realm
		// update already ran.
		try {
			// When no user is logged in, the user id part of the path is an empty string.
			File directoryDestination = FileUtils
					.getDownloadedLectureFile(
							context,
							User.currentUser() != null ? User.currentUser()
									.getUId() : "",
							currentlyDownloadingLecture.getUId(),
							currentlyDownloadingLecture.getUId());
			FileUtils.copy(new File(sdCardPath), directoryDestination);
		} catch (IOException e) {
			Log.d(LOG_TAG, "Error while transfering downloaded file.", e);
		}
	}
}
