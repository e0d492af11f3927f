package de.selvivo.android.module.payment;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.ui.RequestedOrientationActivity;

/**
 * The payment wall: hosts the {@link PaymentFragment}, which shows a course with its price and
 * runs the purchase. The course header image in this layout is drawn by the fragment.
 */
public class PaymentActivity extends RequestedOrientationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SelvivoApplication) getApplicationContext()).component().inject(this);
        setContentView(R.layout.activity_payment);
        setSupportActionBar((Toolbar) findViewById(de.selvivo.android.ul.R.id.toolbar));
        // This is non-null because setSupportActionBar just installed the toolbar, as long as the
        // layout contains it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        if (savedInstanceState == null) {
            // The extras name the course ("arg_course_uid", "title", "normalized_title",
            // "is_purchase_wall", "open_course") and go to the fragment unchanged.
            PaymentFragment paymentFragment = new PaymentFragment();
            // The fragment always gets a bundle, even when the intent has no extras.
            paymentFragment.setArguments(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, paymentFragment, "fragment_course")
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The item does not return true here; after going back, the call still goes to super,
            // and its result is returned.
            this.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
