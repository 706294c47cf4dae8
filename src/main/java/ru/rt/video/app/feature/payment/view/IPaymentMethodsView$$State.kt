/*
 * Relays router actions from the presenter to attached IPaymentMethodsView instances, which run
 * them against their IPaymentsRouter.
 */
package ru.rt.video.app.feature.payment.view

import com.arellomobile.mvp.viewstate.viewCommands
import com.arellomobile.mvp.viewstate.hasNotView
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import ru.rt.video.app.feature.payment.api.navigation.IPaymentsRouter

class `IPaymentMethodsView$$State` : MvpViewState<IPaymentMethodsView>(), IPaymentMethodsView {

    override fun doWithRouter(action: IPaymentsRouter.() -> Unit) {
        val command = DoWithRouterCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.doWithRouter(action)
        }
        viewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy keeps the lambda queued while no view is attached and runs it once
     * on the next attach; after that it is not replayed.
     */
    inner class DoWithRouterCommand(val action: IPaymentsRouter.() -> Unit) : ViewCommand<IPaymentMethodsView>("doWithRouter", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPaymentMethodsView) {
            view.doWithRouter(action)
        }
    }
}
