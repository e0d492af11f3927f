package de.selvivo.android.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off or on the main thread. Background work shares one executor; shutdown interrupts
 * what runs on it, and the next background call starts a fresh executor.
 */
public class ThreadInitializer {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private static ExecutorService backgroundExecutor;

    /**
     * Synchronized with shutdown(), so execute never reaches an executor that has been shut down.
     */
    public static synchronized void executeOnBackgroundThread(final Runnable runnable) {
        if (backgroundExecutor == null || backgroundExecutor.isShutdown()) {
            // A cached pool: it adds a thread per task when none is idle, and idle threads end on
            // their own.
            backgroundExecutor = Executors.newCachedThreadPool();
        }
        backgroundExecutor.execute(runnable);
    }

    /**
     * Runs at once when already on the main thread, otherwise posts to it.
     */
    public static void executeOnMainThread(final Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Runs synchronously, ahead of anything already posted to the main queue.
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }

    /**
     * Interrupts the running background work and drops the queued one.
     */
    public static synchronized void shutdown() {
        if (backgroundExecutor != null) {
            backgroundExecutor.shutdownNow();
            backgroundExecutor = null;
        }
    }
}
