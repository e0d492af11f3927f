/*
 * Shows a row of playback controls over an anchor view and drives the player through
 * IVideoPlayerControl: play/pause, a 10-second replay, fullscreen, seeking, speed, quality,
 * subtitles and a quiz toggle. The call order matters: setMediaPlayer creates the message handler,
 * and setAnchorView inflates and binds the child views; both must run before show, hide or any
 * init/enable method. A MessageHandler on the view receives two messages. SHOW_PROGRESS refreshes
 * the seek bar and time labels about once per second while playing, and FADE_OUT removes the
 * overlay after a timeout. The quiz flag and subtitle language are kept in AppSharedPreferences,
 * and the chosen quality is stored in Realm on the Media objects.
 */
package de.selvivo.android.module.lecture.player.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.config.Constants;
import de.selvivo.android.model.Caption;
import de.selvivo.android.model.Media;
import de.selvivo.android.model.User;
import de.selvivo.android.module.lecture.player.IVideoPlayerControl;
import de.selvivo.android.utils.AppSharedPreferences;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoControllerView extends FrameLayout {
    private static final String LOG_TAG = "VideoControllerView";
    /**
     * Matches runs of digits and dots; getSpeed uses it to pull the number out of a speed label
     * such as "1.75x".
     */
    private final String PATTERN_NUMBER = "[0-9.]+";
    /**
     * Captures the text inside the first pair of parentheses in a quality label, so a label like
     * "HD (720p)" is shown on the button as "720p".
     */
    private final String PATTERN_QUALITY = "\\((.*?)\\)";

    /**
     * The speed cycle compares the button's current text against these constants, so it only
     * advances when the text equals one of them.
     */
    private final String SPEED_1 = "1x";
    private final String SPEED_1_25 = "1.25x";
    private final String SPEED_1_50 = "1.5x";
    private final String SPEED_1_75 = "1.75x";
    private final String SPEED_2 = "2x";
    /**
     * Number of seconds passed to replayBackward when the replay button is tapped.
     */
    private final int REPLAY_BACKWARD = 10;

    private static final int SHOW_PROGRESS = 2;
    private static final int FADE_OUT = 1;
    /**
     * Default time in milliseconds that the overlay stays visible after an interaction before
     * FADE_OUT hides it.
     */
    private static final int TIMEOUT_OVERLAY_MS = 5000;
    StringBuilder formatBuilder;
    private Formatter formatter;

    /**
     * While true, the no-argument show() does nothing; show(int) ignores this flag.
     */
    private boolean hideState;

    private SeekBar seekBarProgress;
    private ProgressBar buffer;
    private TextView endTimeTextView, currentTimeTextView;
    private Button qualitySwitchButton;
    private Button subtitleSwitchButton;
    private Button speedRateButton;
    private Spinner subtitlesSpinner;
    private Button quizPopupButton;
    private ViewGroup anchorView;
    private View rootView;
    private ImageView actionButton, fullscreenButton;
    private Handler messagesHandler;
    private IVideoPlayerControl mediaPlayerController;

    /**
     * isShowingOverlay records whether this view is currently attached to anchorView, so show()
     * adds it once and hide() resets it; isSeekBarDragging stops progress updates from overwriting
     * the seek bar during a drag.
     */
    private boolean isSeekBarDragging, isShowingOverlay, isSubtitleDropdownVisible;

    /**
     * Set by updateMediaList; the quality dialog reads it and updates its selection flags.
     */
    private List<Media> mediaList;
    SelvivoApplication application;

    AppSharedPreferences appSharedPreferences;

    public VideoControllerView(final Context context, SelvivoApplication app, AppSharedPreferences preferences) {
        super(context);
        application = app;
        appSharedPreferences = preferences;

    }

    /**
     * The handler is created only for a non-null player, so show, hide and the seek listener need
     * this call first.
     */
    public void setMediaPlayer(final IVideoPlayerControl player) {
        mediaPlayerController = player;
        if (player != null) {
            messagesHandler = new MessageHandler(this);
        }
    }

    public void setPlayingMode(boolean isPlaying) {
        if (isPlaying) {
            actionButton.setImageResource(R.drawable.ic_pause);
        } else {
            actionButton.setImageResource(R.drawable.ic_play);
        }
    }

    /**
     * Replaces any child views with a freshly inflated controller, so it also resets every field
     * that initControllerView binds.
     */
    public void setAnchorView(final ViewGroup view) {
        anchorView = view;

        removeAllViews();

        addView(makeVideoControllerView());
    }

    /**
     * Inflates against anchorView with attachToRoot false, so the layout params come from the
     * anchor while the view is added to this FrameLayout instead.
     */
    protected View makeVideoControllerView() {
        rootView = ((LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.media_controller, anchorView, false);

        initControllerView(rootView);

        return rootView;
    }

    private void initControllerView(final View v) {

        actionButton = v.findViewById(R.id.pause);
        actionButton.setOnClickListener(pauseListener);

        fullscreenButton = v.findViewById(R.id.fullscreen);
        fullscreenButton.setOnClickListener(fullscreenListener);

        seekBarProgress = v.findViewById(R.id.controller_seekbar);
        seekBarProgress.setOnSeekBarChangeListener(seekListener);
        // The seek bar runs from 0 to 1000, in thousandths of the duration; setProgress and the
        // seek listener both convert using this scale.
        seekBarProgress.setMax(1000);

        endTimeTextView = v.findViewById(R.id.time);
        currentTimeTextView = v.findViewById(R.id.time_current);
        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());

        buffer = v.findViewById(R.id.progressbar_buffer);

        quizPopupButton = v.findViewById(R.id.action_switch_quiz_popup_state);
        // Flips the per-user quiz flag, which defaults to off when absent, and recolours the
        // button to match: the application colour means on and raccoon_0 means off.
        quizPopupButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                User currentUser = application.getLoggedInUser();

                int color;
                if (appSharedPreferences.getBoolean(Constants.GetQuizActiveState(currentUser.getUId()), false)) {
                    color = getResources().getColor(R.color.raccoon_0);
                    appSharedPreferences.writePreference(Constants.GetQuizActiveState(currentUser.getUId()), false);
                    Toast.makeText(getContext(), getResources().getString(R.string.label_quiz_off), Toast.LENGTH_SHORT).show();
                } else {
                    color = getResources().getColor(R.color.application);
                    appSharedPreferences.writePreference(Constants.GetQuizActiveState(currentUser.getUId()), true);
                    Toast.makeText(getContext(), getResources().getString(R.string.label_quiz_on), Toast.LENGTH_SHORT).show();
                }

                quizPopupButton.setTextColor(color);
            }
        });

        qualitySwitchButton = v.findViewById(R.id.action_quality_change);
        // A tap on the empty controller area hides the overlay at once.
        v.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();
            }
        });

        // Replays 10 seconds back, then restarts the fade timer so the overlay stays up after the
        // tap.
        v.findViewById(R.id.action_replay_backward).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mediaPlayerController.replayBackward(REPLAY_BACKWARD);
                show(TIMEOUT_OVERLAY_MS);
            }
        });
    }

    /**
     * Binds the speed button once; a non-null speedRateButton prevents a second setup. Each tap
     * steps through the cycle 1x, 1.25x, 1.5x, 1.75x, 2x and back to 1x, setting the label and the
     * player rate together.
     */
    public void initPlayerSpeedButton() {

        if (mediaPlayerController.isPlayerSpeedEnabled() && speedRateButton == null) {
            speedRateButton = rootView.findViewById(R.id.action_player_rate);
            speedRateButton.setVisibility(VISIBLE);

            speedRateButton.setOnClickListener(view -> {
                String rate = speedRateButton.getText().toString();
                switch (rate) {
                    case SPEED_1_25:
                        speedRateButton.setText(getResources().getString(R.string.player_rate_150));
                        mediaPlayerController.setSpeedRate(1.5f);
                        break;
                    case SPEED_1_50:
                        speedRateButton.setText(getResources().getString(R.string.player_rate_175));
                        mediaPlayerController.setSpeedRate(1.75f);
                        break;
                    case SPEED_1_75:
                        speedRateButton.setText(getResources().getString(R.string.player_rate_2));
                        mediaPlayerController.setSpeedRate(2f);
                        break;
                    case SPEED_2:
                        speedRateButton.setText(getResources().getString(R.string.player_rate_1));
                        mediaPlayerController.setSpeedRate(1f);
                        break;
                    case SPEED_1:
                        speedRateButton.setText(getResources().getString(R.string.player_rate_125));
                        mediaPlayerController.setSpeedRate(1.25f);
                        break;
                }
            });
        }
    }

    /**
     * With the switch enabled, a non-empty caption list gets a spinner with an "off" entry first,
     * and an empty or null list gets a single on/off button. The null check on
     * subtitleSwitchButton makes this setup run only once. With the switch disabled, both controls
     * are hidden.
     */
    public void initSubtitlesSwitch() {

        if (mediaPlayerController.isSubtitlesSwitchEnabled()) {
            if (subtitleSwitchButton == null) {
                // The stored subtitle setting is read before the branches, so the on/off button
                // starts in the colour that matches the saved preference.
                boolean isSubtitlesEnabled = appSharedPreferences.isSubtitlesEnabled();
                subtitleSwitchButton = rootView.findViewById(R.id.action_subtitles_on_off);
                subtitlesSpinner = rootView.findViewById(R.id.action_subtitles_choose);

                if (mediaPlayerController.getSubtitles() != null && mediaPlayerController.getSubtitles().size() > 0) {
                    subtitleSwitchButton.setVisibility(GONE);
                    subtitlesSpinner.setVisibility(VISIBLE);

                    CcSpinnerAdapter adapter = new CcSpinnerAdapter(getContext(), mediaPlayerController.getSubtitles());
                    String language = appSharedPreferences.getSubtitleLanguage();
                    subtitlesSpinner.setAdapter(adapter);
                    // Offset by one: the first spinner entry means "off"
                    int selectedPos;
                    if (language == null) selectedPos = 0;
                    else selectedPos = getSubtitlePosition(mediaPlayerController.getSubtitles(), language) + 1;
                    subtitlesSpinner.setSelection(Integer.MIN_VALUE, false);
                    // Opening the spinner keeps the overlay up for an hour so it cannot fade while
                    // the list is open; returning false lets the spinner still handle the touch.
                    subtitlesSpinner.setOnTouchListener((v, event) -> {
                        show(3600000);
                        return false;
                    });
                    subtitlesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // The overlay hides first, then the spinner position goes to the
                            // player. Position 0 turns subtitles off, and position p selects
                            // caption p - 1 and stores that caption's language code.
                            hide();
                            mediaPlayerController.showSubtitles(position != 0, position);

                            // The selected view's text is replaced with a fixed label, so the
                            // spinner shows one caption with an on/off colour instead of the
                            // language name.
                            TextView t = (TextView) view;
                            t.setText(R.string.player_subtitles_multiple);
                            if (position != 0) {
                                t.setTextColor(getResources().getColor(R.color.application));
                                // setBackgroundTintList exists only from API 21, so older devices
                                // keep the default tint.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    subtitlesSpinner.setBackgroundTintList(getContext().getResources().getColorStateList(R.color.application));
                                }

                                appSharedPreferences.setSubtitleLanguage(mediaPlayerController.getSubtitles().get(position - 1).getLanguageCode());
                            } else {
                                t.setTextColor(getResources().getColor(R.color.raccoon_0));
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    subtitlesSpinner.setBackgroundTintList(getContext().getResources().getColorStateList(R.color.raccoon_0));
                                }

                                appSharedPreferences.setSubtitleLanguage(null);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                            hide();
                        }
                    });

                    // Selecting the stored position and telling the player applies the saved
                    // choice on setup. For example, a stored "de" at caption index 2 gives
                    // position 3, and a language with no match and no English caption gives -1 + 1
                    // = 0, which means off.
                    subtitlesSpinner.setSelection(selectedPos);
                    mediaPlayerController.showSubtitles(selectedPos != 0, selectedPos);
                } else {
                    subtitlesSpinner.setVisibility(GONE);
                    subtitleSwitchButton.setVisibility(VISIBLE);

                    if (isSubtitlesEnabled) {
                        subtitleSwitchButton.setTextColor(getResources().getColor(R.color.application));
                    } else {
                        subtitleSwitchButton.setTextColor(getResources().getColor(R.color.raccoon_0));
                    }

                    // Applies the saved on/off state right away, using caption position 1 for the
                    // single-button mode.
                    mediaPlayerController.showSubtitles(isSubtitlesEnabled, 1);

                    subtitleSwitchButton.setOnClickListener(view -> {
                        // The stored flag is inverted to give the state this click selects; the
                        // branches below write the language so the flag flips. Turning on assumes
                        // at least one caption exists.
                        boolean changedSubtitlesMode = !appSharedPreferences.isSubtitlesEnabled();

                        if (changedSubtitlesMode) {
                            appSharedPreferences.setSubtitleLanguage(mediaPlayerController.getSubtitles().get(0).getLanguageCode());
                        } else {
                            appSharedPreferences.setSubtitleLanguage(null);
                        }

                        if (changedSubtitlesMode) {
                            subtitleSwitchButton.setTextColor(getResources().getColor(R.color.application));
                            Toast.makeText(getContext(), R.string.player_subtitles_on_message, Toast.LENGTH_LONG).show();
                        } else {
                            subtitleSwitchButton.setTextColor(getResources().getColor(R.color.raccoon_0));
                            Toast.makeText(getContext(), R.string.player_subtitles_off_message, Toast.LENGTH_LONG).show();
                        }

                        mediaPlayerController.showSubtitles(changedSubtitlesMode, 1);
                    });
                }
            }
        } else {
            // This branch looks the views up on every call, because the null guard above applies
            // only to the enabled branch.
            subtitleSwitchButton = rootView.findViewById(R.id.action_subtitles_on_off);
            subtitleSwitchButton.setVisibility(GONE);

            subtitlesSpinner = rootView.findViewById(R.id.action_subtitles_choose);
            subtitlesSpinner.setVisibility(GONE);
        }
    }

    /**
     * Returns the index of the first caption whose code equals langcode. If none matches, it falls
     * back to the first "en" caption, and with neither it returns -1. For example, codes [fr, en,
     * de] with "es" give 1.
     */
    public int getSubtitlePosition(List<Caption> captions, String langcode) {
        int positionEnglish = -1;
        for (int i = 0; i < captions.size(); i++) {
            Caption caption = captions.get(i);
            if (caption.getLanguageCode().equals("en") && positionEnglish == -1) {
                positionEnglish = i;
            }
            if (caption.getLanguageCode().equals(langcode)) {
                return i;
            }
        }

        return positionEnglish;
    }

    /**
     * Only makes the quality button visible and wires it; it never hides the button, which is what
     * hideQualitySwitchButton is for.
     */
    public void enableQualitiesSwitch() {
        Log.d("http", "mediaPlayerController.isQualitySwitchEnabled():" + mediaPlayerController.isQualitySwitchEnabled());
        if (mediaPlayerController.isQualitySwitchEnabled()) {
            qualitySwitchButton.setVisibility(VISIBLE);
            qualitySwitchButton.setOnClickListener(view -> {
                showQualitySwitchOptions();
            });
        }
    }

    /**
     * Stores the list for the quality dialog and updates the button label from the entry marked
     * selected.
     */
    public void updateMediaList(final List<Media> medialist) {
        mediaList = medialist;
        updateQualitySwitch(medialist);
    }

    /**
     * Reads the rate back from the button text, or 1 when the speed button was never set up.
     */
    public float getRate() {
        return speedRateButton != null ? getSpeed(speedRateButton.getText().toString()) : 1f;
    }

    /**
     * Accepts both "2x"/"2.0x" and "1x"/"1.0x" forms; any other text leaves the label and rate
     * unchanged. It needs initPlayerSpeedButton to have created speedRateButton first.
     */
    public void setRate(String rate) {

        Log.d(LOG_TAG, "rateButtonText" + rate);

        switch (rate) {
            case "1.25x":
                speedRateButton.setText(getResources().getString(R.string.player_rate_125));
                mediaPlayerController.setSpeedRate(1.25f);
                break;
            case "1.5x":
                speedRateButton.setText(getResources().getString(R.string.player_rate_150));
                mediaPlayerController.setSpeedRate(1.5f);
                break;
            case "1.75x":
                speedRateButton.setText(getResources().getString(R.string.player_rate_175));
                mediaPlayerController.setSpeedRate(1.75f);
                break;
            case "2.0x":
            case "2x":
                speedRateButton.setText(getResources().getString(R.string.player_rate_2));
                mediaPlayerController.setSpeedRate(2f);
                break;
            case "1.0x":
            case "1x":
                speedRateButton.setText(getResources().getString(R.string.player_rate_1));
                mediaPlayerController.setSpeedRate(1f);
                break;
        }
    }

    private float getSpeed(String text) {

        Pattern speedPattern = Pattern.compile(PATTERN_NUMBER);
        Matcher matches = speedPattern.matcher(text);
        float speedValue = 1;
        // Keeps the last numeric match, so "1.75x" gives 1.75, and text with no digits keeps the
        // default of 1.
        while (matches.find())
            speedValue = Float.valueOf(matches.group());

        return speedValue;
    }

    /**
     * For each media marked selected, sets the button to the text in parentheses when present, or
     * else to the whole label. With several selected, the last one wins.
     */
    private void updateQualitySwitch(List<Media> medialist) {
        for (Media media : medialist) {
            if (media.isSelected()) {
                Pattern p = Pattern.compile(PATTERN_QUALITY);
                Matcher matches = p.matcher(media.getLabel());
                if (matches.find()) {
                    qualitySwitchButton.setText(matches.group(1));
                } else {
                    qualitySwitchButton.setText(media.getLabel());
                }
            }
        }
    }

    public void hideQualitySwitchButton() {
        qualitySwitchButton.setVisibility(GONE);
    }

    /**
     * Respects the hidden state and uses the default 5-second timeout.
     */
    public void show() {
        if (!isHideState()) {
            show(TIMEOUT_OVERLAY_MS);
        }
    }

    public void show(final int timeout) {
        try {
            // Progress is refreshed before the view is attached, so the overlay never appears with
            // stale times. The flag stops a second addView of the same child.
            if (!isShowingOverlay) {
                setProgress();
                anchorView.addView(this);
                isShowingOverlay = true;
            }
            // Starts the progress loop; MessageHandler keeps reposting it only while the overlay
            // is showing and the player is playing.
            messagesHandler.sendEmptyMessage(SHOW_PROGRESS);

            final Message msg = messagesHandler.obtainMessage(FADE_OUT);
            // A timeout of 0 leaves the overlay up with no fade scheduled. Otherwise, any earlier
            // FADE_OUT is removed so the new delay replaces it.
            if (timeout != 0) {
                messagesHandler.removeMessages(FADE_OUT);
                messagesHandler.sendMessageDelayed(msg, timeout);
            }
        } catch (IllegalStateException e) {
            Log.e(LOG_TAG, "Error has occur while isShowingOverlay the video controller surface. Ex: ", e);
        } catch (NullPointerException e) {
            Log.e(LOG_TAG, "Error has occur while isShowingOverlay the video controller surface. Ex: ", e);
        }
    }

    /**
     * Stops the progress loop and detaches the view. The flag is cleared even when removal throws,
     * so the next show() adds the view again.
     */
    public void hide() {
        try {
            anchorView.removeView(this);
            messagesHandler.removeMessages(SHOW_PROGRESS);
        } catch (IllegalArgumentException e) {
            Log.e(LOG_TAG, "Media controller is already removed.", e);
        }
        isShowingOverlay = false;
    }

    /**
     * Splits milliseconds into parts. For example, 3725000 gives 3725 s, which is 1 h, 2 min, 5 s
     * and "1:02:05"; 65000 gives "01:05". A negative input gives negative seconds and returns
     * "00:00".
     */
    private String stringForTime(final int timeInMs) {
        final int totalSeconds = timeInMs / 1000;
        final int seconds = totalSeconds % 60;
        final int minutes = totalSeconds / 60 % 60;
        final int hours = totalSeconds / 3600;

        // The Formatter appends into the shared builder, so it is cleared before each use or
        // results would pile up.
        formatBuilder.setLength(0);
        return minutes >= 0 && seconds >= 0 ? (hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() : formatter.format("%02d:%02d", minutes, seconds).toString()) : "00:00";
    }

    /**
     * Returns the current position in milliseconds, or 0 without a player or during a drag so the
     * user's thumb position is not overwritten.
     */
    public int setProgress() {
        if (mediaPlayerController == null || isSeekBarDragging) {
            return 0;
        }
        int position_current = 0;
        try {
            position_current = mediaPlayerController.getCurrentPosition();
            int duration = mediaPlayerController.getDuration();
            if (seekBarProgress != null && duration > 0) {
                // Uses long maths so position × 1000 cannot overflow int. For example, 30000 of
                // 120000 ms gives 250 of 1000, and a duration of 0 skips the update.
                seekBarProgress.setProgress((int) (1000L * position_current / duration));
            }
            if (endTimeTextView != null) {
                // The end label counts down the remaining time with a leading minus.
                endTimeTextView.setText("-" + stringForTime(duration - position_current));
            }
            if (currentTimeTextView != null) {
                currentTimeTextView.setText(stringForTime(position_current));
            }
        } catch (IllegalStateException e) {
            Log.e(LOG_TAG, "Error has occur while isShowingOverlay the video controller surface. Ex: ", e);
        } catch (NullPointerException e) {
            Log.e(LOG_TAG, "Error has occur while isShowingOverlay the video controller surface. Ex: ", e);
        }
        return position_current;
    }

    /**
     * Here an absent quiz flag defaults to on and is written back as true, so the toggle listener,
     * whose default is false, then reads the stored value.
     */
    public void showQuizPopupButton() {
        int color;
        User currentUser = application.getLoggedInUser();
        if (appSharedPreferences.getBoolean(Constants.GetQuizActiveState(currentUser.getUId()), true)) {
            color = getResources().getColor(R.color.application);
            appSharedPreferences.writePreference(Constants.GetQuizActiveState(currentUser.getUId()), true);
        } else {
            color = getResources().getColor(R.color.raccoon_0);
        }

        quizPopupButton.setVisibility(VISIBLE);
        quizPopupButton.setTextColor(color);
    }

    public void hidePlayerState() {
        actionButton.setVisibility(GONE);
    }

    /**
     * cacheValue goes straight to the buffer bar, so it must use that bar's max as its scale.
     */
    public void updateBufferProgressBar(final int cacheValue) {
        if (buffer != null) {
            buffer.setProgress(cacheValue);
        }
    }

    public void showPlayerState() {
        actionButton.setVisibility(VISIBLE);
    }

    /**
     * Swaps the icon to match the player's current fullscreen state; call it after the state
     * changes.
     */
    public void updateFullScreen() {
        if (mediaPlayerController.isFullScreen()) {
            fullscreenButton.setImageResource(R.drawable.ic_fullscreen_exit_24px);
        } else {
            fullscreenButton.setImageResource(R.drawable.ic_fullscreen_24px);
        }
    }

    /**
     * Toggles playback and restarts the fade timer so the controls stay visible after the tap.
     */
    private final View.OnClickListener pauseListener = new View.OnClickListener() {
        public void onClick(final View v) {
            doPauseResume();
            show(TIMEOUT_OVERLAY_MS);
        }
    };

    private final View.OnClickListener fullscreenListener = new OnClickListener() {
        @Override
        public void onClick(final View v) {
            doToggleFullscreen();
            show(TIMEOUT_OVERLAY_MS);
        }
    };

    private void doPauseResume() {
        if (mediaPlayerController.isPlaying()) {
            mediaPlayerController.pause();
        } else {
            mediaPlayerController.play();
        }
    }

    private void doToggleFullscreen() {
        mediaPlayerController.toggleFullScreen();
    }

    /**
     * While dragging, the overlay is held for an hour and progress updates are paused. Only the
     * time label follows the thumb, and the actual seek happens once on release.
     */
    private final SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        private long playerPosition;

        public void onStartTrackingTouch(final SeekBar bar) {
            show(3600000);
            isSeekBarDragging = true;
            messagesHandler.removeMessages(SHOW_PROGRESS);
        }

        public void onProgressChanged(final SeekBar bar, final int progress, final boolean fromUser) {
            if (mediaPlayerController != null && fromUser) {
                // Converts the 0..1000 thumb value to milliseconds in long so duration × progress
                // cannot overflow. For example, 500 of a 7200000 ms video gives 3600000.
                playerPosition = ((long) mediaPlayerController.getDuration() * progress) / 1000L;
                currentTimeTextView.setText(stringForTime((int) playerPosition));
            }
        }

        // Seeks to the last position computed during the drag, resumes the progress loop, and goes
        // back to the normal fade timeout.
        public void onStopTrackingTouch(final SeekBar bar) {
            isSeekBarDragging = false;

            if (mediaPlayerController != null) {
                mediaPlayerController.seekTo((int) playerPosition);
                messagesHandler.sendEmptyMessage(SHOW_PROGRESS);
            }

            show(TIMEOUT_OVERLAY_MS);
        }
    };

    /**
     * Static nested class holding an explicit reference to its controller; it handles FADE_OUT by
     * hiding and SHOW_PROGRESS by refreshing.
     */
    private static class MessageHandler extends Handler {
        private final VideoControllerView view;

        MessageHandler(final VideoControllerView player) {
            view = player;
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages are dropped while no player is set.
            if (view == null || view.mediaPlayerController == null) {
                return;
            }

            int pos;
            switch (msg.what) {
                case FADE_OUT:
                    view.hide();
                    break;
                case SHOW_PROGRESS:
                    try {
                        pos = view.setProgress();
                        if (!view.isSeekBarDragging && view.isShowingOverlay && view.mediaPlayerController.isPlaying()) {
                            msg = obtainMessage(SHOW_PROGRESS);
                            // Waits until the next whole second of media time. For example, a
                            // position of 12345 ms gives a delay of 1000 - 345 = 655 ms.
                            sendMessageDelayed(msg, 1000 - (pos % 1000));
                        }
                    } catch (Exception ne) {
                        Log.d(LOG_TAG, "Can not updateCourseChildren progressView");
                    }
                    break;
            }
        }
    }

    /**
     * Lists every media label in a single-choice dialog with the selected one pre-checked. Picking
     * an unselected entry switches the player, marks only that entry selected in Realm, and
     * relabels the button.
     */
    private void showQualitySwitchOptions() {
        CharSequence[] mediaArray;
        List<CharSequence> tempArray = new ArrayList<>();
        int currentQuality = 0;
        for (int i = 0; i < mediaList.size(); i++) {
            Media media = mediaList.get(i);
            tempArray.add(media.getLabel());
            // With no entry selected, the dialog pre-checks index 0.
            if (media.isSelected()) {
                currentQuality = i;
            }
        }
        mediaArray = new CharSequence[tempArray.size()];
        for (int i = 0; i < tempArray.size(); i++) {
            mediaArray[i] = tempArray.get(i);
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        builder.setTitle(getContext().getString(R.string.title_video_quality));
        builder.setSingleChoiceItems(mediaArray, currentQuality, (dialog, which) -> {
            dialog.dismiss();

            AlertDialog alert = (AlertDialog) dialog;
            int selectedPosition = alert.getListView().getCheckedItemPosition();
            final Media selectedMedia = mediaList.get(selectedPosition);
            // Choosing the quality already playing just closes the dialog.
            if (!selectedMedia.isSelected()) {
                mediaPlayerController.switchQualityTo(selectedMedia);

                // The selection flags are changed inside a Realm write transaction, clearing every
                // entry before setting the chosen one so exactly one stays selected. The
                // try-with-resources block closes the Realm instance.
                try (Realm realm = Realm.getDefaultInstance()) {
                    realm.executeTransaction(realm1 -> {
                        for (Media media : mediaList) {
                            media.setSelected(false);
                        }
                        selectedMedia.setSelected(true);
                    });
                }

                updateQualitySwitch(mediaList);
            }
        });
        builder.setPositiveButton(R.string.response_cancel, (dialog, which) -> {
            dialog.dismiss();
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Controls whether show() without a timeout is allowed to display the overlay.
     */
    public void setHiddenState(boolean hideState) {
        this.hideState = hideState;
    }

    public boolean isHideState() {
        return hideState;
    }
}
