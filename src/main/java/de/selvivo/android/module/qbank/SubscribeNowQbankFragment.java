/*
 * Shows the question-bank subscribe screen and sends a tap on its subscribe button to the payment
 * wall. onCreateView inflates the layout, injects the fields through the application component and
 * then binds the click handler with ButterKnife.
 */
package de.selvivo.android.module.qbank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;
import javax.inject.Named;

public class SubscribeNowQbankFragment extends BaseAppFragment {

    public static final String LOG_TAG = SubscribeNowQbankFragment.class.getSimpleName();
    private View rootView;

    @Inject
    @Named("medicalwl")
    ModuleMediator mediator;
    @Inject
    AppSharedPreferences appSharedPreferences;
    @Inject
    SelvivoApplication application;

    @Inject
    public SubscribeNowQbankFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_qbank_subscribe, container, false);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        // Binding comes after injection, so mediator is already set by the time the button can be
        // tapped.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick(R.id.subscribe_now_button)
    public void onSubscribeNowClick() {
        // Passes an empty Bundle rather than null, unlike the pricing link handling in
        // QbankWebViewFragment.
        mediator.openPaymentWall(new Bundle());
    }
}
