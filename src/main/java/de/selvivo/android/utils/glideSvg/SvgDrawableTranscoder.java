/*
 * Converts the decoded SVG into the PictureDrawable that requests made with
 * as(PictureDrawable.class) deliver to their targets.
 */
package de.selvivo.android.utils.glideSvg;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.caverock.androidsvg.SVG;

/**
 * Draws a parsed SVG into a Picture and wraps it as a drawable.
 */
public class SvgDrawableTranscoder implements ResourceTranscoder<SVG, PictureDrawable> {

    @Nullable
    @Override
    public Resource<PictureDrawable> transcode(@NonNull final Resource<SVG> toTranscode, @NonNull final Options options) {
        // renderToPicture uses the document size, which SvgDecoder set to the requested size when
        // the request had one.
        final Picture picture = toTranscode.get().renderToPicture();
        return new SimpleResource<>(new PictureDrawable(picture));
    }
}
