/*
 * Checks the onboarding slide adapters. PlaceSlidesFragmentAdapter builds pages from string and
 * image arrays and returns the same fragment for repeated requests of a position.
 * NursingSliderFragmentAdapter's last page is a VideoSlider3Fragment, and it rejects the index
 * equal to its count.
 */
package de.selvivo.android.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.TypedArray;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import de.selvivo.android.R;
import de.selvivo.android.app.presentation.authentication.VideoSlider3Fragment;
import de.selvivo.android.app.presentation.authentication.adapter.NursingSliderFragmentAdapter;
import de.selvivo.android.module.authentication.adapter.PlaceSlidesFragmentAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SliderAdaptersTest {

    /**
     * JUnit creates a new test instance for each test, so each test gets a freshly set-up
     * activity.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @Test
    public void placeSlideKeepsOneFragmentPerPageWithItsTexts() {
        PlaceSlidesFragmentAdapter adapter = new PlaceSlidesFragmentAdapter(activity.getSupportFragmentManager(), activity);
        String[] headers = activity.getResources().getStringArray(R.array.onbording_headers);

        // Page 1 as a fragment whose arguments carry its header, text and image.
        Fragment page = adapter.getItem(1);
        Bundle arguments = page.getArguments();

        // Asking for the same position again returns the same fragment object, not a new one.
        assertSame(page, adapter.getItem(1));
        // One page per header string.
        assertEquals(headers.length, adapter.getCount());
        assertEquals(headers[1], arguments.getString("header"));
        assertEquals(activity.getResources().getStringArray(R.array.onbording_texts)[1], arguments.getString("text"));
        // The image argument holds a resource id rather than -1.
        assertTrue(arguments.getInt("image") != -1);
    }

    @Test
    public void placeSlideIconIndexWrapsAroundTheImages() {
        PlaceSlidesFragmentAdapter adapter = new PlaceSlidesFragmentAdapter(activity.getSupportFragmentManager(), activity);
        // A TypedArray must be recycled after use, which happens at the end of this test.
        TypedArray images = activity.getResources().obtainTypedArray(R.array.onbording_images);

        // An index equal to the image count wraps to image 0.
        assertEquals(images.getResourceId(0, -1), adapter.getIconResId(images.length()));
        images.recycle();
    }

    /**
     * Passes only if the index after the last page throws IllegalStateException, and only after
     * the last-page check succeeds.
     */
    @Test(expected = IllegalStateException.class)
    public void videoSliderHasThreePagesOnly() {
        NursingSliderFragmentAdapter adapter = new NursingSliderFragmentAdapter(activity.getSupportFragmentManager());

        assertTrue(adapter.getItem(adapter.getCount() - 1) instanceof VideoSlider3Fragment);
        adapter.getItem(adapter.getCount());
    }
}
