/*
 * Draws a scanned page bitmap scaled to the view's width, then fills each text region from a scan
 * response as a polygon on top of it. setOriginalBitmap picks a reference frame of 1024x768 or
 * 768x1024 for the annotation coordinates. calculateSizes turns that frame plus the view width
 * into the bitmap's drawn size and two overlay ratios. It needs both a bitmap and a measured
 * width, so it is tried from setOriginalBitmap and from onSizeChanged, and it succeeds on
 * whichever call comes last. onDraw then maps every vertex through the ratios so the shapes line
 * up with the drawn image.
 */
package de.selvivo.android.module.bookmatcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import de.selvivo.android.R;
import de.selvivo.android.dao.model.bookmatcher.ScanResponse;
import de.selvivo.android.dao.model.bookmatcher.TextAnnotation;
import de.selvivo.android.dao.model.bookmatcher.Vertex;

import java.util.List;

public class ScannedTextMarkupCanvasView extends View {
    public int width;
    public int height;
    /**
     * Size of the frame the annotation vertices are given in, chosen from the bitmap's
     * orientation.
     */
    public double scaledWidth;
    public double scaledHeight;

    Context context;
    private Paint paint;
    private ScanResponse scanResponse;
    private Path path;
    private Bitmap originalBitmap;
    /**
     * Drawn bitmap size; dstWidth stays 0 until calculateSizes succeeds and, once set, marks the
     * sizes as computed.
     */
    private int dstWidth;
    private int dstHeight;
    /**
     * Multipliers from reference-frame coordinates to view pixels; both are 0 until calculateSizes
     * runs, so a draw before that maps every vertex to (0,0).
     */
    private double widthRatioOverlay;
    private double heightRatioOverlay;

    public ScannedTextMarkupCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // A filled, anti-aliased paint makes each polygon show as a solid highlight in the
        // resource color.
        this.paint = new Paint();
        this.paint.setColor(ContextCompat.getColor(context, R.color.scanned_text_color));
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (originalBitmap != null && dstHeight > 0 && dstWidth > 0) {
            // Drawn at the top-left at the computed size, which is the origin the overlay ratios
            // assume.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, dstWidth, dstHeight, false);
            canvas.drawBitmap(scaledBitmap, 0, 0, null);
        }

        if (this.scanResponse != null) {
            //throw away the first element since this is just an overview. rest of the array is real data
            for (int i = 1; i < this.scanResponse.getResponses().getTextAnnotations().size(); i++) {
                drawPath(canvas, (TextAnnotation) this.scanResponse.getResponses().getTextAnnotations().get(i));
            }
        }
    }

    public void drawPath(Canvas canvas, TextAnnotation annotation) {
        path = new Path();

        List<Vertex> vertices = annotation.getBoundingPoly().getVertices();

        // A fill needs at least three corners; fewer would enclose no area.
        if (vertices.size() <= 2) {
            return;
        }

        if (vertices.get(0).getX() == null || vertices.get(0).getY() == null) {
            return;
        }

        // Example: x 512 in a 1024-wide frame on a 1080-pixel-wide view gives 512 * 1.0547,
        // truncated to 540.
        Integer x = (int) (vertices.get(0).getX() * widthRatioOverlay);
        Integer y = (int) (vertices.get(0).getY() * heightRatioOverlay);

        path.moveTo(x, y);
        for (int i = 1; i < vertices.size(); i++) {
            Vertex vertex = vertices.get(i);
            // Incomplete corners are skipped rather than ending the shape, so the polygon joins
            // the remaining corners.
            if (vertex.getX() == null || vertex.getY() == null) {
                continue;
            }
            x = (int) (vertex.getX() * widthRatioOverlay);
            y = (int) (vertex.getY() * heightRatioOverlay);

            path.lineTo(x, y);
        }

        // With FILL style the open path is closed implicitly back to its first point.
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;

        calculateSizes();
    }

    private void calculateSizes() {
        // Runs at most once: after dstWidth is set, later bitmaps or size changes keep the first
        // values.
        if (originalBitmap != null && dstWidth == 0 && width > 0) {
            int originalWidth = originalBitmap.getWidth();
            int originalHeight = originalBitmap.getHeight();
            dstWidth = width;
            // keep the bitmap's aspect ratio at the view's width
            dstHeight = (int) (width * 1.0 / originalWidth * originalHeight);

            // Continuing the example with the 1024x768 frame, 1080 / 1024 and 810 / 768 both come
            // to about 1.0547.
            widthRatioOverlay = width * 1.0 / scaledWidth;
            heightRatioOverlay = dstHeight * 1.0 / scaledHeight;
        }
    }

    public void setScanResponse(ScanResponse response) {
        this.scanResponse = response;
        // requestLayout plus invalidate make the view draw again with the new regions.
        requestLayout();
        invalidate();
    }

    public void setOriginalBitmap(Bitmap originalBitmap) {
        this.originalBitmap = originalBitmap;

        if (originalBitmap != null) {
            // Square bitmaps fall into the portrait frame because this test is strict.
            if (originalBitmap.getWidth() > originalBitmap.getHeight()) {
                this.scaledWidth = 1024.0;
                this.scaledHeight = 768.0;
            } else {
                this.scaledWidth = 768.0;
                this.scaledHeight = 1024.0;
            }
        }

        calculateSizes();
        invalidate();
    }
}
