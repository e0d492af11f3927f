/*
 * Checks four image helpers under Robolectric. BlurBuilder must soften a black-to-white edge
 * without changing its input. FileUtils must read a body that a local HTTP server sends with no
 * length. Glide must hand out the generated request types. SvgSoftwareLayerSetter must switch a
 * view's layer type on success and back on failure. Each test builds its own input and shares only
 * the application context.
 */
package de.selvivo.android.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import de.selvivo.android.utils.glideSvg.SvgSoftwareLayerSetter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The blurred cover images and the generated Glide entry point. */
@RunWith(RobolectricTestRunner.class)
public class BlurAndImagesTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void blurSoftensAnEdgeAndLeavesTheInputAlone() {
        // A 20×4 bitmap, black in columns 0–9 and white in 10–19, so the only edge runs between
        // columns 9 and 10.
        Bitmap input = Bitmap.createBitmap(20, 4, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 20; x++) {
            for (int y = 0; y < 4; y++) {
                input.setPixel(x, y, x < 10 ? Color.BLACK : Color.WHITE);
            }
        }
        Bitmap blurred = BlurBuilder.createBlurredImage(context, input);

        assertEquals(20, blurred.getWidth());
        // The input pixel beside the edge is still pure black, so the blur wrote into a new bitmap
        // and left the input unchanged.
        assertEquals(Color.BLACK, input.getPixel(9, 1));
        // Black and white have equal channels, so red alone gives the grey level. Column 9 borders
        // the white half, so the blur must lift it above 40 but keep it under 128, short of
        // midway.
        int nearEdge = Color.red(blurred.getPixel(9, 1));
        assertTrue("the edge becomes grey: " + nearEdge, nearEdge > 40 && nearEdge < 128);
        // The corner lies ten columns from the edge and must stay pure black, so the softening
        // must not reach that far.
        assertEquals(Color.BLACK, blurred.getPixel(0, 0));
        // The blur must keep the picture opaque on the white side too.
        assertEquals(255, Color.alpha(blurred.getPixel(10, 2)));
    }

    @Test
    public void aCourseImageSentWithoutItsLengthIsReadWhole() throws Exception {
        // Seven bytes that need only come back byte for byte.
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        // Port 0 lets the system pick a free port, which the URL reads back from getAddress().
        com.sun.net.httpserver.HttpServer server = com.sun.net.httpserver.HttpServer.create(
                new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/cover.png", exchange -> {
            // length 0: the body goes chunked, without a Content-Length header
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(image);
            // Closing the exchange ends the chunked body; until then the reader cannot know the
            // body is complete.
            exchange.close();
        });
        server.start();
        try {
            assertArrayEquals(image, FileUtils.getByteArrayImage(
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/cover.png"));
        } finally {
            // Stopping in finally frees the port even when the assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void glideUsesTheGeneratedRequestManagers() {
        // Glide finds the generated module by name, so every request manager is a GlideRequests.
        assertTrue(Glide.with(context) instanceof GlideRequests);
        // The clone must keep the generated type, so options chained after it still return a
        // GlideRequest.
        GlideRequest<PictureDrawable> svgRequest = GlideApp.with(context).as(PictureDrawable.class)
                .load(Uri.parse("https://example.org/icon.svg"));
        assertTrue(svgRequest.clone() instanceof GlideRequest);
    }

    @Test
    public void svgViewsSwitchToASoftwareLayerAndBackOnFailure() {
        ImageView view = new ImageView(context);
        SvgSoftwareLayerSetter setter = new SvgSoftwareLayerSetter();
        DrawableImageViewTarget target = new DrawableImageViewTarget(view);
        // DrawableImageViewTarget is a Target of Drawable, so it passes through a raw cast to fit
        // the setter's Target of PictureDrawable.
        @SuppressWarnings({"unchecked", "rawtypes"})
        com.bumptech.glide.request.target.Target<PictureDrawable> svgTarget = (com.bumptech.glide.request.target.Target) target;

        // Only the target is real here, and the setter must still set the software layer on its
        // view.
        setter.onResourceReady(null, "icon.svg", svgTarget, null, true);
        assertEquals(View.LAYER_TYPE_SOFTWARE, view.getLayerType());
        setter.onLoadFailed(null, "icon.svg", svgTarget, true);
        assertEquals(View.LAYER_TYPE_NONE, view.getLayerType());
    }
}
