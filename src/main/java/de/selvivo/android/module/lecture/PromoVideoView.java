package de.selvivo.android.module.lecture;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.MediaController;
import android.widget.VideoView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.module.lecture.service.LectureService;
import de.selvivo.android.utils.UIMessagesHandler;

import io.realm.Realm;

import javax.inject.Inject;

/**
 * Activity that loads a lecture for the course uid in the intent and plays its default media in a
 * VideoView.
 */
public class PromoVideoView extends Activity {

    private VideoView videoView;
    private MediaController mediaControls;
    /**
     * Playback position in milliseconds; stays 0 unless a saved state is restored.
     */
    private int position = 0;
    private ProgressDialog progressDialog;

    @Inject
    SelvivoApplication application;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo_video);
        ((SelvivoApplication) getApplication()).component().inject(this);

        // The field is always null at this point, so a new controller is created on every
        // onCreate.
        if (mediaControls == null) {
            mediaControls = new MediaController(this);
        }
        videoView = (VideoView) findViewById(R.id.video_view);

        //create a progress dialog while the video file is loading
        progressDialog = new ProgressDialog(this);

        //set a message for the progress dialog
        progressDialog.setMessage(getString(R.string.message_loading));

        // The dialog cannot be dismissed by the user; it closes on prepare, on an error message,
        // or on a missing network.
        progressDialog.setCancelable(false);

        progressDialog.setProgressStyle(android.R.style.Widget_DeviceDefault_Light_ProgressBar);

        //show the progress dialog
        progressDialog.show();
        // Keeps the video in landscape, following the user's rotation between the two landscape
        // directions.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
        try {
            // 0 is used when the intent carries no course uid.
            final int courseUid = getIntent().getIntExtra("arg_course_uid", 0);
            LectureService lectureService = new LectureService(lecture -> {
                if (lecture != null && lecture.getRequestStatusCode() != null) {
                    switch (lecture.getRequestStatusCode()) {
                        case CONTENT_ACCESSIBLE:
                            // try-with-resources closes the Realm instance after the lecture has
                            // been read from it.
                            try (Realm lectureRealm = Realm.getDefaultInstance()) {
                                // The lecture is read by the luid derived from the course uid.
                                Lecture mLecture = Lecture.getLecture(lectureRealm, Lecture.getLuid(courseUid));

                                // With no default media there is nothing to play, so a message is
                                // shown and the dialog is closed.
                                if (mLecture.getDefaultMedia() != null) {
                                    //set the uri of the video to be played
                                    videoView.setVideoURI(Uri.parse(mLecture.getDefaultMedia()
                                            .getFile()));
                                } else {
                                    new UIMessagesHandler().showToastMessage(getApplicationContext(), getString(R.string.message_server_not_accessible));
                                    progressDialog.dismiss();
                                }
                            }
                            break;
                        case NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED:
                            new UIMessagesHandler().showToastMessage(getApplicationContext(), getString(R.string.message_app_server_blocker));
                            progressDialog.dismiss();
                            break;
                        case NO_CONTENT_ACCESSIBLE:
                            new UIMessagesHandler().showToastMessage(getApplicationContext(), getString(R.string.message_server_not_accessible));
                            progressDialog.dismiss();
                            // Only this case closes the activity; the other failures keep it open.
                            finish();
                            break;
                        default:
                            progressDialog.dismiss();
                            break;
                    }

                } else {
                    progressDialog.dismiss();
                }
                // Runs after the switch and after a null result as well, so the message also
                // appears when the lecture request failed.
                if (!application.haveNetworkConnection()) {
                    progressDialog.dismiss();
                    new UIMessagesHandler().showToastMessage(getApplicationContext(), getString(R.string.no_internet_connection));
                }
            }, PromoVideoView.this, false);

            // The lecture is loaded asynchronously; the video source is set only in the callback.
            lectureService.execute(courseUid);

            //set the media controller in the VideoView
            videoView.setMediaController(mediaControls);

        } catch (Exception e) {
            Log.e("Error", e.getMessage());
            e.printStackTrace();
        }
        videoView.requestFocus();
        //we also set an setOnPreparedListener in order to know when the video
        //file is ready for playback
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // close the progress dialog and play the video
                progressDialog.dismiss();
                //if we have a position on savedInstanceState, the video
                //playback should start from here
                videoView.seekTo(position);
                // Only a fresh start plays by itself; a restored position is paused at that point.
                if (position == 0) {
                    videoView.start();
                } else {
                    //if we come from a resumed activity, video playback will
                    //be paused
                    videoView.pause();
                }
            }
        });
    }

    // When you change direction of phone, this method will be called.
    // It store the state of video (Current position)
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        //we use onSaveInstanceState in order to store the video playback position for orientation change
        savedInstanceState.putInt("Position", videoView.getCurrentPosition());
        videoView.pause();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        //we use onRestoreInstanceState in order to play the video playback from the stored position
        position = savedInstanceState.getInt("Position");
        videoView.seekTo(position);
    }
}
