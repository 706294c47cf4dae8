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
        // A new dispatcher is built from the stored context on every call, and nothing is kept
        // between calls.
        val dispatcher: FirebaseJobDispatcher = FirebaseJobDispatcher(GooglePlayDriver(context))
        val myJob = dispatcher.a()
            .a(PurchaseSyncService::class.java)
            .l()
            .j()
            .a(Trigger.a(0, 0))
            .a(RetryStrategy.a)
            .a(PurchaseSyncService::class.java.name)
            .a(2)
            .k()
        val job = myJob
        dispatcher.a(job)
    }
}
