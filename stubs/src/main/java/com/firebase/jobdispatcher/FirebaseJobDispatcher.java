// Stand-in for FirebaseJobDispatcher (com.firebase.jobdispatcher): builds jobs and hands them to its driver.
package com.firebase.jobdispatcher;

public final class FirebaseJobDispatcher {
    private final Driver driver;

    public FirebaseJobDispatcher(Driver driver) {
        this.driver = driver;
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    /** Throws when the driver refuses the job. */
    public void mustSchedule(Job job) {
        int result = driver.schedule(job);
        if (result != 0) {
            // Throws IllegalStateException, where the library throws its own
            // ScheduleFailedException.
            throw new IllegalStateException("job " + job.tag + " was not scheduled: " + result);
        }
    }
}
