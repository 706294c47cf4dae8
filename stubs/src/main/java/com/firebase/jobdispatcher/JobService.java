// Stand-in for firebase-jobdispatcher's JobService (com.firebase.jobdispatcher): the service a job runs in; each start runs the job named in the intent.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

public abstract class JobService extends Service {
    private final Map<String, JobParameters> running = new HashMap<>();

    /** Returns true while the work goes on after returning; jobFinished must then be called. */
    public abstract boolean onStartJob(JobParameters job);

    /** The job was stopped before it finished; true asks for it to be run again. */
    public abstract boolean onStopJob(JobParameters job);

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        String tag = intent == null ? null : intent.getStringExtra(GooglePlayDriver.EXTRA_TAG);
        Job job = tag == null ? null : GooglePlayDriver.jobFor(tag);
        if (job == null || running.containsKey(tag)) {
            stopIfIdle();
            return START_NOT_STICKY;
        }
        running.put(tag, job);
        if (!onStartJob(job)) {
            jobFinished(job, false);
        }
        return START_NOT_STICKY;
    }

    public final void jobFinished(JobParameters job, boolean needsReschedule) {
        if (running.remove(job.getTag()) == null) {
            return;
        }
        GooglePlayDriver.onJobFinished(job.getTag(), needsReschedule);
        stopIfIdle();
    }

    @Override
    public void onDestroy() {
        // onStopJob runs here only when the service is destroyed while jobs are still running. The
        // library also calls it when a running job's constraints stop being met.
        for (JobParameters job : running.values()) {
            GooglePlayDriver.onJobFinished(job.getTag(), onStopJob(job));
        }
        running.clear();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void stopIfIdle() {
        if (running.isEmpty()) {
            stopSelf();
        }
    }
}
