package de.selvivo.android.utils;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;
import com.caverock.androidsvg.SVG;

import de.selvivo.android.utils.glideSvg.SvgDecoder;
import de.selvivo.android.utils.glideSvg.SvgDrawableTranscoder;

import java.io.InputStream;

/**
 * The app's Glide module (GlideApp, GlideRequests and GlideRequest are generated from it): adds
 * SVG decoding, so a request made with as(PictureDrawable.class) loads SVG images.
 */
@GlideModule
public class SvgGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(@NonNull final Context context, @NonNull final Glide glide,
                                   @NonNull final Registry registry) {
        // The transcoder turns a decoded SVG into the PictureDrawable that
        // as(PictureDrawable.class) asks for; the decoder is appended behind the built-in ones and
        // only serves loads whose resource is an SVG, so bitmap loads are unchanged.
        registry.register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder())
                .append(InputStream.class, SVG.class, new SvgDecoder());
    }

    /**
     * No manifest parsing: the app declares no Glide modules in its manifest.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
