/*
 * Gives Moxy a new IPaymentMethodsView$$State for PaymentMethodsPresenter; each call creates a
 * separate instance.
 */
package ru.rt.video.app.feature.payment.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import ru.rt.video.app.feature.payment.view.`IPaymentMethodsView$$State`

class `PaymentMethodsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IPaymentMethodsView$$State`()
}
