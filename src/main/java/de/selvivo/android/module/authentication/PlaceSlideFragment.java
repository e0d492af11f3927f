package de.selvivo.android.module.authentication;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import de.selvivo.android.R;

/**
 * One page of the welcome slider: an image, a header and a text, given as the arguments "image"
 * (a drawable id, -1 for none), "header" and "text" by PlaceSlidesFragmentAdapter.
 */
public class PlaceSlideFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_place_slide, container, false);
        // Without arguments the slide shows no image and null header and text, rather than failing
        // on a missing bundle.
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();

        ImageView imageView = root.findViewById(R.id.slide_image);
        // -1 is the "no image" marker. Any other value is used as a drawable id.
        int image = arguments.getInt("image", -1);
        if (image != -1) {
            imageView.setImageResource(image);
            imageView.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the image takes no space in the layout.
            imageView.setVisibility(View.GONE);
        }
        ((TextView) root.findViewById(R.id.slide_header)).setText(arguments.getString("header"));
        ((TextView) root.findViewById(R.id.slide_text)).setText(arguments.getString("text"));
        return root;
    }
}
