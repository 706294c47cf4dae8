/*
 * Relays two IPaymentMethodInfoView calls, closing and showing account details, to attached views
 * and queues them for views that attach later. Each method builds its command and lets the
 * command's strategy update the queue. It returns early when no view is attached, and otherwise
 * calls every view before afterApply.
 */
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

    /**
     * The three strings pass through unchanged. The command enters the queue before the view
     * check, so it is replayed later even if no view sees it now.
     */
    override fun showAccountInfo(balance: String, accountNumber: String, subscriptionFee: String) {
        val command = ShowAccountInfoCommand(balance, accountNumber, subscriptionFee)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAccountInfo(balance, accountNumber, subscriptionFee)
        }
        viewCommands.afterApply(command)
    }

        /**
         * A close issued with no view attached waits in the queue and fires once on the next
         * attach. It is then removed, so it is not replayed again.
         */
        inner class CloseCommand : ViewCommand<IPaymentMethodInfoView>("close", OneExecutionStateStrategy::class.java) {
            override fun apply(view: IPaymentMethodInfoView) {
                view.close()
            }
        }

        /**
         * Only the latest account info is kept, so a re-attached view shows the most recent
         * balance, account number and subscription fee.
         */
        inner class ShowAccountInfoCommand(val balance: String,
                                           val accountNumber: String,
                                           val subscriptionFee: String) : ViewCommand<IPaymentMethodInfoView>("showAccountInfo", AddToEndSingleStrategy::class.java) {
            override fun apply(view: IPaymentMethodInfoView) {
                view.showAccountInfo(balance, accountNumber, subscriptionFee)
            }
        }
    }
