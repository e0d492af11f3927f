package de.selvivo.android.module.qbank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.dao.model.qbank.QbankItem;
import de.selvivo.android.module.home.HomeContentFragment;
import de.selvivo.android.module.qbank.model.QbankUrlType;
import de.selvivo.android.ui.RequestedOrientationActivity;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.DateUtils;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Shows a qbank web page in QbankWebViewFragment: the question of the day by its url, or a qbank
 * page (test, results, review, previous tests ...) built from a qbank item and a url type.
 */
public class QOTDWebviewActivity extends RequestedOrientationActivity {

    @Inject
    AppSharedPreferences preferences;

    @Inject
    SelvivoApplication application;

    @Inject
    @Named("medicalwl")
    ModuleMediator moduleMediator;

    /**
     * Opens the question of the day at the given url.
     */
    public static Intent createIntent(Context context, String qotdUrl) {
        // This key is a literal that onCreate also reads; both must change together.
        Intent intent = new Intent(context, QOTDWebviewActivity.class);
        intent.putExtra("extra_qotd_url", qotdUrl);
        return intent;
    }

    /**
     * Opens the qbank page of the given type for the item; WSConfig.getQbankUrl builds the url.
     */
    public static Intent createIntent(Context context, QbankItem qbankItem, QbankUrlType qbankUrlType) {
        // Both extras reach the fragment unchanged, because onCreate hands over all intent extras
        // as its arguments.
        Intent intent = new Intent(context, QOTDWebviewActivity.class);
        intent.putExtra(QbankWebViewFragment.EXTRA_QBANK, qbankItem);
        intent.putExtra(QbankWebViewFragment.EXTRA_QBANK_URL_TYPE, qbankUrlType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The injected fields are set only by the inject call that follows, so nothing before it
        // may use them.
        setContentView(R.layout.activity_qotd_webview);
        ((SelvivoApplication) getApplicationContext()).component().inject(this);

        setSupportActionBar((Toolbar) findViewById(de.selvivo.android.ul.R.id.toolbar));

        // Opening today's question clears the home badge that asks the user to answer it.
        if (getIntent().getStringExtra("extra_qotd_url") != null && application.getLoggedInUser() != null) {
            preferences.setUserAnsweredQotd(application.getLoggedInUser().getUId(),
                    HomeContentFragment.getCurrentQotdDate(DateUtils.YY_MM_DD_DATE_FORMAT), true);
        }

        // On recreation the fragment manager restores the web view fragment it had.
        if (savedInstanceState == null) {
            QbankWebViewFragment fragment = new QbankWebViewFragment();
            // With no extras, the fragment gets an empty bundle rather than null arguments.
            fragment.setArguments(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());

            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment)
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Opened from a link on its own, closing leads to the main screen.
            if (isTaskRoot()) {
                moduleMediator.showMainScreen();
            }
            // finish runs whether or not the main screen was shown first.
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
