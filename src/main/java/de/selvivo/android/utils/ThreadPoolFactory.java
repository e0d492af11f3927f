package de.selvivo.android.utils;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Builds a new pool per caller, sized by the number of processors, for a screen's own requests.
 */
public class ThreadPoolFactory {

    private static final int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();

    private static final int KEEP_ALIVE_SECONDS = 1;

    /**
     * Every call gives a new pool; the caller holds its only reference and is the one to shut it
     * down.
     */
    public ThreadPoolExecutor getThreadPoolExecutor() {
        // Core threads may time out, so an idle screen's pool holds no threads.
        final ThreadPoolExecutor executor = new ThreadPoolExecutor(NUMBER_OF_CORES, NUMBER_OF_CORES * 2,
                KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }
}
