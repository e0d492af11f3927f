/*
 * Feeds an onboarding view pager with one slide fragment per entry in the header string array.
 * Each slide receives its image resource id, header and text as arguments, and the same images
 * also serve as pager indicator icons. The three resource arrays are read once in the constructor
 * and indexed by position, so the text and image arrays need at least as many entries as the
 * headers.
 */
package de.selvivo.android.module.authentication.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.viewpagerindicator.IconPagerAdapter;

import de.selvivo.android.R;
import de.selvivo.android.module.authentication.PlaceSlideFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * This class defines the view pager policy.
 */
public class PlaceSlidesFragmentAdapter extends FragmentPagerAdapter implements IconPagerAdapter {

  private String[] textHeaders;
  private String[] text;
  private TypedArray images;
  /**
   * Caches fragments per position, so getItem returns the same fragment for a position instead of
   * rebuilding it and its arguments.
   */
  private Map<Integer, PlaceSlideFragment> cache = new HashMap<>();

  public PlaceSlidesFragmentAdapter(FragmentManager fm, Context context) {
    super(fm);
    textHeaders = context.getResources().getStringArray(R.array.onbording_headers);
    text = context.getResources().getStringArray(R.array.onbording_texts);
    images = context.getResources().obtainTypedArray(R.array.onbording_images);
  }

  @Override
  public Fragment getItem(int position) {
    PlaceSlideFragment fragment;
    if (cache.get(position) != null) {
      fragment = cache.get(position);
    }
    else {
      fragment = new PlaceSlideFragment();

      Bundle bundle = new Bundle();
      // Stores -1 when the image entry at this position is not a resource reference.
      bundle.putInt("image", images.getResourceId(position, -1));
      bundle.putString("header", textHeaders[position]);
      bundle.putString("text", text[position]);
      fragment.setArguments(bundle);

      cache.put(position, fragment);
    }
    return fragment;
  }

  @Override
  public int getCount() {
    // The page count comes from the headers alone.
    return textHeaders.length;
  }

  @Override
  public int getIconResId(int index) {
    // Wraps the index around the image count; for example, 4 images and index 6 give entry 2.
    return images.getResourceId(index % images.length(), -1);
  }
}
