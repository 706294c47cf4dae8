/*
 * Runs a background job that confirms a bank card binding from card details carried in the job's
 * extras. onCreate tries injection once. onStartJob turns the extras into InputCardData and calls
 * confirmCardTicket on an IO scheduler, with results delivered on main. Either outcome finishes
 * the job without rescheduling; a failure first posts a panel push notification with the resolved
 * error text. Until injection succeeds the job asks to be rescheduled instead of running, and its
 * subscription sits in a CompositeDisposable that is cleared when the job is stopped.
 */
package ru.rt.video.app.payment.api.utils

import com.firebase.jobdispatcher.JobParameters
import com.firebase.jobdispatcher.JobService
import com.tordaria.zabava.utils.ErrorMessageResolver

import io.reactivex.disposables.CompositeDisposable

import java.util.Date

import javax.inject.Inject

import me.dalvilia.injectionmanager.exeptions.ComponentNotFoundException
import me.dalvilia.injectionmanager.support.CompatInjectionManager

import ru.rt.video.app.networkdata.data.push.DisplayData
import ru.rt.video.app.networkdata.data.push.EventType
import ru.rt.video.app.networkdata.data.push.PopupNotification
import ru.rt.video.app.networkdata.data.push.PushDisplayType
import ru.rt.video.app.networkdata.data.push.PushMessage
import ru.rt.video.app.networkdata.data.push.SoundType
import ru.rt.video.app.payment.R
import ru.rt.video.app.payment.api.data.InputCardData
import ru.rt.video.app.payment.api.di.PaymentsApiComponent
import ru.rt.video.app.payment.api.interactors.IPaymentsInteractor
import ru.rt.video.app.prefs.INetworkPrefs
import ru.rt.video.app.push.api.IPushNotificationManager
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.rx.RxSchedulersAbs
import ru.rt.video.app.utils.rx.ioToMainSingle

class BindBankCardService : JobService() {

    companion object

    @Inject
    lateinit var interactor: IPaymentsInteractor
    @Inject
    lateinit var rxSchedulers: RxSchedulersAbs
    @Inject
    lateinit var pushNotificationManager: IPushNotificationManager
    @Inject
    lateinit var preferences: INetworkPrefs
    @Inject
    lateinit var resourceResolver: IResourceResolver
    @Inject
    lateinit var errorMessageResolver: ErrorMessageResolver

    /**
     * Set only in onCreate. It stays false if the component is missing or no API server URL is
     * stored, and onStartJob checks it before touching any lateinit field.
     */
    private var injected = false

    // True only when the payments component was found and an API server URL is known
    private fun injectIfPossible(): Boolean {
        return try {
            val injectionManager = CompatInjectionManager.getInstance()
            (injectionManager.findComponent(object : (Any) -> Boolean {
                override fun invoke(component: Any): Boolean = component is PaymentsApiComponent

                override fun toString(): String = PaymentsApiComponent::class.java.simpleName
            }) as PaymentsApiComponent).inject(this)
            // Injection has already happened at this point. An empty apiServerUrl still reports
            // false, so the job keeps being rescheduled until a server URL is stored.
            preferences.getDiscoverServicesResponse().apiServerUrl.isNotEmpty()
        } catch (ex: ComponentNotFoundException) {
            false
        }
    }

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun onStopJob(job: JobParameters): Boolean {
        // Disposes the pending confirm call; returning true asks the dispatcher to retry the job
        // later.
        compositeDisposable.clear()
        return true
    }

    override fun onStartJob(job: JobParameters): Boolean {
        if (!injected) {
            // needsReschedule = true requests another attempt, and returning false tells the
            // dispatcher that no work is still running.
            jobFinished(job, true)
            return false
        }
        val data = job.extras
        if (data != null) {
            // Missing string keys become empty strings. A missing CARD_DATE becomes Date(0),
            // because Bundle.getLong defaults to 0; the value is read as epoch milliseconds.
            val status = data.run {
                InputCardData(
                    getString("CARD_NUMBER", ""),
                    Date(getLong("CARD_DATE")),
                    getString("CARD_CVV", ""),
                    true
                )
            }
            // Success and failure both finish the job with no reschedule, so a failed confirm is
            // reported to the user and not retried.
            interactor.confirmCardTicket(status)
                .ioToMainSingle(rxSchedulers)
                .subscribe(
                    { jobFinished(job, false) },
                    {
                        pushNotificationManager.showNotification(
                            PushMessage(
                                eventCode = "bank_card_not_added",
                                eventType = EventType.DISPLAY,
                                display = DisplayData(
                                    PushDisplayType.PANEL,
                                    errorMessageResolver.resolveErrorMessage(it),
                                    "",
                                    null,
                                    null,
                                    false,
                                    5,
                                    true
                                ),
                                notification = PopupNotification(
                                    errorMessageResolver.resolveErrorMessage(it),
                                    SoundType.DEFAULT,
                                    resourceResolver.getStringById(R.string.bank_card_binding)
                                )
                            )
                        )
                        jobFinished(job, false)
                    }
                ).also { compositeDisposable.addAll(it) }
            // True means the work continues asynchronously, and jobFinished is called from the
            // subscription.
            return true
        }
        // Without extras there is nothing to confirm, so the job ends at once.
        return false
    }

    override fun onCreate() {
        super.onCreate()
        if (!injected) {
            injected = injectIfPossible()
        }
    }
}
