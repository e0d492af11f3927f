/*
 * Opens the camera app with a URI to write the photo into and, on success, forwards that URI to
 * ScanSearchResultsActivity and closes. Each failure goes through giveBackScan, which lowers the
 * scan counter, shows a toast and finishes. The failures are: no URI, no camera app, or a capture
 * that was cancelled or failed.
 */
package de.selvivo.android.module.bookmatcher;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.RequestedOrientationActivity;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FileUtils;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Inject;

/**
 * Takes a photo of a book page with the camera and hands it on to the scan search. The page was
 * counted toward the day's scan limit when the user chose to scan; without a photo (cancelled, or
 * no camera) that count is given back.
 */
public class ScanPageActivity extends RequestedOrientationActivity {

    private static final int REQUEST_TAKE_PHOTO = 1;
    private static final String STATE_PHOTO_URI = "photo_uri";

    @Inject
    SelvivoApplication application;

    @Inject
    AppSharedPreferences preferences;

    /**
     * This is where the camera writes the photo. It is kept across recreation because the camera's
     * answer may reach a new instance.
     */
    private Uri photoUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SelvivoApplication) getApplicationContext()).component().inject(this);

        // A restored instance must not start the camera a second time.
        if (savedInstanceState != null) {
            // The camera is already open; its answer comes to onActivityResult.
            photoUri = savedInstanceState.getParcelable(STATE_PHOTO_URI);
            return;
        }

        photoUri = FileUtils.createImageFileAndGetUri(this);
        if (photoUri == null) {
            giveBackScan();
            return;
        }

        Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePicture.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // This lets the camera app write to the file behind the URI.
        takePicture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(takePicture, REQUEST_TAKE_PHOTO);
        } catch (ActivityNotFoundException e) {
            giveBackScan();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_PHOTO_URI, photoUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the camera request is handled here.
        if (requestCode != REQUEST_TAKE_PHOTO) {
            return;
        }

        // Any other result, such as a cancelled capture, counts as no photo.
        if (resultCode == RESULT_OK && photoUri != null) {
            Intent intent = new Intent(this, ScanSearchResultsActivity.class);
            intent.putExtra(ScanSearchResultsActivity.EXTRA_PHOTO_URI, photoUri);
            startActivity(intent);
            // Finishing means that going back from the results skips this screen.
            finish();
        } else {
            giveBackScan();
        }
    }

    private void giveBackScan() {
        String userId = application.getLoggedInUser().getUId();
        int counter = preferences.getScanCounter(userId);
        // The counter never goes below zero: 3 becomes 2, and 0 stays 0.
        if (counter > 0) {
            preferences.setScanCounter(userId, counter - 1);
        }
        // The user is told in every case that no photo was taken, and then this screen closes.
        new UIMessagesHandler().showToastMessage(this, getString(R.string.message_no_photo_taken));
        finish();
    }
}
