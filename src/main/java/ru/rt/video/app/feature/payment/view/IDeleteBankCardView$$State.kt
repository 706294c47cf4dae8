package ru.rt.video.app.feature.payment.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

class `IDeleteBankCardView$$State` : MvpViewState<IDeleteBankCardView>(), IDeleteBankCardView {
    override fun closeDialog() {
        val command = CloseDialogCommand()
        g_.a(command)
        if (z_()) {
            return
        }
        for (view in e_) {
            view.closeDialog()
        }
        g_.b(command)
    }

    /**
     * AddToEndStrategy appends every call in order, so each closeDialog is kept for a view
     * attaching later.
     */
    inner class CloseDialogCommand : ViewCommand<IDeleteBankCardView>("closeDialog", AddToEndStrategy::class.java) {
        override fun apply(view: IDeleteBankCardView) {
            view.closeDialog()
        }
    }
}
