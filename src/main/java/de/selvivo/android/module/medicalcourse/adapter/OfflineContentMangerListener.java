/*
 * Callback contract through which an adapter asks for a lecture to be saved for offline use or for
 * its download to be cancelled.
 */
package de.selvivo.android.module.medicalcourse.adapter;

import android.content.Context;

import de.selvivo.android.model.Lecture;

public interface OfflineContentMangerListener {

    boolean saveOffline(Context context, Lecture lecture);

    void cancelDownload(Lecture lecture);
}
