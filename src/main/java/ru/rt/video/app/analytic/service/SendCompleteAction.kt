/*
 * Ends a Spy-events send job after a successful send by reporting it finished with no reschedule
 * requested.
 */
package ru.rt.video.app.analytic.service

import com.firebase.jobdispatcher.JobParameters
import io.reactivex.functions.Action

/**
 * Отработал [Action], если ошибок не возникло.
 */
internal class SendCompleteAction(private val service: SpyEventsSendService, private val parameters: JobParameters) : Action {

    override fun run() {
        service.jobFinished(parameters, false)
    }
}
