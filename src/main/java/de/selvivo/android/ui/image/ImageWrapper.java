/*
 * Abstracts loading the image at a URL, raster or SVG, into an ImageView.
 */
package de.selvivo.android.ui.image;

import android.widget.ImageView;

public interface ImageWrapper {

    void load(ImageView imageView, String url);

    void loadSvg(ImageView imageView, String url);
}
