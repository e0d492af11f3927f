package de.selvivo.android.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import de.selvivo.android.R;

import javax.inject.Inject;

/**
 * Shows the app's short messages: toasts, toasts kept on screen for a given time, toasts with an
 * icon, and alert dialogs with an OK button. A null context shows nothing.
 */
public class UIMessagesHandler {

    /**
     * A long toast is re-shown on every tick until the time is up, as a toast itself only knows a
     * short and a long duration.
     */
    private static final long TOAST_TICK_MILLIS = 1000;

    @Inject
    public UIMessagesHandler() {
    }

    public void showToastMessage(final Context context, final String message) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Keeps the message on screen for about durationMillis milliseconds.
     */
    public void showToastMessageFor(final Context context, final String message, final int durationMillis) {
        if (context == null) {
            return;
        }
        // Must be called on a thread with a looper, usually the main one: the toast and the timer
        // both post to it.
        final Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.show();
        // The first tick comes at once, then about every second. onFinish cancels the toast, so
        // 2500 cuts even a short toast off at 2.5 seconds, and 0 or less hides it at once.
        new CountDownTimer(durationMillis, TOAST_TICK_MILLIS) {
            @Override
            public void onTick(long millisUntilFinished) {
                toast.show();
            }

            @Override
            public void onFinish() {
                toast.cancel();
            }
        }.start();
    }

    /**
     * A long toast with an icon beside the message; an empty message shows the icon alone.
     */
    public void showCustomToastMessageFor(final Context context, final String message, final int iconResId) {
        if (context == null) {
            return;
        }
        // Inflated without a parent, as a toast's view has none; the root's layout params are not
        // applied.
        final View layout = LayoutInflater.from(context).inflate(R.layout.custom_toast_message, null);
        ((ImageView) layout.findViewById(R.id.toast_icon)).setImageResource(iconResId);
        final TextView messageView = layout.findViewById(R.id.toast_message);
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);

        final Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    public void setAlert(final Context context, final String message) {
        setAlert(context, null, message);
    }

    /**
     * A dialog needs a live activity window; from any other context, or from an activity that is
     * finishing, the message is shown as a toast instead.
     */
    public void setAlert(final Context context, final String title, final String message) {
        if (context == null) {
            return;
        }
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            showToastMessage(context, message);
            return;
        }
        // OK only dismisses; no other action is tied to the dialog.
        final AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss());
        // A null or empty title leaves the dialog without a title.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.create().show();
    }
}
