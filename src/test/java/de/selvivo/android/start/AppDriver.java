package de.selvivo.android.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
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
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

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

    public AppDriver() {
        // Service bind and start calls reach the driver built last through this static field.
        ServiceCalls.driver = this;
        // the device's side: its storage has room (Robolectric's reports none; a test may give other
        // figures), shared storage is mounted, and the download provider is installed and enabled
        int blocks = 16 * 1024 * (1024 * 1024 / ShadowStatFs.BLOCK_SIZE);
        ShadowStatFs.registerStats(android.os.Environment.getExternalStorageDirectory(), blocks, blocks, blocks);
        ShadowStatFs.registerStats(android.os.Environment.getDataDirectory(), blocks, blocks, blocks);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        android.content.pm.PackageInfo provider = new android.content.pm.PackageInfo();
        provider.packageName = "com.android.providers.downloads";
        provider.applicationInfo = new android.content.pm.ApplicationInfo();
        provider.applicationInfo.packageName = provider.packageName;
        provider.applicationInfo.enabled = true;
        shadowOf(ApplicationProvider.getApplicationContext().getPackageManager()).installPackage(provider);
        // it numbers downloads from 1: Robolectric's first id is 0, which the app reads as "nothing enqueued"
        if (org.robolectric.util.ReflectionHelpers.<Long>getStaticField(ShadowDownloadManager.class, "queueCounter") < 0) {
            org.robolectric.util.ReflectionHelpers.setStaticField(ShadowDownloadManager.class, "queueCounter", 0L);
        }
    }

    /** Starts the LAUNCHER activity that the manifest names, as the home screen would. */
    public AppDriver start() {
        Application app = ApplicationProvider.getApplicationContext();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) throw new IllegalStateException("the manifest names no LAUNCHER activity");
        // With several LAUNCHER activities, the first one resolved is started.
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
            // The screen below pauses before the new one is created, as Android orders it.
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
        // At most 50 rounds, so an app that keeps starting screens cannot hang a test. It returns
        // as it stands.
        for (int round = 0; round < 50; round++) {
            // The main looper runs first, so work it posts to background threads is already queued
            // when those threads are awaited.
            ShadowLooper.idleMainLooper();
            awaitBackgroundTasks();
            boolean changed = runEnqueuedWork();
            changed |= runRequestedSyncs();
            changed |= runDownloads();
            // Starts the app made through its context come first. Otherwise the first start found
            // on a screen in the stack, from the bottom, is taken.
            Intent next = shadowOf(app).getNextStartedActivity();
            for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
                Intent started = shadowOf(c.get()).getNextStartedActivity();
                if (started != null && next == null) next = started;
            }
            // every start is also listed with its request code (-1 unless started for a result)
            ShadowActivity.IntentForResult request = next == null ? null : shadowOf(app).getNextStartedActivityForResult();
            if (next != null && android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(next.getAction())
                    && request != null && request.requestCode >= 0) {
                // A capture intent names no activity, so it is answered here and never launched as
                // a screen.
                takePhoto(next);
                changed = true;
            }
            if (next != null && next.getComponent() != null) {
                // With CLEAR_TASK every screen closes before the new one comes, so it is alone on
                // the stack.
                if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) finishAll();
                launch(next);
                // Right after launch, current() is the new screen. Its result later goes to the
                // screen below it.
                if (request != null && request.requestCode >= 0) forResult.add(current());
                changed = true;
            }
            // The stack is walked from the top down, so removing index i shifts none of the
            // entries still to visit.
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing() || c.get().isDestroyed()) {
                    stack.remove(i);
                    if (!c.get().isDestroyed()) c.pause().stop().destroy();
                    // After the removal, i == size means the finished screen was on top. Only then
                    // does the one below get a result and resume.
                    if (i == stack.size() && !stack.isEmpty()) {
                        // as Android does: the result reaches the activity below before it resumes
                        if (forResult.remove(c.get())) {
                            shadowOf(stack.get(i - 1).get()).receiveResult(c.get().getIntent(),
                                    shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
                        }
                        // and it stays paused when a screen started meanwhile comes on top of it
                        Intent pending = shadowOf(app).peekNextStartedActivity();
                        if (pending == null || pending.getComponent() == null) stack.get(stack.size() - 1).resume();
                    }
                    changed = true;
                }
            }
            // The first round in which nothing changed ends settling.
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
        // Any busy sighting starts the count of three again. The 20 s deadline ends the wait even
        // if work never stops.
        for (int idle = 0; idle < 3 && System.currentTimeMillis() < end; ) {
            boolean busy = standin.backend.BackendServer.answering() > 0;
            for (java.util.concurrent.ThreadPoolExecutor pool : pools) {
                busy |= pool.getActiveCount() > 0 || !pool.getQueue().isEmpty();
            }
            idle = busy ? 0 : idle + 1;
            // Results that background threads post to the main thread run here, which may let
            // those threads go on.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt flag is restored for the caller.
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
            // A single worker thread runs the items one at a time, in the order they were
            // enqueued.
            work.add(workThread.submit(() -> handle(service, intent)));
            ran = true;
        }
        while (!work.isEmpty()) {
            Future<?> next = work.get(0);
            try {
                // The wait is taken in 10 ms slices and the main looper runs between them. Work
                // that waits on the main thread would otherwise never finish.
                next.get(10, TimeUnit.MILLISECONDS);
                work.remove(0);
            } catch (TimeoutException e) {
                ShadowLooper.idleMainLooper();
            } catch (InterruptedException | ExecutionException e) {
                // The failed item leaves the list, so the next settle does not throw for it again.
                // Later items stay queued.
                work.remove(0);
                throw new IllegalStateException("enqueued work failed", e);
            }
        }
        return ran;
    }

    /** The downloads fetched and reported, by id. */
    private final java.util.Set<Long> downloaded = new java.util.HashSet<>();

    /**
     * Android's download manager (Robolectric's keeps the app's requests and does nothing with
     * them): each download the app enqueued is fetched into its destination once a network that
     * its request allows is there, and DOWNLOAD_COMPLETE goes to the app with its id; the status
     * the app then queries is the outcome.
     */
    private boolean runDownloads() {
        Application app = ApplicationProvider.getApplicationContext();
        android.net.NetworkInfo network = ((android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // 0 has no allowed-network bit in common with any request, so nothing is downloaded while
        // offline.
        int networkType = network == null || !network.isConnected() ? 0
                : network.getType() == android.net.ConnectivityManager.TYPE_WIFI ? DownloadManager.Request.NETWORK_WIFI : DownloadManager.Request.NETWORK_MOBILE;
        ShadowDownloadManager manager = shadowOf((DownloadManager) app.getSystemService(android.content.Context.DOWNLOAD_SERVICE));
        // The counter is the last id handed out, so ids 1 to last are all that can exist.
        long last = org.robolectric.util.ReflectionHelpers.<Long>getStaticField(ShadowDownloadManager.class, "queueCounter");
        boolean ran = false;
        for (long id = 1; id <= last; id++) {
            DownloadManager.Request request = manager.getRequest(id);
            // An id is fetched only once, even though the manager keeps its request afterwards.
            if (request == null || downloaded.contains(id) || (shadowOf(request).getAllowedNetworkTypes() & networkType) == 0) continue;
            fetch(shadowOf(request), app);
            downloaded.add(id);
            // DOWNLOAD_COMPLETE goes out for failed downloads too. The status the app queries
            // tells which.
            app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(app.getPackageName())
                    .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
            ran = true;
        }
        return ran;
    }

    private static void fetch(ShadowDownloadManager.ShadowRequest request, Application app) {
        // Without a destination, the file goes to the cache as download-<id>.
        java.io.File target = request.getDestination() != null ? new java.io.File(request.getDestination().getPath())
                : new java.io.File(app.getCacheDir(), "download-" + request.getId());
        try {
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(request.getUri().toString()).openConnection();
            for (android.util.Pair<String, String> header : request.getRequestHeaders()) {
                connection.setRequestProperty(header.first, header.second);
            }
            // Any status but 200, even another 2xx, fails the download before anything is written.
            if (connection.getResponseCode() != 200) throw new IOException("HTTP " + connection.getResponseCode());
            target.getParentFile().mkdirs();
            try (java.io.InputStream in = connection.getInputStream()) {
                // A file already at the destination is overwritten.
                java.nio.file.Files.copy(in, target.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
            // Equal total and so-far sizes make the download read as complete.
            request.setTotalSize(target.length());
            request.setBytesSoFar(target.length());
            request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        } catch (IOException e) {
            request.setStatus(DownloadManager.STATUS_FAILED);
        }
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
            // The supplier keeps this array. Pointing the camera elsewhere later leaves this photo
            // as it is, and each open gets a fresh stream over it.
            byte[] photo = inFrontOfCamera;
            shadowOf(ApplicationProvider.getApplicationContext().getContentResolver())
                    .registerInputStreamSupplier(output, () -> new java.io.ByteArrayInputStream(photo));
            result = Activity.RESULT_OK;
        }
        // The result goes to the screen that asked. Its data is null because the photo sits at
        // EXTRA_OUTPUT.
        shadowOf(current()).receiveResult(capture, result, null);
    }

    private final java.util.Map<String, Service> services = new java.util.HashMap<>();

    /** The service instance, created on the main thread as Android does, once. */
    @SuppressWarnings("unchecked")
    private Service service(String serviceClass) {
        // One instance per class for the driver's whole life. It is never destroyed here.
        return services.computeIfAbsent(serviceClass, name -> {
            try {
                return Robolectric.buildService((Class<? extends Service>) Class.forName(name)).create().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("no service " + name, e);
            }
        });
    }

    private final java.util.Map<Intent.FilterComparison, android.os.IBinder> binders = new java.util.HashMap<>();
    private int startId;

    /** The manifest's service that this intent names, or null if the app has none such. */
    private static ComponentName resolveService(Intent intent) {
        ResolveInfo found = ApplicationProvider.getApplicationContext().getPackageManager().resolveService(intent, 0);
        return found == null ? null : new ComponentName(found.serviceInfo.packageName, found.serviceInfo.name);
    }

    /**
     * Android's side of bindService for the manifest's services: the service, created once, gives its
     * binder for this intent, and the connection gets it.
     */
    void bind(Intent intent) {
        ComponentName name = resolveService(intent);
        if (name == null) return;
        // Binders are kept per FilterComparison, which ignores extras, so onBind runs once for
        // each distinct intent.
        android.os.IBinder binder = binders.computeIfAbsent(new Intent.FilterComparison(intent), key -> service(name.getClassName()).onBind(intent));
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, name, binder);
    }

    /**
     * Android's side of startService for the manifest's services: the start reaches onStartCommand of
     * its service, created once, on the main thread's next turn.
     */
    void started(Intent intent) {
        ComponentName name = resolveService(intent);
        if (name == null) return;
        new android.os.Handler(android.os.Looper.getMainLooper()).post(
                () -> service(name.getClassName()).onStartCommand(intent, 0, ++startId));
    }

    private static void handle(Service service, Intent intent) {
        try {
            // getDeclaredMethod finds onHandleWork only when the service's own class declares it,
            // not when it only inherits it.
            java.lang.reflect.Method onHandleWork = service.getClass().getDeclaredMethod("onHandleWork", Intent.class);
            onHandleWork.setAccessible(true);
            onHandleWork.invoke(service, intent);
        } catch (ReflectiveOperationException e) {
            // Failures thrown inside onHandleWork arrive here wrapped. On the worker thread they
            // end up as the ExecutionException that runEnqueuedWork rethrows.
            throw new IllegalStateException("cannot run work for " + service.getClass().getName(), e);
        }
    }

    /** The manifest's sync adapters: service class, content authority, account type. */
    private List<String[]> syncAdapters;
    /** The sync requests of each account and authority that a sync has already answered. */
    private final java.util.Map<String, Integer> syncsTaken = new java.util.HashMap<>();

    /**
     * Runs the syncs the app requested (ContentResolver.requestSync, which Robolectric only
     * counts) as Android's sync manager does: for each account of a sync adapter's account type
     * with requests not yet answered, one sync through that adapter's service.
     */
    private boolean runRequestedSyncs() {
        Application app = ApplicationProvider.getApplicationContext();
        // The manifest's adapters are read once, on first use.
        if (syncAdapters == null) syncAdapters = syncAdapters(app);
        boolean ran = false;
        for (String[] adapter : syncAdapters) {
            for (android.accounts.Account account : android.accounts.AccountManager.get(app).getAccountsByType(adapter[2])) {
                org.robolectric.shadows.ShadowContentResolver.Status status =
                        org.robolectric.shadows.ShadowContentResolver.getStatus(account, adapter[1]);
                String key = account + " " + adapter[1];
                // syncRequests is a running count. One sync answers every request made up to now,
                // so three requests between rounds give a single sync.
                if (status == null || status.syncRequests <= syncsTaken.getOrDefault(key, 0)) continue;
                syncsTaken.put(key, status.syncRequests);
                // The adapter gets a copy of the extras, never the stored bundle.
                sync(adapter[0], account, adapter[1], status.syncExtras == null ? new android.os.Bundle() : new android.os.Bundle(status.syncExtras));
                ran = true;
            }
        }
        return ran;
    }

    /** The services of the package with action android.content.SyncAdapter, and their sync-adapter XML. */
    private static List<String[]> syncAdapters(Application app) {
        List<String[]> out = new ArrayList<>();
        Intent action = new Intent("android.content.SyncAdapter").setPackage(app.getPackageName());
        for (ResolveInfo found : app.getPackageManager().queryIntentServices(action, android.content.pm.PackageManager.GET_META_DATA)) {
            try (android.content.res.XmlResourceParser xml = found.serviceInfo.loadXmlMetaData(app.getPackageManager(), "android.content.SyncAdapter")) {
                // This skips to the first start tag, which is the sync-adapter element.
                while (xml.next() != org.xmlpull.v1.XmlPullParser.START_TAG) { }
                String ns = "http://schemas.android.com/apk/res/android";
                out.add(new String[] {found.serviceInfo.name, xml.getAttributeValue(ns, "contentAuthority"), xml.getAttributeValue(ns, "accountType")});
            } catch (org.xmlpull.v1.XmlPullParserException | IOException | RuntimeException e) {
                throw new IllegalStateException("no sync-adapter XML for " + found.serviceInfo.name, e);
            }
        }
        return out;
    }

    /**
     * One sync: binds the sync service, starts the sync through the adapter binder it returns
     * (as the system, whose calls alone the adapter takes), waits until the adapter reports it
     * finished (20 s at most) and unbinds the service.
     */
    @SuppressWarnings("unchecked")
    private static void sync(String serviceClass, android.accounts.Account account, String authority, android.os.Bundle extras) {
        Intent intent = new Intent("android.content.SyncAdapter").setClassName(ApplicationProvider.getApplicationContext(), serviceClass);
        org.robolectric.android.controller.ServiceController<? extends Service> controller;
        try {
            controller = Robolectric.buildService((Class<? extends Service>) Class.forName(serviceClass), intent).create();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no service " + serviceClass, e);
        }
        java.util.concurrent.CountDownLatch finished = new java.util.concurrent.CountDownLatch(1);
        android.content.ISyncContext syncContext = new android.content.ISyncContext.Stub() {
            @Override
            public void sendHeartbeat() { }

            @Override
            public void onFinished(android.content.SyncResult result) {
                finished.countDown();
            }
        };
        int caller = android.os.Binder.getCallingUid();
        // The system's uid is set only for the startSync call. The caller's is put back in
        // finally, even when the call throws.
        org.robolectric.shadows.ShadowBinder.setCallingUid(android.os.Process.SYSTEM_UID);
        try {
            android.content.ISyncAdapter.Stub.asInterface(controller.get().onBind(intent)).startSync(syncContext, authority, account, extras);
        } catch (android.os.RemoteException e) {
            throw new IllegalStateException("sync of " + authority + " failed", e);
        } finally {
            org.robolectric.shadows.ShadowBinder.setCallingUid(caller);
        }
        long end = System.currentTimeMillis() + 20_000;
        try {
            // After 20 s without onFinished the wait gives up quietly, and the service is still
            // unbound.
            while (!finished.await(10, TimeUnit.MILLISECONDS) && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // Each sync builds, binds and destroys its own service instance.
        controller.unbind().destroy();
    }

    /**
     * Play services' part for a tapped Firebase Dynamic Link while the app runs: it starts the app's
     * home screen with the link's data (a serialized DynamicLinkData, its deep link this URL).
     */
    public AppDriver openLink(String url) {
        Application app = ApplicationProvider.getApplicationContext();
        Intent intent = new Intent().setClassName(app, "de.selvivo.android.module.home.HomeMedActivity")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The serialized link is stored under the extra key that the dynamic-links library reads.
        com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer.serializeToIntentExtra(
                new com.google.firebase.dynamiclinks.internal.DynamicLinkData(null, url, 0, System.currentTimeMillis(), null, null),
                intent, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA");
        app.startActivity(intent);
        return settle();
    }

    /** Closes every screen of the app, as a user who swipes it away from the recent apps. */
    public void quit() {
        // a request's answer may still be on its way from a request thread to the main looper
        waitFor(300);
        finishAll();
        ShadowLooper.idleMainLooper();
    }

    private void finishAll() {
        for (ActivityController<? extends Activity> c : stack) {
            // Screens the app already destroyed skip the lifecycle calls.
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        stack.clear();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * Taps the view with this id name (as in R.id or android.R.id) or, failing that, the first view showing this text
     * or described so; the click goes to the nearest of it and its parents that takes clicks, or to
     * the row of a list that holds it.
     */
    public AppDriver tap(String idOrText) {
        View view = reach(idOrText, find(idOrText, true), "nothing to tap");
        // as a finger would: the nearest view that takes the click (a list row, not the text in it)
        while (!view.isClickable() && !view.hasOnClickListeners() && view.getParent() instanceof View) {
            // A spinner is an AdapterView too, but it is tapped as a view, not through a row
            // click.
            if (view.getParent() instanceof AdapterView && !(view.getParent() instanceof AbsSpinner)) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return settle();
            }
            view = (View) view.getParent();
        }
        // The view climbed to must itself show and be enabled.
        reach(idOrText, view, "nothing to tap").performClick();
        return settle();
    }

    /** Types into the field with this id name (or the first field it holds, as a dialog's own view), replacing what it held. */
    public AppDriver type(String id, String text) {
        View view = find(id);
        // The search also looks inside hidden views, so a hidden field is found and then rejected
        // by reach with its reason.
        EditText field = view == null ? null : (EditText) first(view, v -> v instanceof EditText, false);
        reach(id, field, "no text field").setText(text);
        return settle();
    }

    /** Types into this search field and sends it, as the keyboard's search key does. */
    public AppDriver submit(String id, String text) {
        View view = reach(id, find(id), "no search field");
        if (view instanceof androidx.appcompat.widget.SearchView) {
            ((androidx.appcompat.widget.SearchView) view).setQuery(text, true);
        } else if (view instanceof android.widget.SearchView) {
            ((android.widget.SearchView) view).setQuery(text, true);
        } else if (view instanceof EditText) {
            ((EditText) view).setText(text);
            ((EditText) view).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        } else {
            throw new IllegalArgumentException("no search field: " + id);
        }
        return settle();
    }

    /** Scrolls the list or scroll view with this id name down by its own height. */
    public AppDriver scroll(String id) {
        View view = reach(id, find(id), "nothing to scroll");
        if (view instanceof AbsListView) {
            ((AbsListView) view).scrollListBy(view.getHeight());
        } else {
            // Before layout the height is 0, and nothing scrolls.
            view.scrollBy(0, view.getHeight());
        }
        return settle();
    }

    /** Closes the dialog or menu on top, as the back key does; with none, leaves the screen. */
    public AppDriver back() {
        List<View> windows = windowsOnTop();
        if (windows.isEmpty()) {
            current().onBackPressed();
        } else {
            View top = windows.get(windows.size() - 1);
            // Down and up both go to the window, as one press of the key would.
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        return settle();
    }

    /** Lets time pass on the main looper, e.g. for delayed screens and for network answers. */
    public AppDriver waitFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // Each pass runs up to 100 ms of looper time, then settles, so screens started
            // meanwhile are followed.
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

    /** This view where a finger can act on it: it shows and is enabled; else says why not. */
    private <V extends View> V reach(String idOrText, V view, String nothing) {
        if (view == null) throw new IllegalArgumentException(nothing + ": " + idOrText + " on " + current() + " showing " + texts());
        if (!view.isShown() || !view.isEnabled()) throw new IllegalArgumentException(idOrText + (view.isShown() ? " is not enabled" : " does not show")
                + " on " + current() + " showing " + texts());
        return view;
    }

    /** The view with this id name or text (or content description), in the window on top first. */
    public View find(String idOrText) {
        return find(idOrText, false);
    }

    /** As find; toTap: of the views showing this text, the first that a tap acts on (a tab, not a card's title). */
    private View find(String idOrText, boolean toTap) {
        Activity activity = current();
        if (activity == null) return null;
        // the app's ids (its libraries' too), then Android's (a framework dialog's "custom")
        int[] ids = {activity.getResources().getIdentifier(idOrText, "id", activity.getPackageName()),
                activity.getResources().getIdentifier(idOrText, "id", "android")};
        List<View> roots = roots();
        // The window on top is searched first, so a dialog's view wins over the same id under it.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = null;
            // the first with the id that shows (a toolbar's open search field, not its hidden icon)
            for (int id : ids) if (found == null && id != 0) found = first(roots.get(i), v -> v.getId() == id, true);
            // Only when no shown view has the id is a hidden one returned.
            for (int id : ids) if (found == null && id != 0) found = roots.get(i).findViewById(id);
            java.util.function.Predicate<View> shows = v -> v instanceof TextView && idOrText.contentEquals(((TextView) v).getText())
                    || v.getContentDescription() != null && idOrText.contentEquals(v.getContentDescription());
            if (found == null && toTap) found = first(roots.get(i), v -> shows.test(v) && takesTap(v), true);
            if (found == null) found = first(roots.get(i), shows, true);
            if (found != null) return found;
        }
        return null;
    }

    private static boolean takesTap(View view) {
        for (; view != null; view = view.getParent() instanceof View ? (View) view.getParent() : null) {
            if (view.isClickable() || view.hasOnClickListeners()
                    || view.getParent() instanceof AdapterView && !(view.getParent() instanceof AbsSpinner)) return true;
        }
        return false;
    }

    /** The current activity's window, then the windows above it: its dialogs, popups and menus. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (current() != null) roots.add(current().getWindow().getDecorView());
        roots.addAll(windowsOnTop());
        return roots;
    }

    /** The windows the current activity shows above its own (dialogs, popups, menus), lowest first. */
    private List<View> windowsOnTop() {
        List<View> windows = new ArrayList<>();
        Activity activity = current();
        if (activity == null) return windows;
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            Context owner = root.getContext();
            while (!(owner instanceof Activity) && owner instanceof ContextWrapper) owner = ((ContextWrapper) owner).getBaseContext();
            if (owner == activity && root != activity.getWindow().getDecorView() && root.isShown()) windows.add(root);
        }
        return windows;
    }

    /** The first of this view and those it holds that matches; with shownOnly, hidden ones and theirs are passed over. */
    private static View first(View view, java.util.function.Predicate<View> match, boolean shownOnly) {
        // INVISIBLE and GONE are both passed over, with everything they hold.
        if (shownOnly && view.getVisibility() != View.VISIBLE) return null;
        if (match.test(view)) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = first(group.getChildAt(i), match, shownOnly);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts the current screen shows, in layout order, then those of its dialogs and menus on top. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (View root : roots()) collect(root, out);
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
        // Before the first layout the window is measured at 1080x1920.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080, height = root.getHeight() > 0 ? root.getHeight() : 1920;
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
