package ru.rt.video.app.feature.payment.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import ru.rt.video.app.feature.payment.api.navigation.IPaymentsRouter

class `IPaymentMethodsView$$State` : MvpViewState<IPaymentMethodsView>(), IPaymentMethodsView {

    override fun doWithRouter(action: (IPaymentsRouter) -> Unit) {
        val command = DoWithRouterCommand(action)
        g_.a(command)
        if (z_()) {
            return
        }
        for (view in e_) {
            view.doWithRouter(action)
        }
        g_.b(command)
    }

    /**
     * Each navigation lambda is held until applied once, then dropped, so re-attaching a view does
     * not repeat the navigation.
     */
    inner class DoWithRouterCommand(val action: (IPaymentsRouter) -> Unit) : ViewCommand<IPaymentMethodsView>("doWithRouter", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPaymentMethodsView) {
            view.doWithRouter(action)
        }
    }
}
