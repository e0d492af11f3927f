/*
 * Shows the address the confirmation mail was sent to and wires three buttons. One resends the
 * mail through the API service, one opens an external mail app addressed to the support address,
 * and one logs out through the mediator. The address is read from the logged-in user once, when
 * the view is created. The resend listener captures it, so a later change of user does not reach
 * an existing view.
 */
package de.selvivo.android.module.authentication;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.model.User;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.IntentsHelper;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * What to do when the confirmation e-mail did not arrive: send it again, write to support, or
 * log out and start over with another address.
 */
public class VerifyEmailOptionsFragment extends BaseAppFragment {

    /**
     * Mediator bound under the name "medicalwl"; both logout paths below go through it.
     */
    @Inject
    @Named("medicalwl")
    ModuleMediator moduleMediator;

    @Inject
    SelvivoApplication application;

    @Inject
    public VerifyEmailOptionsFragment() {
    }

    /**
     * The host activity gets this fragment injected already; a fragment the system recreated is
     * injected here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_verify_email_options, container, false);

        final User user = application.getLoggedInUser();
        // Without a logged-in user, the label is filled with an empty address and the resend
        // button logs out instead of sending.
        final String email = user != null ? user.getUsername() : null;
        ((TextView) root.findViewById(R.id.textview_email)).setText(
                String.format(getString(R.string.label_email_sent_to), email != null ? email : ""));

        root.findViewById(R.id.action_resend_email).setOnClickListener(view -> {
            // Resending needs an address, so with none this makes the same logout call as the
            // logout button.
            if (email == null) {
                moduleMediator.logout(false);
                return;
            }
            ApiService.startActionResendEmail(getContext(), email);
            // The toast only confirms that the request was started; the outcome of the resend is
            // not awaited here.
            uiMessagesHandler.showToastMessage(getActivity(), getString(R.string.message_email_resent));
        });
        root.findViewById(R.id.action_contact_support).setOnClickListener(view ->
                IntentsHelper.openExternalEmailApplication(getContext(), getString(R.string.label_organization_mail_address)));
        root.findViewById(R.id.action_logout).setOnClickListener(view -> moduleMediator.logout(false));

        return root;
    }
}
