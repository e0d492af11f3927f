/*
 * Implements ImageWrapper by loading images into an ImageView through Glide, bound to the injected
 * application context rather than the view's own. Raster images use the default pipeline with a
 * placeholder, while SVG is decoded as a PictureDrawable with a cross-fade.
 */
package de.selvivo.android.ui.image;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import de.selvivo.android.R;
import de.selvivo.android.utils.GlideApp;
import de.selvivo.android.utils.glideSvg.SvgSoftwareLayerSetter;

import javax.inject.Inject;

public class GlideWrapper implements ImageWrapper {

    /**
     * Filled by field injection after the empty constructor runs, so both load methods need
     * injection to have happened first.
     */
    @Inject
    Context application;

    @Inject
    public GlideWrapper() {
    }

    @Override
    public void load(final ImageView imageView, final String uri) {
        GlideApp.with(application)
                .load(uri)
                .placeholder(R.drawable.icon_placeholder)
                .into(imageView);
    }

    @Override
    public void loadSvg(final ImageView imageView, final String uri) {
        GlideApp.with(application)
                .as(PictureDrawable.class)
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(new SvgSoftwareLayerSetter())
                .load(Uri.parse(uri))
                .into(imageView);
    }
}
