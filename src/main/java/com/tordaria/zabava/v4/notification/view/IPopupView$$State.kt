/*
 * Sits between the popup presenter and its views, recording each dismiss as a DismissCommand.
 * Under OneExecutionStateStrategy a dismiss issued while no view is attached stays queued and
 * reaches the next view that attaches, once.
 */
package com.tordaria.zabava.v4.notification.view

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.hasNotView
import com.arellomobile.mvp.viewstate.viewCommands
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

open class `IPopupView$$State` : MvpViewState<IPopupView>(), IPopupView {

    override fun dismiss() {
        // The command is created before the early return, so it is handed on even when no view is
        // attached.
        val command = DismissCommand()
        viewCommands.beforeApply(command)

        // no attached views
        if (hasNotView()) {
            return;
        }

        for (view in views) {
            view.dismiss()
        }

        // Drops the command once every attached view has been dismissed, so a view that attaches
        // later is not dismissed again.
        viewCommands.afterApply(command)
    }

    inner class DismissCommand
    : ViewCommand<IPopupView>
        ("dismiss",
        OneExecutionStateStrategy::class.java) {

        override fun apply(view: IPopupView) {
            // Calls the view itself rather than this view state, so applying the command cannot
            // loop back here.
            view.dismiss()
        }
    }
}
