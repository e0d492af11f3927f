package de.selvivo.android.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutionException;

/**
 * Loads the image at the given URL off the main thread, blurs it with BlurBuilder and shows it in
 * the image view. Nothing is shown when the image cannot be loaded, or when the activity is gone
 * or finishing by then; the screen is only held weakly meanwhile.
 */
public class BlurredImageViewAsyncTask extends AsyncTask<String, Void, Bitmap> {

    private static final String LOG_TAG = BlurredImageViewAsyncTask.class.getSimpleName();

    private final WeakReference<Activity> activityReference;
    private final WeakReference<ImageView> imageViewReference;

    public BlurredImageViewAsyncTask(final Activity activity, final ImageView imageView) {
        this.activityReference = new WeakReference<>(activity);
        this.imageViewReference = new WeakReference<>(imageView);
    }

    @Override
    protected Bitmap doInBackground(final String... urls) {
        // The activity is held strongly only for this call; a gone activity or a missing URL
        // yields null, so nothing is shown.
        final Activity activity = activityReference.get();
        if (activity == null || urls.length == 0 || urls[0] == null) {
            return null;
        }
        try {
            // get() blocks this worker thread until the bitmap arrives; the application context
            // ties the load to no screen's lifecycle.
            final Bitmap image = GlideApp.with(activity.getApplicationContext())
                    .asBitmap()
                    .load(urls[0])
                    .submit()
                    .get();
            return BlurBuilder.createBlurredImage(activity, image);
        } catch (ExecutionException e) {
            Log.e(LOG_TAG, "Can't load the image " + urls[0], e);
        } catch (InterruptedException e) {
            // Restores the interrupt flag for the pool thread; the task then returns null.
            Thread.currentThread().interrupt();
        }
        return null;
    }

    @Override
    protected void onPostExecute(final Bitmap blurredImage) {
        // Runs on the main thread, where the view may be touched.
        final Activity activity = activityReference.get();
        final ImageView imageView = imageViewReference.get();
        if (blurredImage != null && imageView != null && activity != null && !activity.isFinishing()) {
            imageView.setImageBitmap(blurredImage);
        }
    }
}
