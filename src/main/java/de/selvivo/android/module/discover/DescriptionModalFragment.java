/*
 * Shows a course description as rendered HTML and draws a blurred picture into an image view of
 * the host activity. onCreateView only inflates the layout and keeps the text view. The action
 * bar, text and image are set in onActivityCreated, once the activity and its views exist.
 */
package de.selvivo.android.module.discover;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import de.selvivo.android.R;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.BlurredImageViewAsyncTask;

/**
 * Modal window with the full description of a course ("arg_description", HTML) over its blurred
 * picture ("image_url").
 */
public class DescriptionModalFragment extends BaseAppFragment {

    private TextView descriptionTextView;

    /**
     * Replaces the up arrow with a close icon and sets the modal's title; each call dereferences
     * getActionBar(), so it must not return null here.
     */
    private void setupActionBar() {
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
        getActionBar().setTitle(getString(R.string.title_modal_description));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.modal_description, container, false);
        descriptionTextView = rootView.findViewById(R.id.description_text_view);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setupActionBar();

        // A missing description falls back to an empty string, which renders as empty text.
        String description = getArguments().getString("arg_description", "");
        descriptionTextView.setText(Html.fromHtml(description));

        // The image view belongs to the host activity's layout, as for the reviews modal.
        new BlurredImageViewAsyncTask(getActivity(), (ImageView) getActivity().findViewById(R.id.image))
                .execute(getArguments().getString("image_url"));
    }
}
