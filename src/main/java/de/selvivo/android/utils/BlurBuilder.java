package de.selvivo.android.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.renderscript.Allocation;
import androidx.renderscript.Element;
import androidx.renderscript.RenderScript;
import androidx.renderscript.ScriptIntrinsicBlur;

/**
 * Blurs a bitmap with the RenderScript intrinsic blur, leaving the input untouched.
 */
public class BlurBuilder {

    public static Bitmap createBlurredImage(Context context, final Bitmap inputBitmap) {
        // A new RenderScript context is created per call and is destroyed before returning.
        RenderScript rs = RenderScript.create(context);

        // Create an Intrinsic Blur Script using the Renderscript
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        // Create the Allocations (in/out) with the Renderscript and the in/out bitmaps
        Allocation allIn = Allocation.createFromBitmap(rs, inputBitmap, Allocation.MipmapControl.MIPMAP_FULL, Allocation.USAGE_SCRIPT);
        // Output always uses ARGB_8888 at the input's size, matching the U8_4 element.
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap.getWidth(), inputBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        // Typed from the input allocation, so sizes and formats agree for the copy back.
        Allocation allOut = Allocation.createTyped(rs, allIn.getType());

        // Set the input of the blur
        blurScript.setInput(allIn);

        // Perform the Renderscript
        blurScript.forEach(allOut);

        // Copy the final bitmap created by the out Allocation to the outBitmap
        allOut.copyTo(outputBitmap);

        // Release the script, the allocations and the RenderScript context.
        blurScript.destroy();
        allIn.destroy();
        allOut.destroy();
        rs.destroy();

        return outputBitmap;
    }
}
