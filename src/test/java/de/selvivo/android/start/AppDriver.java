package de.selvivo.android.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * Drives the app as Android would under Robolectric: starts the manifest's LAUNCHER activity, then
 * follows every activity the app starts and every one it finishes, so the current screen is always
 * the one a user would see. The launcher and the tests both go through it.
 */
public final class AppDriver {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Future<?>> work = new ArrayList<>();
    /** The activities started for a result, which goes to the one below when they finish. */
    private final List<Activity> forResult = new ArrayList<>();
    private final ExecutorService workThread = Executors.newSingleThreadExecutor();

    /** Starts the LAUNCHER activity that the manifest names, as the home screen would. */
    public AppDriver start() {
        Application app = ApplicationProvider.getApplicationContext();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) throw new IllegalStateException("the manifest names no LAUNCHER activity");
        main.setClassName(app, found.get(0).activityInfo.name);
        launch(main);
        settle();
        // the start screen moves on after its delay or the server's answer, 30 s at most
        for (int i = 0; i < 150 && current() != null && current().getClass().getName().equals(main.getComponent().getClassName()); i++) {
            waitFor(200);
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty()) stack.get(stack.size() - 1).pause();
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            stack.add(controller);
            controller.setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity " + intent.getComponent(), e);
        }
    }

    /** Runs what is queued, then follows started and finished activities until nothing changes. */
    public AppDriver settle() {
        Application app = ApplicationProvider.getApplicationContext();
        for (int round = 0; round < 50; round++) {
            ShadowLooper.idleMainLooper();
            awaitBackgroundTasks();
            boolean changed = runEnqueuedWork();
            Intent next = shadowOf(app).getNextStartedActivity();
            for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
                Intent started = shadowOf(c.get()).getNextStartedActivity();
                if (started != null && next == null) next = started;
            }
            // every start is also listed with its request code (-1 unless started for a result)
            ShadowActivity.IntentForResult request = next == null ? null : shadowOf(app).getNextStartedActivityForResult();
            if (next != null && android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(next.getAction())
                    && request != null && request.requestCode >= 0) {
                takePhoto(next);
                changed = true;
            }
            if (next != null && next.getComponent() != null) {
                if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) finishAll();
                launch(next);
                if (request != null && request.requestCode >= 0) forResult.add(current());
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing() || c.get().isDestroyed()) {
                    stack.remove(i);
                    if (!c.get().isDestroyed()) c.pause().stop().destroy();
                    if (i == stack.size() && !stack.isEmpty()) {
                        // as Android does: the result reaches the activity below before it resumes
                        if (forResult.remove(c.get())) {
                            shadowOf(stack.get(i - 1).get()).receiveResult(c.get().getIntent(),
                                    shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
                        }
                        stack.get(stack.size() - 1).resume();
                    }
                    changed = true;
                }
            }
            if (!changed) return this;
        }
        return this;
    }

    /**
     * Lets the app's background work finish (its AsyncTasks, its shared request pool and the
     * requests the backend stand-in is answering; their results then reach the main looper), 20 s
     * at most. Idle counts once it is seen three times in a row, so that an answer on its way from
     * the server to a request thread is not missed.
     */
    private static void awaitBackgroundTasks() {
        java.util.concurrent.ThreadPoolExecutor[] pools = {
                (java.util.concurrent.ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR,
                de.selvivo.android.utils.RequestsThreadPoolExecutor.getThreadPoolExecutor()};
        long end = System.currentTimeMillis() + 20_000;
        for (int idle = 0; idle < 3 && System.currentTimeMillis() < end; ) {
            boolean busy = standin.backend.BackendServer.answering() > 0;
            for (java.util.concurrent.ThreadPoolExecutor pool : pools) {
                busy |= pool.getActiveCount() > 0 || !pool.getQueue().isEmpty();
            }
            idle = busy ? 0 : idle + 1;
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Runs the work that the app enqueued for its JobIntentServices, one item after the other on a
     * worker thread, as Android's job scheduler does; waits (and keeps the main looper going) until
     * it is done.
     */
    private boolean runEnqueuedWork() {
        boolean ran = false;
        for (Object[] job : WorkScheduler.take()) {
            JobInfo info = (JobInfo) job[0];
            Intent intent = ((JobWorkItem) job[1]).getIntent();
            Service service = service(info.getService().getClassName());
            work.add(workThread.submit(() -> handle(service, intent)));
            ran = true;
        }
        while (!work.isEmpty()) {
            Future<?> next = work.get(0);
            try {
                next.get(10, TimeUnit.MILLISECONDS);
                work.remove(0);
            } catch (TimeoutException e) {
                ShadowLooper.idleMainLooper();
            } catch (InterruptedException | ExecutionException e) {
                work.remove(0);
                throw new IllegalStateException("enqueued work failed", e);
            }
        }
        return ran;
    }

    /** What the device's camera sees (a picture, PNG or JPEG), or null while it sees nothing. */
    private byte[] inFrontOfCamera;

    /** Holds this picture (e.g. standin.backend.OcrStandIn.page(text)) in front of the camera. */
    public AppDriver pointCameraAt(byte[] picture) {
        inFrontOfCamera = picture;
        return this;
    }

    /**
     * The camera app's part: a photo asked for (ACTION_IMAGE_CAPTURE) is what is in front of the
     * camera, stored at the EXTRA_OUTPUT the app gave (the content resolver serves it from there);
     * with nothing there the user cancels.
     */
    private void takePhoto(Intent capture) {
        android.net.Uri output = capture.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        int result = Activity.RESULT_CANCELED;
        if (inFrontOfCamera != null && output != null) {
            byte[] photo = inFrontOfCamera;
            shadowOf(ApplicationProvider.getApplicationContext().getContentResolver())
                    .registerInputStreamSupplier(output, () -> new java.io.ByteArrayInputStream(photo));
            result = Activity.RESULT_OK;
        }
        shadowOf(current()).receiveResult(capture, result, null);
    }

    private final java.util.Map<String, Service> services = new java.util.HashMap<>();

    /** The service instance, created on the main thread as Android does, once. */
    @SuppressWarnings("unchecked")
    private Service service(String serviceClass) {
        return services.computeIfAbsent(serviceClass, name -> {
            try {
                return Robolectric.buildService((Class<? extends Service>) Class.forName(name)).create().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("no service " + name, e);
            }
        });
    }

    private static void handle(Service service, Intent intent) {
        try {
            java.lang.reflect.Method onHandleWork = service.getClass().getDeclaredMethod("onHandleWork", Intent.class);
            onHandleWork.setAccessible(true);
            onHandleWork.invoke(service, intent);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot run work for " + service.getClass().getName(), e);
        }
    }

    private void finishAll() {
        for (ActivityController<? extends Activity> c : stack) {
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        stack.clear();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * Taps the view with this id name (as in R.id) or, failing that, the first view showing this text;
     * the click goes to the nearest of it and its parents that takes clicks.
     */
    public AppDriver tap(String idOrText) {
        View view = find(idOrText);
        if (view == null) throw new IllegalArgumentException("nothing to tap: " + idOrText + " on " + current() + " showing " + texts());
        // as a finger would: the nearest view that takes the click (a list row, not the text in it)
        while (!view.isClickable() && !view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        return settle();
    }

    /** Types into the field with this id name, replacing what it held. */
    public AppDriver type(String id, String text) {
        View view = find(id);
        if (!(view instanceof EditText)) throw new IllegalArgumentException("no text field: " + id);
        ((EditText) view).setText(text);
        return settle();
    }

    public AppDriver back() {
        current().onBackPressed();
        return settle();
    }

    /** Lets time pass on the main looper, e.g. for delayed screens and for network answers. */
    public AppDriver waitFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            settle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        return this;
    }

    public View find(String idOrText) {
        Activity activity = current();
        if (activity == null) return null;
        View root = activity.getWindow().getDecorView();
        int id = activity.getResources().getIdentifier(idOrText, "id", activity.getPackageName());
        if (id != 0) {
            View byId = root.findViewById(id);
            if (byId != null) return byId;
        }
        return findText(root, idOrText);
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts the current screen shows, in layout order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        if (current() != null) collect(current().getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) out.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** Draws the current screen into a PNG file. */
    public void screenshot(String path) throws IOException {
        View root = current().getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080, height = root.getHeight() > 0 ? root.getHeight() : 1920;
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
