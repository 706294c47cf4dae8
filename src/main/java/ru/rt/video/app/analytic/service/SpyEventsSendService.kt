package ru.rt.video.app.analytic.service

import com.firebase.jobdispatcher.JobParameters
import com.firebase.jobdispatcher.JobService
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import ru.rt.video.app.analytic.interactor.ISpyAnalyticsInteractor
import ru.rt.video.app.analytic.repository.IAnalyticsRepository

/**
 * Both overrides return true for every call and do no work of their own.
 */
class SpyEventsSendService : JobService() {

    /**
     * Must be assigned before first read; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var spyAnalyticsInteractor: ISpyAnalyticsInteractor

    lateinit var analyticsRepository: IAnalyticsRepository

    lateinit var scheduler: Scheduler

    private val disposables = CompositeDisposable()

    override fun onCreate() {
        super.onCreate()
    }

    override fun a(jobParameters: JobParameters): Boolean {
        return true
    }

    override fun a(): Boolean {
        return true
    }
}
