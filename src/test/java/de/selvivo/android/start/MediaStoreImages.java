package de.selvivo.android.start;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric's MediaStore.Images.Media.getBitmap gives a blank picture whatever the uri holds;
 * this one reads it as Android does (the stream the content resolver opens, decoded), so a photo
 * the camera took (AppDriver.pointCameraAt) reaches the app.
 */
@Implements(MediaStore.Images.Media.class)
public class MediaStoreImages {

    /**
     * This replaces Robolectric's version for every getBitmap call while the shadow is active.
     */
    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
        // The stream is closed even when decoding fails. An undecodable stream gives a null
        // bitmap.
        try (InputStream in = resolver.openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
