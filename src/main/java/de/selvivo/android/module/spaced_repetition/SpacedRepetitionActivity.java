package de.selvivo.android.module.spaced_repetition;

import android.os.Bundle;
import android.view.MenuItem;

import de.selvivo.android.R;
import de.selvivo.android.ui.RequestedOrientationActivity;

/**
 * The spaced repetition deck across all content: its overview with the unanswered, due and
 * memorized questions, under the overview's own toolbar with the deck settings in its menu.
 */
public class SpacedRepetitionActivity extends RequestedOrientationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain R.id.container; the overview goes there under its TAG so it can
        // be found again.
        setContentView(R.layout.activity_spaced_repetition);

        // On recreation the fragment manager restores the overview it had.
        if (savedInstanceState == null) {
            // The deck has no single scope id; the overview requests it with id 0.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container,
                            SpacedRepetitionQuizOverviewFragment.createInstance(
                                    "spaced-repetition", 0L, true, true, true),
                            SpacedRepetitionQuizOverviewFragment.TAG)
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The up arrow acts as back, returning to whatever opened this screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
