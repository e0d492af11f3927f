/*
 * Shows a pluralized count of the "courses" argument and two buttons. One asks the host
 * RegistrationModalActivity to open registration; the other opens LoginActivity and closes the
 * host.
 */
package de.selvivo.android.module.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.selvivo.android.R;
import de.selvivo.android.ui.BaseAppFragment;

import java.util.ArrayList;

/**
 * Tells the user how many courses they chose ("courses" argument) and offers to create an account
 * for them or to log in with an existing one.
 */
public class RegistrationPreviewFragment extends BaseAppFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_registration_preview, container, false);

        ArrayList<String> courses = getArguments() != null ? getArguments().getStringArrayList("courses") : null;
        // A missing argument bundle or list counts as 0 courses. count is passed twice: once to
        // choose the plural form and once as the format argument, so for example 3 picks the
        // plural form and fills in 3.
        int count = courses != null ? courses.size() : 0;
        ((TextView) root.findViewById(R.id.registration_preview_text)).setText(
                getResources().getQuantityString(R.plurals.registration_preview_courses, count, count));

        // The cast requires that RegistrationModalActivity hosts this fragment.
        root.findViewById(R.id.action_cta).setOnClickListener(view ->
                ((RegistrationModalActivity) getActivity()).openRegistration());
        root.findViewById(R.id.action_login).setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
            // The host finishes without calling setResult, so its caller receives RESULT_CANCELED.
            getActivity().finish();
        });
        return root;
    }
}
