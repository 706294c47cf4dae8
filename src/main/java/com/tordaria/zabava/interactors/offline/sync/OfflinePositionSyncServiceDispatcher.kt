/*
 * Schedules the offline position upload as a one-shot job through FirebaseJobDispatcher.
 */
package com.tordaria.zabava.interactors.offline.sync

import android.content.Context
import com.firebase.jobdispatcher.FirebaseJobDispatcher
import com.firebase.jobdispatcher.GooglePlayDriver
import com.firebase.jobdispatcher.RetryStrategy
import com.firebase.jobdispatcher.Trigger

class OfflinePositionSyncServiceDispatcher(val context: Context) {

    /**
     * Schedules OfflinePositionSyncService, which sends the positions saved while offline, for the
     * next time a network is available.
     */
    fun scheduleOfflinePositionSync() {
        val dispatcher = FirebaseJobDispatcher(GooglePlayDriver(context))
        // The job is tagged with the service class name and replaces the current job, so repeated
        // calls leave a single pending job. A window of 0 to 0 seconds runs it as soon as its
        // constraints allow, and failed runs back off exponentially.
        val job = dispatcher.newJobBuilder()
            .setService(OfflinePositionSyncService::class.java)
            .setRecurring(false)
            .setReplaceCurrent(true)
            .setTrigger(Trigger.executionWindow(0, 0))
            .setRetryStrategy(RetryStrategy.DEFAULT_EXPONENTIAL)
            .setTag(OfflinePositionSyncService::class.java.name)
            .setConstraints(2)
            .build()
        dispatcher.mustSchedule(job)
    }
}
