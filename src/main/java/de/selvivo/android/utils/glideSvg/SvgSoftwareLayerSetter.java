package de.selvivo.android.utils.glideSvg;

import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

/**
 * A PictureDrawable is not drawn on a hardware layer, so the image view of a loaded SVG is switched
 * to a software layer, and back to no layer when the load fails. Returns false, so Glide still sets
 * the drawable or the error placeholder itself.
 */
public class SvgSoftwareLayerSetter implements RequestListener<PictureDrawable> {

    @Override
    public boolean onLoadFailed(final GlideException e, final Object model,
                                final Target<PictureDrawable> target, final boolean isFirstResource) {
        final ImageView view = imageViewOf(target);
        if (view != null) {
            // The layer is reset so that the view does not stay on a software layer while it shows
            // the error placeholder.
            view.setLayerType(View.LAYER_TYPE_NONE, null);
        }
        return false;
    }

    @Override
    public boolean onResourceReady(final PictureDrawable resource, final Object model,
                                   final Target<PictureDrawable> target, final DataSource dataSource,
                                   final boolean isFirstResource) {
        final ImageView view = imageViewOf(target);
        if (view != null) {
            // The listener returns false, so this runs only as a side effect; the view keeps the
            // software layer for later drawables too.
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        return false;
    }

    private static ImageView imageViewOf(final Target<PictureDrawable> target) {
        // Only an ImageViewTarget has a view to change. Any other target gives null, and its layer
        // type is left as it is.
        return target instanceof ImageViewTarget ? ((ImageViewTarget<?>) target).getView() : null;
    }
}
