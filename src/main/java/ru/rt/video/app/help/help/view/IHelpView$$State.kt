/*
 * Moxy view state for IHelpView. Each view method wraps its arguments in a command and lets the
 * command queue record it according to its strategy. It then forwards the call to every attached
 * view and reports completion to the queue. With no view attached, the call returns right after
 * recording, so a view attached later receives only what the queue kept.
 */
package ru.rt.video.app.help.help.view

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.hasNotView
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import ru.rt.video.app.networkdata.data.DiagnosticInfo

class `IHelpView$$State` : MvpViewState<IHelpView>(), IHelpView {
    /**
     * SingleStateStrategy clears earlier queued commands and keeps only this one, so a reattached
     * view is redrawn from the newest diagnostic list.
     */
    inner class UpdateActionCommand(val diagnosticData: ArrayList<DiagnosticInfo>) : ViewCommand<IHelpView>("updateAction", SingleStateStrategy::class.java) {
        override fun apply(view: IHelpView) {
            view.updateAction(diagnosticData)
        }
    }

    /**
     * SkipStrategy commands are not stored, so a toast, email chooser or dial request issued while
     * no view is attached is dropped, not replayed.
     */
    inner class ShowErrorToastCommand(val message: CharSequence) : ViewCommand<IHelpView>("showErrorToast", SkipStrategy::class.java) {
        override fun apply(view: IHelpView) {
            view.showErrorToast(message)
        }
    }

    inner class ShowInfoToastCommand(val message: CharSequence) : ViewCommand<IHelpView>("showInfoToast", SkipStrategy::class.java) {
        override fun apply(view: IHelpView) {
            view.showInfoToast(message)
        }
    }

    inner class SendEmailCommand(val intent: Intent) : ViewCommand<IHelpView>("sendEmail", SkipStrategy::class.java) {
        override fun apply(view: IHelpView) {
            view.sendEmail(intent)
        }
    }

    inner class StartDialActivityCommand(val intent: Intent) : ViewCommand<IHelpView>("startDialActivity", SkipStrategy::class.java) {
        override fun apply(view: IHelpView) {
            view.startDialActivity(intent)
        }
    }

    override fun updateAction(diagnosticData: ArrayList<DiagnosticInfo>) {
        val viewCommand = UpdateActionCommand(diagnosticData)
        // beforeApply runs before the early return so the command is recorded even when no view is
        // attached.
        this.mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }
        for (c in mViews) {
            c.updateAction(diagnosticData)
        }

        // afterApply runs only after every attached view got the call, and it is skipped on the
        // no-view path.
        this.mViewCommands.afterApply(viewCommand)
    }

    override fun showErrorToast(message: CharSequence) {
        val viewCommand = ShowErrorToastCommand(message)
        this.mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }
        for (c in mViews) {
            c.showErrorToast(message)
        }

        this.mViewCommands.afterApply(viewCommand)
    }

    override fun showInfoToast(message: CharSequence) {
        val viewCommand = ShowInfoToastCommand(message)
        this.mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }
        for (c in mViews) {
            c.showInfoToast(message)
        }

        this.mViewCommands.afterApply(viewCommand)
    }

    override fun sendEmail(intent: Intent) {
        val viewCommand = SendEmailCommand(intent)
        this.mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }
        for (c in mViews) {
            c.sendEmail(intent)
        }

        this.mViewCommands.afterApply(viewCommand)
    }

    override fun startDialActivity(callIntent: Intent) {
        val viewCommand = StartDialActivityCommand(callIntent)
        this.mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }
        for (c in mViews) {
            c.startDialActivity(callIntent)
        }

        this.mViewCommands.afterApply(viewCommand)
    }
}
