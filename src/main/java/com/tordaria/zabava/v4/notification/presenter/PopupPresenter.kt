/*
 * Schedules a dialog's auto-dismiss: after the given number of seconds, the view is told to
 * dismiss on the main scheduler.
 */
package com.tordaria.zabava.v4.notification.presenter

import com.arellomobile.mvp.InjectViewState
import com.tordaria.zabava.v4.notification.view.IPopupView
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter
import ru.rt.video.app.utils.rx.RxSchedulersAbs

@InjectViewState
class PopupPresenter(
    private val schedulers: RxSchedulersAbs
)
    : BaseMvpPresenter<IPopupView>() {

    fun initAutoDismissTimer(duration: Int) {
        val disposable = Observable.timer(duration.toLong(), TimeUnit.SECONDS)
            .observeOn(schedulers.mainScheduler())
            .subscribe { viewState.dismiss() }
        // Hands the timer subscription to the base presenter's destroy-time disposal, so a pending
        // dismiss is released with the presenter.
        unsubscribeOnDestroy(disposable)
    }
}
