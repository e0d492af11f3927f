/*
 * Fragment that shows the fragment_empty_home layout and has no other behaviour.
 */
package de.selvivo.android.module.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.ui.BaseAppFragment;

import javax.inject.Inject;

public class EmptyHomeFragment extends BaseAppFragment {

    @Inject
    SelvivoApplication application;

    private View rootView;

    @Inject
    public EmptyHomeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_empty_home, container, false);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
