package de.selvivo.android.start;

import android.app.job.JobInfo;
import android.app.job.JobWorkItem;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;

/**
 * Robolectric's job scheduler keeps the jobs but drops the work enqueued for them; this one also
 * keeps the work, so that AppDriver can run it as Android's scheduler would (JobIntentService).
 */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
public class WorkScheduler extends ShadowJobScheduler.ShadowJobSchedulerImpl {
    /**
     * Each entry is {JobInfo, JobWorkItem}. Every access holds this list's monitor, because
     * enqueue may come from any thread.
     */
    static final List<Object[]> ENQUEUED = new ArrayList<>();

    @Implementation
    @Override
    public int enqueue(JobInfo job, JobWorkItem work) {
        synchronized (ENQUEUED) {
            ENQUEUED.add(new Object[] {job, work});
        }
        // Robolectric still records the job itself.
        return super.enqueue(job, work);
    }

    /**
     * Copying and clearing under one lock hands each item out exactly once. The result is empty
     * when nothing was enqueued.
     */
    static List<Object[]> take() {
        synchronized (ENQUEUED) {
            List<Object[]> out = new ArrayList<>(ENQUEUED);
            ENQUEUED.clear();
            return out;
        }
    }
}
