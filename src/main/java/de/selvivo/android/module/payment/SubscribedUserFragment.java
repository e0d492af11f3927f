/*
 * Inflates the error layout, binds its text view, sets up the action bar and then picks one of
 * three messages from the arguments. init parses the optional payment date first, then branches on
 * connectivity and the error flag. The chosen text is written to the bound view, so the
 * ButterKnife binding has to happen before init.
 */
package de.selvivo.android.module.payment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

/**
 * Shows an error message about the user's subscription, chosen from the
 * next payment date and error flag passed in the arguments.
 */
public class SubscribedUserFragment extends BaseAppFragment {

    @BindView(R.id.error_message) TextView errorTextView;

    @Inject AppSharedPreferences appSharedPreferences;
    @Inject SelvivoApplication application;

    View rootView;

    private final String LOG_TAG = SubscribedUserFragment.class.getSimpleName();

    @Inject
    public SubscribedUserFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_subscribed_user, container, false);
        ButterKnife.bind(this, rootView);

        setupActionBar();

        // Reads the keys SubscribedUserActivity copies from its intent. A missing date stays null
        // and a missing error flag reads as false, but the arguments bundle itself must be set.
        String nextPaymentDate = getArguments().getString("next_payment_date", null);
        boolean hasError = getArguments().getBoolean("error");
        init(nextPaymentDate, hasError);

        return rootView;
    }

    private void init(String nextPaymentDate, boolean isError) {
        Date nextPaymentDateFormatted;
        final SimpleDateFormat dtFormat = new SimpleDateFormat("yyy-MM-dd");
        String errorMsg;

        // Parsing comes before any branch, so an unparseable date goes straight to the catch. No
        // message is set even when offline or flagged, and the view keeps its layout text.
        try {
            if (null != nextPaymentDate)
                nextPaymentDateFormatted = dtFormat.parse(nextPaymentDate);
            else
                nextPaymentDateFormatted = null;

            // Offline or error flag set gives the server-error text whatever the date. Online,
            // with no error and no date, gives the generic error. A parsed date is midnight at the
            // start of that day, so today's date already counts as before now and gives the
            // no-access text.
            if (application.isConnected() && !isError) {
                // a payment date in the past means no access
                if(nextPaymentDateFormatted != null && nextPaymentDateFormatted.before(new Date())) {
                    errorMsg = getString(R.string.text_subscribed_user_no_access);
                } else {
                    errorMsg = getString(R.string.text_subscribed_user_error);
                }
            } else {
                errorMsg = getString(R.string.text_subscribed_user_server_error);
            }
            errorTextView.setText(errorMsg);
        } catch (ParseException e) {
            Log.e(LOG_TAG, "Can not parse the date");
        }
    }

    private void setupActionBar() {
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setHomeAsUpIndicator((R.drawable.ic_close_white_24dp));
    }
}
