/*
 * Relays closeDialog to attached IDeleteBankCardView instances and records it for views that
 * attach later.
 */
package ru.rt.video.app.feature.payment.view

import com.arellomobile.mvp.viewstate.viewCommands
import com.arellomobile.mvp.viewstate.hasNotView
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

class `IDeleteBankCardView$$State` : MvpViewState<IDeleteBankCardView>(), IDeleteBankCardView {
    override fun closeDialog() {
        val command = CloseDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.closeDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndStrategy appends every call and never replaces one, so each closeDialog made so far
     * is replayed to a view that attaches again.
     */
    inner class CloseDialogCommand : ViewCommand<IDeleteBankCardView>("closeDialog", AddToEndStrategy::class.java) {
        override fun apply(view: IDeleteBankCardView) {
            view.closeDialog()
        }
    }
}
