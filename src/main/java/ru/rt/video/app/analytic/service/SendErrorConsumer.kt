/*
 * Logs a failed Spy-events send through Timber and finishes the job with a reschedule requested,
 * so the dispatcher can retry it.
 */
package ru.rt.video.app.analytic.service

import com.firebase.jobdispatcher.JobParameters
import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Отработал [SendErrorConsumer], если произошла ошибка.
 */
internal class SendErrorConsumer(private val service: SpyEventsSendService, private val parameters: JobParameters) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        Timber.e(throwable)
        service.jobFinished(parameters, true)
    }
}
