// Stand-in for firebase-jobdispatcher's Trigger (com.firebase.jobdispatcher): builds job triggers.
package com.firebase.jobdispatcher;

public final class Trigger {
    private Trigger() {
    }

    /** The job may run from windowStart to windowEnd seconds after it is scheduled. */
    public static JobTrigger executionWindow(int windowStart, int windowEnd) {
        if (windowStart < 0 || windowEnd < windowStart) {
            throw new IllegalArgumentException("bad execution window " + windowStart + ".." + windowEnd);
        }
        return new JobTrigger(windowStart, windowEnd);
    }
}
