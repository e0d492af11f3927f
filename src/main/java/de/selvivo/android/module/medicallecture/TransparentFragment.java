package de.selvivo.android.module.medicallecture;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.ui.BaseAppFragment;

/**
 * Fragment with an empty, see-through view: put into a container it clears what the container
 * showed while leaving the screen beneath visible.
 */
public class TransparentFragment extends BaseAppFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_transparent, container, false);
        ((SelvivoApplication) getActivity().getApplication())
                .component()
                .inject(this);
        return rootView;
    }
}
