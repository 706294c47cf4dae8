/*
 * Queues a one-off run of PurchaseSyncService through Firebase JobDispatcher on the Google Play
 * driver, replacing any pending job under the same tag.
 */
package ru.rt.video.app.billing.service

import android.content.Context

import com.firebase.jobdispatcher.FirebaseJobDispatcher
import com.firebase.jobdispatcher.GooglePlayDriver
import com.firebase.jobdispatcher.RetryStrategy
import com.firebase.jobdispatcher.Trigger

class PurchaseServiceDispatcher(private val context: Context) {

    /**
     * Планирует синхронизацию покупок через PurchaseSyncService
     */
    fun scheduleSync() {
        val dispatcher: FirebaseJobDispatcher = FirebaseJobDispatcher(GooglePlayDriver(context))
        // A 0 to 0 second window asks for an immediate run, failures retry with exponential
        // backoff, and the class-name tag lets setReplaceCurrent swap an earlier pending sync.
        val myJob = dispatcher.newJobBuilder()
            .setService(PurchaseSyncService::class.java)
            .setRecurring(false)
            .setReplaceCurrent(true)
            .setTrigger(Trigger.executionWindow(0, 0))
            .setRetryStrategy(RetryStrategy.DEFAULT_EXPONENTIAL)
            .setTag(PurchaseSyncService::class.java.name)
            .setConstraints(2)
            .build()
        val job = myJob
        // mustSchedule throws on failure instead of returning a result code.
        dispatcher.mustSchedule(job)
    }
}
