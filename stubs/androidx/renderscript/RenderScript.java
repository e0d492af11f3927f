// Stand-in for androidx.renderscript.RenderScript (RenderScript support library; not served as a Maven artifact): the context the other stand-ins are created with.
package androidx.renderscript;

import android.content.Context;

/**
 * The scripts here run in plain Java on the calling thread; the context only keeps the
 * application context it was created for.
 */
public class RenderScript {

    private final Context applicationContext;

    private RenderScript(final Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static RenderScript create(final Context context) {
        return new RenderScript(context.getApplicationContext());
    }

    /** Scripts run on the calling thread; nothing else to release. */
    public void destroy() {
    }
}
