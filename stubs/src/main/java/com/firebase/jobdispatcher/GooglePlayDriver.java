// Stand-in for firebase-jobdispatcher's GooglePlayDriver (com.firebase.jobdispatcher): schedules on this device itself, starting the job's service once its window opens and its network constraint is met, and again after the retry back-off when asked.
package com.firebase.jobdispatcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Jobs are kept in memory and run from the main looper, so pending jobs are lost when the process
 * dies. The library hands them to the Google Play services scheduler instead.
 */
public final class GooglePlayDriver implements Driver {
    static final String EXTRA_TAG = "com.firebase.jobdispatcher.TAG";

    private static final Handler handler = new Handler(Looper.getMainLooper());
    /** Jobs by tag, from scheduling until they finish without a reschedule. */
    private static final Map<String, Scheduled> jobs = new HashMap<>();

    private final Context context;

    public GooglePlayDriver(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public int schedule(Job job) {
        synchronized (jobs) {
            Scheduled existing = jobs.get(job.tag);
            if (existing != null) {
                if (!job.replaceCurrent) {
                    return 0;
                }
                existing.cancel();
            }
            Scheduled scheduled = new Scheduled(context, job);
            jobs.put(job.tag, scheduled);
            // Only windowStart is read, and the service is started once it passes; windowEnd is
            // never used. The library's scheduler may pick any moment inside the window.
            scheduled.postAfter(job.trigger.windowStart * 1000L);
        }
        return 0;
    }

    static Job jobFor(String tag) {
        synchronized (jobs) {
            Scheduled scheduled = jobs.get(tag);
            return scheduled == null ? null : scheduled.job;
        }
    }

    /** Called by the JobService when a job is done; a reschedule or a recurring job runs again later. */
    static void onJobFinished(String tag, boolean needsReschedule) {
        synchronized (jobs) {
            Scheduled scheduled = jobs.get(tag);
            if (scheduled == null) {
                return;
            }
            if (needsReschedule) {
                scheduled.postAfter(scheduled.job.retryStrategy.backoffMillis(scheduled.attempt++));
            } else if (scheduled.job.recurring) {
                scheduled.attempt = 0;
                scheduled.postAfter(Math.max(1, scheduled.job.trigger.windowStart) * 1000L);
            } else {
                jobs.remove(tag);
            }
        }
    }

    private static final class Scheduled implements Runnable {
        final Context context;
        final Job job;
        int attempt;
        private BroadcastReceiver networkReceiver;
        private boolean cancelled;

        Scheduled(Context context, Job job) {
            this.context = context;
            this.job = job;
        }

        void postAfter(long delayMillis) {
            handler.postDelayed(this, delayMillis);
        }

        void cancel() {
            cancelled = true;
            handler.removeCallbacks(this);
            unregisterNetworkReceiver();
        }

        @Override
        public void run() {
            if (cancelled) {
                return;
            }
            if (!networkConstraintMet()) {
                waitForNetwork();
                return;
            }
            Intent intent = new Intent(context, job.service).putExtra(EXTRA_TAG, job.tag);
            context.startService(intent);
        }

        private boolean networkConstraintMet() {
            // Only the two network bits are checked, so DEVICE_CHARGING is never waited for,
            // unlike the library, which holds the job until the device is charging.
            if ((job.constraints & (Job.ON_ANY_NETWORK | Job.ON_UNMETERED_NETWORK)) == 0) {
                return true;
            }
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
            if (network == null || !network.isConnected()) {
                return false;
            }
            return (job.constraints & Job.ON_UNMETERED_NETWORK) == 0 || !manager.isActiveNetworkMetered();
        }

        private void waitForNetwork() {
            if (networkReceiver != null) {
                return;
            }
            networkReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context receiverContext, Intent intent) {
                    if (networkConstraintMet()) {
                        unregisterNetworkReceiver();
                        run();
                    }
                }
            };
            context.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }

        private void unregisterNetworkReceiver() {
            if (networkReceiver != null) {
                context.unregisterReceiver(networkReceiver);
                networkReceiver = null;
            }
        }
    }
}
