package de.selvivo.android.module.discover;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import de.selvivo.android.R;
import de.selvivo.android.module.payment.PaymentFragment;
import de.selvivo.android.ui.RequestedOrientationActivity;

/**
 * Modal screen over a course: "arg_fragment_intance" picks what it shows: "description" the
 * course description, "reviews" its reviews, anything else ("learn") the course page with its
 * offer. The intent extras go on unchanged as the fragment's arguments. The layout holds the
 * image that the fragments draw the blurred course picture into.
 */
public class DiscoverModalActivity extends RequestedOrientationActivity {

    /**
     * The key is spelled "intance", and callers must use the same spelling.
     */
    public static final String ARG_FRAGMENT_INSTANCE = "arg_fragment_intance";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover_modal);

        // Home-as-up is left to the shown fragment to enable.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        if (savedInstanceState == null) {
            // Only on first creation. After recreation the restored fragment stays, with its
            // arguments and state.
            Fragment fragment = createFragment(getIntent().getStringExtra(ARG_FRAGMENT_INSTANCE));
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment)
                    .commit();
        }
    }

    private Fragment createFragment(String instance) {
        if ("description".equals(instance)) {
            return new DescriptionModalFragment();
        } else if ("reviews".equals(instance)) {
            return new ReviewsModalFragment();
        }
        // Any other value, including a missing extra (null), shows the course page with its offer.
        return new PaymentFragment();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
