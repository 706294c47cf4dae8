/*
 * Drives promo-code activation for either screen variant. A click sends the code through the
 * settings interactor on the background scheduler and handles the result on the main scheduler. On
 * success it shows any notification that came back and tells the view to finish. On failure it
 * shows the resolved error message and runs a short countdown that ends by restoring the activate
 * control. Both subscriptions are released through unsubscribeOnDestroy when the presenter is
 * destroyed.
 */
package com.tordaria.zabava.v4.ui.settings.promo.presenter

import com.arellomobile.mvp.InjectViewState
import com.tordaria.zabava.utils.ErrorMessageResolver
import com.tordaria.zabava.v4.ui.settings.promo.view.ActivatePromoCodeView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter
import ru.rt.video.app.profile.api.interactors.settings.IProfileSettingsInteractor
import ru.rt.video.app.push.api.IResponseNotificationManager
import ru.rt.video.app.utils.rx.RxSchedulersAbs

@InjectViewState
class ActivatePromoCodePresenter(
        val settingsInteractor: IProfileSettingsInteractor,
        val rxSchedulersAbs: RxSchedulersAbs,
        private val errorMessageResolver: ErrorMessageResolver,
        private val responseNotificationManager: IResponseNotificationManager
) : BaseMvpPresenter<ActivatePromoCodeView>() {

    fun onActivateClick(code: String) {
        settingsInteractor.activatePromoCode(code)
                .subscribeOn(rxSchedulersAbs.backgroundScheduler())
                .observeOn(rxSchedulersAbs.mainScheduler())
                .subscribe(
                        { notificationResponse ->
                            notificationResponse.notification?.let {
                                responseNotificationManager.showResponseNotification(it)
                            }
                            // Success is reported whether or not the response carried a
                            // notification.
                            viewState.onPromoCodeSuccess()
                        },
                        { throwable ->
                            viewState.showError(errorMessageResolver.resolveErrorMessage(throwable))
                            // Only the failure path starts the countdown, and that countdown is
                            // what later calls showActivate.
                            startCountDownTimer()
                        }
                )
                .apply { unsubscribeOnDestroy(this) }
    }

    // Shows a countdown after a failed attempt and then lets the user activate again
    private fun startCountDownTimer() {
        // The lockout length in seconds: it is both the first value shown and the number of ticks
        // taken.
        val timerSeconds = 3L
        // Ticks on the main thread. With 3 seconds, subscribing shows 3, ticks 0, 1 and 2 show 2,
        // 1 and 0, then completion calls showActivate.
        Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .take(timerSeconds)
                .doOnSubscribe {
                    viewState.showTimer(formatSeconds(timerSeconds))
                }
                .doOnComplete {
                    viewState.showActivate()
                }
                .subscribe {
                    viewState.showTimer(formatSeconds(timerSeconds - it - 1))
                }
                .apply { unsubscribeOnDestroy(this) }
    }

    companion object {
        /**
         * Formats a seconds count by turning it into a Date that many milliseconds after the epoch
         * and printing only its minute and second fields.
         */
        private val timeFormat = SimpleDateFormat("mm:ss", Locale.ENGLISH)
        private fun formatSeconds(timeInSeconds: Long): String {
            return timeFormat.format(Date(TimeUnit.SECONDS.toMillis(timeInSeconds)))
        }
    }
}
