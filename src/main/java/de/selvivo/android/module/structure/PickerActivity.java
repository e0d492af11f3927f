package de.selvivo.android.module.structure;

import android.os.Bundle;

import de.selvivo.android.R;
import de.selvivo.android.ui.RequestedOrientationActivity;

/**
 * Lets the user pick the catalog and category whose courses the library shows. It starts with the
 * catalog list, which gets the extras "param_selected_catalog_id" and
 * "param_selected_category_id"; the category picker stores the choice and finishes this activity.
 */
public class PickerActivity extends RequestedOrientationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picker);

        // The pickers replace each other in R.id.container, so only the first one is added here.
        if (savedInstanceState == null) {
            CatalogsPickerFragment catalogsPickerFragment = new CatalogsPickerFragment();
            // The extras are passed on as they are; this is null when the intent carries none.
            catalogsPickerFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, catalogsPickerFragment, "fragment_course")
                    .commit();
        }
    }
}
