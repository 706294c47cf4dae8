/*
 * Runs the upload of not-yet-sent Spy events as a background job. onCreate injects the interactor,
 * repository and scheduler from the AnalyticsComponent that AnalyticsComponentFilter picks out, so
 * these fields are set before onStartJob runs. The send is subscribed on the injected scheduler
 * and kept in one CompositeDisposable that onStopJob can clear.
 */
package ru.rt.video.app.analytic.service

import com.firebase.jobdispatcher.JobParameters
import com.firebase.jobdispatcher.JobService
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import ru.rt.video.app.analytic.di.AnalyticsComponent
import ru.rt.video.app.analytic.interactor.ISpyAnalyticsInteractor
import ru.rt.video.app.analytic.repository.IAnalyticsRepository

/**
 * Sends the queued Spy events when the job runs.
 */
class SpyEventsSendService : JobService() {

    lateinit var spyAnalyticsInteractor: ISpyAnalyticsInteractor

    lateinit var analyticsRepository: IAnalyticsRepository

    lateinit var scheduler: Scheduler

    private val disposables = CompositeDisposable()

    override fun onCreate() {
        super.onCreate()
        (CompatInjectionManager.getInstance().findComponent(AnalyticsComponentFilter()) as AnalyticsComponent).inject(this)
    }

    override fun onStartJob(jobParameters: JobParameters): Boolean {
        disposables.add(
            spyAnalyticsInteractor.sendNotSentEvents()
                .subscribeOn(scheduler)
                .subscribe(SendCompleteAction(this, jobParameters), SendErrorConsumer(this, jobParameters))
        )
        // True tells the dispatcher that work goes on asynchronously; the job ends only when
        // SendCompleteAction or SendErrorConsumer calls jobFinished.
        return true
    }

    override fun onStopJob(jobParameters: JobParameters): Boolean {
        // Clearing disposes the running send, and returning true asks for the job to be
        // rescheduled.
        disposables.clear()
        return true
    }
}
