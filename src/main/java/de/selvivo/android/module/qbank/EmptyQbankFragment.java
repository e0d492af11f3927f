/*
 * Shows the empty question-bank screen, whose button opens a curriculum picker dialog.
 * onCreateView inflates the layout, injects application and preferences through the application
 * component, then binds the button click. The click reads the logged-in user's stored curriculum
 * id and shows QbankCurriculumPickerFragment as a child dialog.
 */
package de.selvivo.android.module.qbank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;

public class EmptyQbankFragment extends BaseAppFragment {

    public static final String LOG_TAG = "EmptyQbankFragment";
    private View rootView;

    @Inject
    public EmptyQbankFragment() {}

    @Inject
    SelvivoApplication application;
    @Inject
    AppSharedPreferences appSharedPreferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_empty_qbank, container, false);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @OnClick(R.id.choose_qbank_button)
    public void onChooseQbankClick() {
        showCurriculumPicker();
    }

    private void showCurriculumPicker() {
        // The child fragment manager ties the dialog to this fragment's lifecycle rather than the
        // activity's.
        FragmentManager fragmentManager = getChildFragmentManager();
        QbankCurriculumPickerFragment.newInstance(
                appSharedPreferences.getQbankCurriculumId(application.getLoggedInUser().getUId()), false)
                .show(fragmentManager, "tag");
    }

}
