// Stand-in for androidx.renderscript.Allocation (RenderScript support library; not served as a Maven artifact): a 2D block of ARGB pixels in memory.
package androidx.renderscript;

import android.graphics.Bitmap;

/**
 * Holds the pixels as ARGB ints, row by row. createFromBitmap copies a bitmap in; copyTo writes the
 * pixels out to a bitmap of the same size.
 */
public class Allocation {

    public static final int USAGE_SCRIPT = 0x0001;

    public enum MipmapControl {
        MIPMAP_NONE,
        MIPMAP_FULL,
        MIPMAP_ON_SYNC_TO_TEXTURE
    }

    private final Type type;
    final int[] pixels;

    private Allocation(final Type type) {
        this.type = type;
        this.pixels = new int[type.getX() * type.getY()];
    }

    public static Allocation createFromBitmap(final RenderScript rs, final Bitmap bitmap,
                                              final MipmapControl mips, final int usage) {
        final Allocation allocation = new Allocation(
                new Type(Element.U8_4(rs), bitmap.getWidth(), bitmap.getHeight()));
        bitmap.getPixels(allocation.pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return allocation;
    }

    public static Allocation createTyped(final RenderScript rs, final Type type) {
        return new Allocation(type);
    }

    public Type getType() {
        return type;
    }

    public void copyTo(final Bitmap bitmap) {
        if (bitmap.getWidth() != type.getX() || bitmap.getHeight() != type.getY()) {
            throw new IllegalArgumentException("Cannot copy to a bitmap of a different size.");
        }
        bitmap.setPixels(pixels, 0, type.getX(), 0, 0, type.getX(), type.getY());
    }

    /** The pixels live on the Java heap; nothing else to release. */
    public void destroy() {
    }
}
