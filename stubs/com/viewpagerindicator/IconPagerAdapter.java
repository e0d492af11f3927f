// Stand-in for ViewPagerIndicator's IconPagerAdapter (the served library is built on the old support ViewPager).
package com.viewpagerindicator;

/**
 * A pager adapter that names an icon for each page.
 */
public interface IconPagerAdapter {

    int getIconResId(int index);

    int getCount();
}
