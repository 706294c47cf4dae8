/*
 * Records each view call as a Moxy command and forwards it to the attached views, so that a view
 * attaching later is brought up to date. Each override builds a command and lets the command queue
 * apply that command's strategy. It then calls every attached view and lets the queue finish with
 * afterApply. The strategy on each inner command class decides what the queue keeps for replay:
 * the full log list replaces earlier state, single records pile up behind it, the email intent is
 * delivered once, and toasts are never kept.
 */
package com.tordaria.zabava.v4.ui.qa.apilogs.view

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.hasNotView
import com.arellomobile.mvp.viewstate.viewCommands
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import ru.rt.video.app.utils.log.LogApiRecord

/**
 * @see [IApiLogsView]
 */
class `IApiLogsView$$State` : MvpViewState<IApiLogsView>(), IApiLogsView {


    override fun showApiLogs(logs: List<LogApiRecord>) {
        val command = ShowApiLogsCommand(logs)
        // The queue is updated before the view check, so the command is stored for replay even
        // when no view is attached, and its strategy decides whether it stays there.
        mViewCommands.beforeApply(command)

        // With no view attached, delivery and afterApply are skipped, and the queued command is
        // replayed when a view attaches.
        if (hasNotView()) return

        for (v in mViews) {
            v.showApiLogs(logs)
        }

        mViewCommands.afterApply(command)
    }

    override fun addApiLog(record: LogApiRecord) {
        val command = AddApiLogCommand(record)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in mViews) {
            v.addApiLog(record)
        }

        mViewCommands.afterApply(command)
    }

    override fun sendEmail(intent: Intent) {
        val command = SendEmailCommand(intent)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in mViews) {
            v.sendEmail(intent)
        }

        mViewCommands.afterApply(command)
    }

    override fun showErrorToast(msg: CharSequence) {
        val command = ShowErrorToastCommand(msg)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in mViews) {
            v.showErrorToast(msg)
        }

        mViewCommands.afterApply(command)
    }

    override fun showInfoToast(message: CharSequence) {
        val command = ShowInfoToastCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in mViews) {
            v.showInfoToast(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * SingleStateStrategy clears the queue before adding this command, so earlier AddApiLogCommand
     * entries are dropped and a reattached view gets the full list first.
     */
    inner class ShowApiLogsCommand(
            val logs: List<LogApiRecord>)
        : ViewCommand<IApiLogsView>("showApiLogs", SingleStateStrategy::class.java) {

        override fun apply(view: IApiLogsView) {
            view.showApiLogs(logs)
        }

    }

    /**
     * AddToEndStrategy appends, so records sent after a full list are replayed in order on top of
     * it.
     */
    inner class AddApiLogCommand(
            val record: LogApiRecord)
        : ViewCommand<IApiLogsView>("addApiLog", AddToEndStrategy::class.java) {

        override fun apply(view: IApiLogsView) {
            view.addApiLog(record)
        }

    }

    /**
     * OneExecutionStateStrategy keeps the command until it has run once, so the email intent fires
     * a single time even if it was sent while no view was attached.
     */
    inner class SendEmailCommand(
            val intent: Intent)
        : ViewCommand<IApiLogsView>("sendEmail", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IApiLogsView) {
            view.sendEmail(intent)
        }

    }

    /**
     * SkipStrategy stores nothing, so a toast sent while no view is attached is lost.
     */
    inner class ShowInfoToastCommand(
            val message: CharSequence)
        : ViewCommand<IApiLogsView>("showInfoToast", SkipStrategy::class.java) {

        override fun apply(view: IApiLogsView) {
            view.showInfoToast(message)
        }

    }

    /**
     * Uses the same strategy as the info toast, so an error toast is also dropped when no view is
     * attached.
     */
    inner class ShowErrorToastCommand(
            val message: CharSequence)
        : ViewCommand<IApiLogsView>("showErrorToast", SkipStrategy::class.java) {

        override fun apply(view: IApiLogsView) {
            view.showErrorToast(message)
        }

    }

}
