/*
 * A presenter calls these methods as if they were its view. Each command's apply lets the MVP
 * library replay it on a view attached later, and the strategy class passed with it decides
 * whether it waits. SkipStrategy commands are not kept, while OneExecutionStateStrategy commands
 * are kept until applied once and then removed. The strategies match the annotations on
 * BillingView.
 */
package com.tordaria.zabava.v4.ui.purchase.view

import com.arellomobile.mvp.viewstate.viewCommands
import com.arellomobile.mvp.viewstate.hasNotView
import com.arellomobile.mvp.viewstate.MvpViewState

/**
 * Each call wraps its arguments in a command, hands it to viewCommands, then calls every view in views
 * directly.
 */
class `BillingView$$State` : MvpViewState<BillingView>(), BillingView {

    /**
     * errorMessage is captured at call time so apply can pass the same text when replaying.
     */
    inner class ShowErrorCommand(val errorMessage: String) : com.arellomobile.mvp.viewstate.ViewCommand<BillingView>("showError", com.arellomobile.mvp.viewstate.strategy.SkipStrategy::class.java) {
        override fun apply(view: BillingView) =
                view.showError(errorMessage)
    }

    override fun showError(errorMessage: String) {
        val command = ShowErrorCommand(errorMessage)
        // beforeApply runs before the hasNotView() check, so it happens even when the early return skips
        // both the views and afterApply.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(errorMessage)
        }

        // Reached only when hasNotView() returned false and every view was called.
        viewCommands.afterApply(command)
    }

    override fun showAddGoogleAccount() {
        val command = ShowAddGoogleAccountCommand()
        // Same order as showError: beforeApply, hasNotView() check, each view, afterApply.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAddGoogleAccount()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Under SkipStrategy, a request made while no view is attached is lost and not replayed on the
     * next attach.
     */
    inner class ShowAddGoogleAccountCommand : com.arellomobile.mvp.viewstate.ViewCommand<BillingView>("showAddGoogleAccount", com.arellomobile.mvp.viewstate.strategy.SkipStrategy::class.java) {
        override fun apply(view: BillingView) =
                view.showAddGoogleAccount()
    }

    /**
     * A dialog asked for while no view is attached waits and is shown once on the next attach.
     * afterApply then drops it, so it is not shown again after that.
     */
    inner class ShowDialogCommand(val message: String) : com.arellomobile.mvp.viewstate.ViewCommand<BillingView>("showDialog", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(view: BillingView) =
                view.showDialog(message)
    }

    override fun showDialog(message: String) {
        val command = ShowDialogCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showDialog(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showPinCodeFragment() {
        val command = ShowPinCodeFragmentCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showPinCodeFragment()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Like ShowDialogCommand, a pin request made with no view waits for one attach and is then
     * removed.
     */
    inner class ShowPinCodeFragmentCommand : com.arellomobile.mvp.viewstate.ViewCommand<BillingView>("showPinCodeFragment", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(view: BillingView) =
                view.showPinCodeFragment()
    }

    inner class CloseSelfCommand : com.arellomobile.mvp.viewstate.ViewCommand<BillingView>("closeSelf", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(view: BillingView) =
                view.closeSelf()
    }

    /**
     * With no view attached, the close command is kept, so the screen still exits through the
     * router once a view attaches.
     */
    override fun closeSelf() {
        val command = CloseSelfCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.closeSelf()
        }

        viewCommands.afterApply(command)
    }
}
