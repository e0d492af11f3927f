// Stand-in for androidx.renderscript.Element (RenderScript support library; not served as a Maven artifact): the data type of one cell of an allocation.
package androidx.renderscript;

/**
 * Only U8_4 is called: four unsigned bytes per cell, one ARGB_8888 pixel.
 */
public class Element {

    private final int bytesPerCell;

    private Element(final int bytesPerCell) {
        this.bytesPerCell = bytesPerCell;
    }

    public static Element U8_4(final RenderScript rs) {
        return new Element(4);
    }
}
