// Stand-in for androidx.renderscript.Type (RenderScript support library; not served as a Maven artifact): the element and the size of an allocation.
package androidx.renderscript;

public class Type {

    private final Element element;
    private final int x;
    private final int y;

    Type(final Element element, final int x, final int y) {
        this.element = element;
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
