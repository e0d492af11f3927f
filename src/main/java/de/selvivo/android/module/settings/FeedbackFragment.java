/*
 * Collects a free-text message and passes it to an e-mail app. The kind argument given to
 * newInstance picks the title, which also becomes the mail subject, and decides whether the
 * message is wrapped with device details. send checks the text, builds a SENDTO mailto intent and
 * clears the field only once an app has taken it.
 */
package de.selvivo.android.module.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import de.selvivo.android.R;
import de.selvivo.android.ui.BaseAppFragment;

/**
 * A form for feedback, a bug report or a forum suggestion ("kind": "feedback_b2b",
 * "report_bug_view", "feedback_forum"). Sending hands the message to the user's e-mail app,
 * addressed to the support address; bug reports carry the app version and the device.
 */
public class FeedbackFragment extends BaseAppFragment {

    /**
     * Argument key under which newInstance stores the kind and getKind reads it back.
     */
    static final String ARG_KIND = "kind";
    static final String KIND_REPORT_BUG = "report_bug_view";
    static final String KIND_FORUM = "feedback_forum";

    private EditText messageEditText;

    public static FeedbackFragment newInstance(final String kind) {
        FeedbackFragment fragment = new FeedbackFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_KIND, kind);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Shared with SettingsContainerActivity for the toolbar title; a null or unknown kind,
     * "feedback_b2b" included, gets the plain feedback title.
     */
    static int titleFor(final String kind) {
        if (KIND_REPORT_BUG.equals(kind)) {
            return R.string.title_report_bug;
        }
        if (KIND_FORUM.equals(kind)) {
            return R.string.title_feedback_forum;
        }
        return R.string.title_feedback;
    }

    /**
     * Null when the fragment was made without arguments, which titleFor and send treat as plain
     * feedback.
     */
    private String getKind() {
        return getArguments() != null ? getArguments().getString(ARG_KIND) : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_feedback, container, false);
        ((TextView) root.findViewById(R.id.feedback_title)).setText(titleFor(getKind()));
        messageEditText = root.findViewById(R.id.feedback_message);
        root.findViewById(R.id.action_send).setOnClickListener(view -> send());
        return root;
    }

    private void send() {
        // Trimming first makes a message of only spaces count as empty, so it shows the
        // required-field error instead of being sent.
        final String message = messageEditText.getText().toString().trim();
        if (TextUtils.isEmpty(message)) {
            messageEditText.setError(getString(R.string.error_field_required));
            messageEditText.requestFocus();
            return;
        }

        String body = message;
        if (KIND_REPORT_BUG.equals(getKind())) {
            // The resource formats four values into the report text: the message, the fixed
            // string, manufacturer and model joined by a space, and the Android release.
            body = getString(R.string.feedback_bug_report_body, message, "20.5.0",
                    Build.MANUFACTURER + " " + Build.MODEL, Build.VERSION.RELEASE);
        }

        // ACTION_SENDTO with a bare mailto: URI limits the handlers to apps that take e-mail; the
        // recipient, subject and text travel as extras.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.label_organization_mail_address)});
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(titleFor(getKind())));
        intent.putExtra(Intent.EXTRA_TEXT, body);
        try {
            startActivity(intent);
            // Cleared only after the app was started, so the text survives when no e-mail app
            // exists and the user can try again.
            messageEditText.setText("");
        } catch (ActivityNotFoundException e) {
            uiMessagesHandler.showToastMessage(getActivity(), getString(R.string.message_no_email_app));
        }
    }
}
