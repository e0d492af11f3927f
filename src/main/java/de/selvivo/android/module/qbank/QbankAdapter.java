package de.selvivo.android.module.qbank;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.dao.model.home.Qbank;
import de.selvivo.android.dao.model.qbank.QbankItem;
import de.selvivo.android.module.qbank.model.QbankUrlType;
import de.selvivo.android.utils.AppSharedPreferences;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Lists the user's previous qbank tests with date, title and score. A tap opens the result page
 * of that test attempt. On the home card the rows use the compact layout, and a tap also records
 * that a test result was opened.
 */
public class QbankAdapter extends RecyclerView.Adapter<QbankViewHolder> {

    private final Context context;
    private final List<Qbank> tests;
    private final boolean isHomeCard;

    @Inject
    SelvivoApplication application;

    @Inject
    AppSharedPreferences preferences;

    /**
     * Injection runs first through the application context, so the fields are set before any bind.
     * The context's application must be a SelvivoApplication, or the cast fails. tests may be
     * null.
     */
    public QbankAdapter(Context context, List<Qbank> tests, boolean isHomeCard) {
        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);
        this.context = context;
        this.tests = tests;
        this.isHomeCard = isHomeCard;
    }

    @Override
    public QbankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                isHomeCard ? R.layout.item_qbank_test_home : R.layout.item_qbank_test, parent, false);
        return new QbankViewHolder(view);
    }

    @Override
    public void onBindViewHolder(QbankViewHolder holder, int position) {
        final Qbank test = tests.get(position);

        holder.date.setText(test.getDate());
        holder.titleTextView.setText(test.getPreviousTest());
        // The score is a percentage, e.g. 72 shows "72%".
        holder.score.setText(String.format(Locale.US, "%d%%", test.getScore()));

        holder.itemView.setOnClickListener(view -> {
            // The result page is a web page, so it needs a connection.
            if (!application.isConnected()) {
                Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                return;
            }

            // The flag is stored per user id, so it is set only on the home card and only with a
            // logged-in user.
            if (isHomeCard && application.getLoggedInUser() != null) {
                preferences.setShowTestResultPage(application.getLoggedInUser().getUId(), true);
            }

            // Only the attempt id is set on a fresh item; no other field of it is filled.
            QbankItem qbankItem = new QbankItem();
            qbankItem.setId(test.getAttemptId());
            context.startActivity(QOTDWebviewActivity.createIntent(context, qbankItem, QbankUrlType.SHOW_RESULTS));
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty, so onBindViewHolder never runs for it.
        return tests != null ? tests.size() : 0;
    }
}
