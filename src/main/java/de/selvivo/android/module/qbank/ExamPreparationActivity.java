package de.selvivo.android.module.qbank;

import android.os.Bundle;
import android.view.MenuItem;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.RequestedOrientationActivity;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The exam preparation screen (learning path): the catalogs, then a category, then its items,
 * each step on the back stack of this activity. The container fragment brings the toolbar.
 */
public class ExamPreparationActivity extends RequestedOrientationActivity {

    /**
     * Keys of the catalog and category ids handed to ExamPreparationCategoriesFragment.
     */
    public static final String CATALOG_ID = "catalog_id";
    public static final String CATEGORY_ID = "category_id";

    @Inject
    SelvivoApplication application;

    @Inject
    @Named("medicalwl")
    ModuleMediator moduleMediator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // application and moduleMediator are injected just below, so the login check has to come
        // after inject.
        setContentView(R.layout.activity_exam_preparation);
        ((SelvivoApplication) getApplicationContext()).component().inject(this);

        // The screen can be opened from a link; the catalogs need a signed-in user.
        if (application.getLoggedInUser() == null) {
            moduleMediator.showLogin();
            finish();
            // Returning here keeps fragments from being added to an activity that is already
            // finishing.
            return;
        }

        // On recreation the fragment manager restores the fragments it had.
        if (savedInstanceState == null) {
            // The container is tagged so it can be found again by tag. On recreation it is
            // restored, not added again.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, ExamPrepContainerFragment.newInstance(true),
                            ExamPrepContainerFragment.Companion.getLOG_TAG())
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up goes back one step (items, then category, then catalogs). Opened from a link on
            // its own, the screen leads to the main screen when it closes.
            if (getSupportFragmentManager().getBackStackEntryCount() == 0 && isTaskRoot()) {
                moduleMediator.showMainScreen();
                finish();
            } else {
                // When entries are on the back stack, back removes one step. Otherwise the
                // activity closes and the screen below it shows.
                onBackPressed();
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
