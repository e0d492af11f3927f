package de.selvivo.android.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import de.selvivo.android.R;

import java.util.List;

/**
 * Builds the tabs of a TabHost whose pages live in a ViewPager beside it.
 */
public class PagerUtils {

    /**
     * Adds one tab per title, in order, each with an indicator inflated from tabLayoutId: the title
     * goes into R.id.title and, when images are given, the image of the same position into
     * R.id.image. A tab's content is an empty view; the pager shows the page.
     */
    public void initialiseHomeTabHost(final Context context, final TabHost tabHost, final int tabLayoutId,
                                      final List<Integer> tabImages, final List<String> titles) {
        // setup() must run before addTab, as it finds the tab widget and content frame; addTab
        // fails otherwise.
        tabHost.setup();
        final LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < titles.size(); i++) {
            // Inflated against the tab widget for its layout params, but not attached; addTab
            // attaches it.
            final View indicator = inflater.inflate(tabLayoutId, tabHost.getTabWidget(), false);
            final TextView titleView = indicator.findViewById(R.id.title);
            if (titleView != null) {
                titleView.setText(titles.get(i));
            }
            final ImageView imageView = indicator.findViewById(R.id.image);
            if (imageView != null && tabImages != null && i < tabImages.size()) {
                imageView.setImageResource(tabImages.get(i));
            }
            // Titles double as tab tags, so two equal titles give two tabs with the same tag.
            final TabHost.TabSpec tabSpec = tabHost.newTabSpec(titles.get(i))
                    .setIndicator(indicator)
                    .setContent(tag -> new View(context));
            tabHost.addTab(tabSpec);
        }
    }
}
