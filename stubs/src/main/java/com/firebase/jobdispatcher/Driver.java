// Stand-in for firebase-jobdispatcher's Driver (com.firebase.jobdispatcher): the scheduler behind a FirebaseJobDispatcher.
package com.firebase.jobdispatcher;

public interface Driver {
    /** Returns 0 when the job was scheduled. */
    int schedule(Job job);
}
