/*
 * Buffers the download-options presenter's calls to its views as commands. Each method records its
 * command, forwards the call to every attached view and then calls afterApply; with no view
 * attached it stops after recording. Because AddToEndSingleStrategy matches commands by class, a
 * second doUIAction replaces the first even when its lambda differs.
 */
package com.tordaria.zabava.v4.ui.download.view

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.hasNotView
import com.arellomobile.mvp.viewstate.viewCommands
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

/**
 * Each call records its command under AddToEndSingleStrategy, so only the latest doUIAction and
 * the latest closeDialog are kept.
 */
class `IDownloadOptionsView$$State` : MvpViewState<IDownloadOptionsView>(), IDownloadOptionsView {

    /**
     * Stores the lambda itself, so replay runs the same closure, with whatever it captured, on a
     * newly attached view.
     */
    inner class DoUIActionCommand(val action: () -> Unit) : ViewCommand<IDownloadOptionsView>("doUIAction", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IDownloadOptionsView) {
            view.doUIAction(action)
        }
    }

    inner class CloseDialogCommand : ViewCommand<IDownloadOptionsView>("closeDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IDownloadOptionsView) {
            view.closeDialog()
        }
    }

    override fun doUIAction(action: () -> Unit) {
        val command = DoUIActionCommand(action)
        // The command is recorded before the hasNotView() check, so it is kept even when the method
        // returns early.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach({ view -> view.doUIAction(action) })

        viewCommands.afterApply(command)
    }

    /**
     * The command stays queued after being applied, so every view attached later is also told to
     * close the dialog.
     */
    override fun closeDialog() {
        val command = CloseDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach({ view -> view.closeDialog() })

        viewCommands.afterApply(command)
    }
}
