/*
 * Lets a view switch the interactor's refresh flag, with enableRefill passing true and
 * disableRefill false; the presenter keeps no state and sends nothing to its view.
 */
package ru.rt.video.app.feature.payment.presenter

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpView
import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter
import ru.rt.video.app.payment.api.interactors.IPaymentsInteractor

@InjectViewState
class RefillDuringPurchasePresenter(
    private val paymentsInteractor: IPaymentsInteractor
) : BaseMvpPresenter<MvpView>() {

    fun enableRefill() {
        paymentsInteractor.setRefreshEnabled(true)
    }

    fun disableRefill() {
        paymentsInteractor.setRefreshEnabled(false)
    }
}
