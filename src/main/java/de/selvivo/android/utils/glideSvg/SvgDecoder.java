/*
 * Turns a stream into a parsed SVG for Glide's decode step; SvgGlideModule registers it for
 * InputStream to SVG, and SvgDrawableTranscoder then draws the result.
 */
package de.selvivo.android.utils.glideSvg;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.request.target.Target;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Parses an SVG document from a stream. When the request has a size, the document is given that
 * width and height; otherwise it keeps its own.
 */
public class SvgDecoder implements ResourceDecoder<InputStream, SVG> {

    @Override
    public boolean handles(@NonNull final InputStream source, @NonNull final Options options) {
        // Claims every stream without reading it, so a stream that is not SVG fails only inside
        // decode.
        return true;
    }

    @Override
    public Resource<SVG> decode(@NonNull final InputStream source, final int width, final int height,
                                @NonNull final Options options) throws IOException {
        try {
            final SVG svg = SVG.getFromInputStream(source);
            // SIZE_ORIGINAL marks a side without a requested size; a request of 200 by
            // SIZE_ORIGINAL sets only the document width.
            if (width != Target.SIZE_ORIGINAL) {
                svg.setDocumentWidth(width);
            }
            if (height != Target.SIZE_ORIGINAL) {
                svg.setDocumentHeight(height);
            }
            return new SimpleResource<>(svg);
        } catch (SVGParseException e) {
            // Rewrapped because decode may throw only IOException, which Glide reports as a failed
            // load.
            throw new IOException("Cannot load SVG from stream", e);
        }
    }
}
