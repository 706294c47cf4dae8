/*
 * Runs a purchase sync as a JobDispatcher job. onCreate injects the interactor, schedulers and
 * network prefs from the billing component. onStartJob then observes the interactor's tickets on
 * an IO thread, with results on the main thread. The job asks to be rescheduled when injection
 * failed, the stream errors, purchase data remains after completion, or the system stops it.
 */
package ru.rt.video.app.billing.service

import com.firebase.jobdispatcher.JobParameters
import com.firebase.jobdispatcher.JobService

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import me.dalvilia.injectionmanager.exeptions.ComponentNotFoundException
import me.dalvilia.injectionmanager.support.CompatInjectionManager

import ru.rt.video.app.billing.api.IBillingInteractor
import ru.rt.video.app.billing.di.BillingFeatureComponent
import ru.rt.video.app.prefs.INetworkPrefs
import ru.rt.video.app.utils.rx.ioToMain
import ru.rt.video.app.utils.rx.RxSchedulersAbs

import timber.log.Timber

class PurchaseSyncService : JobService() {
    @Inject lateinit var interactor: IBillingInteractor
    @Inject lateinit var rxSchedulers: RxSchedulersAbs
    @Inject lateinit var preferences: INetworkPrefs

    private var injected = false
    private val disposables = CompositeDisposable()

    /**
     * Возвращает true, если компонент найден и адрес API-сервера известен
     */
    private fun injectIfPossible(): Boolean {
        var isPossible = false
        try {
            val injectionManager = CompatInjectionManager.getInstance()
            val component = injectionManager.findComponent(object : (Any) -> Boolean {
                override fun invoke(component: Any): Boolean = component is BillingFeatureComponent

                override fun toString(): String = BillingFeatureComponent::class.java.simpleName
            }) as BillingFeatureComponent
            component.inject(this)
            // Injection has already run here, so fields may be set even when the result is false
            // because the API server URL is empty.
            isPossible = preferences.getDiscoverServicesResponse().apiServerUrl.isNotEmpty()
        } catch (e: ComponentNotFoundException) {
        }
        return isPossible
    }

    override fun onStartJob(job: JobParameters): Boolean {
        if (injected) {
            disposables.addAll(
                interactor.observeTickets()
                    .ioToMain(rxSchedulers)
                    .subscribe({}, {
                        Timber.e(it)
                        jobFinished(job, true)
                    }, {
                        // Completion reschedules only while getPurchaseDataList is non-empty; an
                        // empty list ends the job.
                        jobFinished(job, interactor.getPurchaseDataList().isNotEmpty())
                    })
            )
        } else {
            jobFinished(job, true)
        }
        // True tells JobService the work continues asynchronously and ends through jobFinished.
        return true
    }

    override fun onStopJob(job: JobParameters): Boolean {
        // clear disposes the subscriptions but keeps the container reusable; returning true asks
        // for a retry.
        disposables.clear()
        return true
    }

    override fun onCreate() {
        super.onCreate()
        if (!injected){
            injected = injectIfPossible()
        }
    }
}
