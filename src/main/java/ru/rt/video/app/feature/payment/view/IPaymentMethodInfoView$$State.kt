package ru.rt.video.app.feature.payment.view

import com.arellomobile.mvp.viewstate.viewCommands
import com.arellomobile.mvp.viewstate.hasNotView
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `IPaymentMethodInfoView$$State` : MvpViewState<IPaymentMethodInfoView>(), IPaymentMethodInfoView {

    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.close()
        }
        viewCommands.afterApply(command)
    }

    override fun showAccountInfo(id: String, balance: String, tariff: String) {
        val command = ShowAccountInfoCommand(id, balance, tariff)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAccountInfo(id, balance, tariff)
        }
        viewCommands.afterApply(command)
    }

        /**
         * Runs once on an attached view; a re-attached view is not closed again.
         */
        inner class CloseCommand : ViewCommand<IPaymentMethodInfoView>("close", OneExecutionStateStrategy::class.java) {
            override fun apply(view: IPaymentMethodInfoView) {
                view.close()
            }
        }

        /**
         * Only the latest account info is kept, so a re-attached view shows the most recent id,
         * balance and tariff.
         */
        inner class ShowAccountInfoCommand(val id: String,
                                           val balance: String,
                                           val tariff: String) : ViewCommand<IPaymentMethodInfoView>("showAccountInfo", AddToEndSingleStrategy::class.java) {
            override fun apply(view: IPaymentMethodInfoView) {
                view.showAccountInfo(id, balance, tariff)
            }
        }
    }
