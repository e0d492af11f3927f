package de.selvivo.android.module.bookmatcher;

import android.os.Bundle;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.RequestedOrientationActivity;

import javax.inject.Inject;

/**
 * A message over the screen it was opened from: the free scans of the day are used up. It closes
 * on its button or on back.
 */
public class ScanLimitReachedTransparentActivity extends RequestedOrientationActivity {

    @Inject
    SelvivoApplication application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SelvivoApplication) getApplicationContext()).component().inject(this);
        setContentView(R.layout.activity_scan_limit_reached);

        // Only finishes this activity, so the user returns to the screen that opened it. No scan
        // count changes here.
        findViewById(R.id.scan_limit_close_button).setOnClickListener(view -> finish());
    }
}
