/*
 * Full-screen activity, despite its name, that plays the welcome video URL from resources with
 * ExoPlayer. The player exists only between onResume and onPause. onResume builds a player when
 * none exists, attaches it to the bound PlayerView and prepares the video, and onPause stops,
 * releases and clears it. Each return to the screen therefore builds a fresh player that plays
 * from the start.
 */
package de.selvivo.android.module.home;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

import de.selvivo.android.R;

public class FullscreenWelcomeVideoFragment extends Activity {

    private SimpleExoPlayer player;

    @BindView(R.id.exoplayer_view)
    PlayerView welcomeCardPlayerView;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; calling this later throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_fullscreen_welcome_video);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The binding is optional, so welcomeCardPlayerView is null if the layout has no
        // exoplayer_view.
        ButterKnife.bind(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        player.stop();
        player.release();
        // Clearing the reference makes the next onResume build a new player instead of reusing a
        // released one.
        player = null;
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (player == null) {
            AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
            RenderersFactory renderersFactory = new DefaultRenderersFactory(this);
            TrackSelector trackSelector = new DefaultTrackSelector(this, videoTrackSelectionFactory);
            LoadControl loadControl = new DefaultLoadControl();

            player = new SimpleExoPlayer.Builder(this, renderersFactory).setTrackSelector(trackSelector).setLoadControl(loadControl).build();

            welcomeCardPlayerView.setPlayer(player);

            // Playback starts on its own as soon as the prepared media is ready.
            player.setPlayWhenReady(true);
        }
        String userAgent = "exoplayer-welcome";
        // The arguments mean no transfer listener, the default connect and read timeouts, and true
        // to allow redirects that switch between http and https.
        DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory(userAgent, null,
                DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS,
                DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS,
                true);
        MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(Uri.parse(getString(R.string.welcome_video_url)));
        // resetPosition is true, so each prepare starts the video from the beginning.
        player.prepare(mediaSource, true, false);
    }
}
