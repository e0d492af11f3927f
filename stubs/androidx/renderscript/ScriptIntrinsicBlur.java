// Stand-in for androidx.renderscript.ScriptIntrinsicBlur (RenderScript support library; not served as a Maven artifact): a Gaussian blur in plain Java.
package androidx.renderscript;

/**
 * Blurs the input allocation into the output one with a Gaussian kernel of radius 5, one pass
 * across and one down, edges clamped. Colours are blurred premultiplied by their alpha, so
 * transparent pixels do not darken their neighbours.
 */
public class ScriptIntrinsicBlur {

    /** RenderScript's default radius; BlurBuilder does not set another. */
    private static final float RADIUS = 5f;
    private Allocation input;
    private boolean destroyed;

    private ScriptIntrinsicBlur() {
    }

    public static ScriptIntrinsicBlur create(final RenderScript rs, final Element e) {
        // The element is ignored here. The real create throws for any element other than U8 or
        // U8_4.
        return new ScriptIntrinsicBlur();
    }

    public void setInput(final Allocation input) {
        this.input = input;
    }

    public void forEach(final Allocation output) {
        if (destroyed) {
            throw new IllegalStateException("The script has been destroyed.");
        }
        final int width = input.getType().getX();
        final int height = input.getType().getY();
        if (output.getType().getX() != width || output.getType().getY() != height) {
            throw new IllegalArgumentException("Input and output allocations differ in size.");
        }

        final float[] kernel = kernel(RADIUS);
        final int r = kernel.length / 2;
        final int count = width * height;

        // Channels as premultiplied floats: a, r, g, b.
        final float[][] channels = new float[4][count];
        for (int i = 0; i < count; i++) {
            final int c = input.pixels[i];
            final float alpha = (c >>> 24) / 255f;
            channels[0][i] = c >>> 24;
            channels[1][i] = ((c >> 16) & 0xff) * alpha;
            channels[2][i] = ((c >> 8) & 0xff) * alpha;
            channels[3][i] = (c & 0xff) * alpha;
        }

        final float[] temp = new float[count];
        for (final float[] channel : channels) {
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    float sum = 0;
                    for (int k = -r; k <= r; k++) {
                        final int xx = Math.min(width - 1, Math.max(0, x + k));
                        sum += channel[y * width + xx] * kernel[k + r];
                    }
                    temp[y * width + x] = sum;
                }
            }
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    float sum = 0;
                    for (int k = -r; k <= r; k++) {
                        final int yy = Math.min(height - 1, Math.max(0, y + k));
                        sum += temp[yy * width + x] * kernel[k + r];
                    }
                    channel[y * width + x] = sum;
                }
            }
        }

        for (int i = 0; i < count; i++) {
            final int a = clamp(channels[0][i]);
            final float alpha = a / 255f;
            final int red = a == 0 ? 0 : clamp(channels[1][i] / alpha);
            final int green = a == 0 ? 0 : clamp(channels[2][i] / alpha);
            final int blue = a == 0 ? 0 : clamp(channels[3][i] / alpha);
            output.pixels[i] = (a << 24) | (red << 16) | (green << 8) | blue;
        }
    }

    public void destroy() {
        destroyed = true;
        input = null;
    }

    /**
     * Normalised Gaussian weights over [-ceil(radius), ceil(radius)], sigma 0.4 * radius + 0.6.
     */
    private static float[] kernel(final float radius) {
        final int r = (int) Math.ceil(radius);
        final float sigma = 0.4f * radius + 0.6f;
        final float[] weights = new float[2 * r + 1];
        float total = 0;
        for (int i = -r; i <= r; i++) {
            weights[i + r] = (float) Math.exp(-(i * i) / (2 * sigma * sigma));
            total += weights[i + r];
        }
        for (int i = 0; i < weights.length; i++) {
            weights[i] /= total;
        }
        return weights;
    }

    private static int clamp(final float value) {
        return Math.min(255, Math.max(0, Math.round(value)));
    }
}
