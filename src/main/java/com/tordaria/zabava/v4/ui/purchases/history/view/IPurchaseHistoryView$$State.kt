/*
 * Stands between the presenter and every attached IPurchaseHistoryView. Each interface method
 * wraps its arguments in a ViewCommand and lets the inherited viewCommands queue file it by that
 * command's strategy. It then forwards the call to all views and finishes with afterApply. When a
 * view attaches later, Moxy replays what the queue kept, so the strategy in each inner command
 * class decides what a recreated screen shows. List batches pile up, single values keep only their
 * latest, and toasts and menus are dropped.
 */
package com.tordaria.zabava.v4.ui.purchases.history.view

import com.arellomobile.mvp.viewstate.viewCommands
import com.arellomobile.mvp.viewstate.hasNotView
import android.view.View
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import ru.rt.video.app.payment.api.data.AccountSummary
import ru.rt.video.app.payment.api.data.BankCard
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.utils.AddToEndSingleTagStrategy

// Records each view call as a command and forwards it to the attached views.
class `IPurchaseHistoryView$$State` : MvpViewState<IPurchaseHistoryView>(), IPurchaseHistoryView {

    override fun showErrorToast(message: CharSequence) {
        val command = ShowErrorToastCommand(message)

        // The command is queued before the view check. A call made while no view is attached is
        // still replayed on attach if its strategy keeps it.
        viewCommands.beforeApply(command)

        // With no view, stop here. The command stays queued, and afterApply is not run yet.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showErrorToast(message)
        }

        // afterApply runs only after the command reached a view. OneExecutionStateStrategy removes
        // the command here, so it is not replayed.
        viewCommands.afterApply(command)
    }

    /**
     * ClearCommand uses SingleStateStrategy, so this call wipes everything queued before it,
     * including the title, the empty view and the payment-method list. For example, setItems(a),
     * showPurchasesTitle(), clearItems(), setItems(c) leave only clear and setItems(c) for replay.
     * The title is then not redrawn on reattach unless it is sent again after the clear.
     */
    override fun clearItems() {
        val command = ClearCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.clearItems()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Every method below follows the same order: build the command, queue it, forward it to the
     * views, then run afterApply.
     */
    override fun closeBankCardMenu() {
        val command = CloseBankCardMenuCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.closeBankCardMenu()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Repeated calls leave one ShowEmptyViewCommand, moved to the end. For example, showEmptyView,
     * showPurchasesTitle, showEmptyView queue the title first and the empty view second.
     */
    override fun showEmptyView() {
        val command = ShowEmptyViewCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showEmptyView()
        }

        viewCommands.afterApply(command)
    }

    /**
     * With no view attached, the command waits in the queue and is delivered to the first view
     * that attaches. After one delivery, afterApply removes it, so a later reattach does not show
     * the info again.
     */
    override fun showPaymentMethodInfo(paymentMethodInfo: AccountSummary) {
        val command = ShowPaymentMethodInfoCommand(paymentMethodInfo)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showPaymentMethodInfo(paymentMethodInfo)
        }

        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy leaves the queue unchanged in both beforeApply and afterApply, so this toast
     * reaches only views attached at this moment.
     */
    override fun showInfoToast(message: CharSequence) {
        val command = ShowInfoToastCommand(message)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showInfoToast(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The whole list is kept by reference in the command, so changes made to it after this call
     * are what a reattached view receives.
     */
    override fun showPaymentMethodsAndBankCards(data: List<UiItem>) {
        val command = ShowPaymentMethodsAndBankCardsCommand(data)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showPaymentMethodsAndBankCards(data)
        }

        viewCommands.afterApply(command)
    }

    override fun showPurchasesTitle() {
        val command = ShowPurchasesTitleCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showPurchasesTitle()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The parameter is passed through unchanged; the view decides what true or false means for the
     * link-card control.
     */
    override fun changeLinkBankCardVisibility(isBaseReconciliation: Boolean) {
        val command = ChangeLinkBankCardVisibilityCommand(isBaseReconciliation)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.changeLinkBankCardVisibility(isBaseReconciliation)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The anchor is a View of the currently attached screen, and the command only ever reaches
     * views present at call time.
     */
    override fun showBankCardMenu(item: BankCard, anchorView: View) {
        val command = ShowBankCardMenuCommand(item, anchorView)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showBankCardMenu(item, anchorView)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The title and message may be null and are forwarded as they are. ErrorCommand shares its tag
     * with the progress commands, so its replay is governed together with them by
     * AddToEndSingleTagStrategy.
     */
    override fun showMessageWithDetails(title: CharSequence?, message: CharSequence?) {
        val command = ErrorCommand(title, message)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMessageWithDetails(title, message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Hiding progress is sent as RemoveSupportItemsCommand under the shared support-item tag, not
     * as a command of its own name.
     */
    override fun hideProgress() {
        val command = RemoveSupportItemsCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideProgress()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Shares the support-item tag with ErrorCommand and RemoveSupportItemsCommand.
     */
    override fun showProgress() {
        val command = ProgressCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProgress()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each call adds one more AddItemsCommand. For example, three calls with no view attached
     * queue three batches, and the view receives all three, in order, when it attaches.
     */
    override fun setItems(data: List<UiItem>) {
        val command = AddItemsCommand(data)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setItems(data)
        }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndStrategy keeps every setItems call in order. A reattached view gets each batch
     * again, not only the latest.
     */
    inner class AddItemsCommand(val items: List<UiItem>) : ViewCommand<IPurchaseHistoryView>("addItems", AddToEndStrategy::class.java) {
        override fun apply(view: IPurchaseHistoryView) {
            view.setItems(items)
        }
    }

    /**
     * SingleStateStrategy empties the queue, so a reattached view replays only this clear and the
     * commands after it.
     */
    inner class ClearCommand : ViewCommand<IPurchaseHistoryView>("clear", SingleStateStrategy::class.java) {
        override fun apply(view: IPurchaseHistoryView) {
            view.clearItems()
        }
    }

    /**
     * ErrorCommand, ProgressCommand and RemoveSupportItemsCommand use the same tag.
     * AddToEndSingleTagStrategy therefore sees all three under one tag.
     */
    inner class ErrorCommand(val title: CharSequence?, val message: CharSequence?) : ViewCommand<IPurchaseHistoryView>("SUPPORT_ITEM_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IPurchaseHistoryView) {
            view.showMessageWithDetails(title, message)
        }
    }

    /**
     * Replayed through apply as showProgress, under the same tag as the error and remove commands.
     */
    inner class ProgressCommand :
            ViewCommand<IPurchaseHistoryView>("SUPPORT_ITEM_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IPurchaseHistoryView) {
            view.showProgress()
        }
    }

    /**
     * Its apply calls hideProgress, so the support-item tag covers showing, hiding and error
     * display alike.
     */
    inner class RemoveSupportItemsCommand :
            ViewCommand<IPurchaseHistoryView>("SUPPORT_ITEM_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IPurchaseHistoryView) {
            view.hideProgress()
        }
    }

    /**
     * SkipStrategy: the toast is never queued. If no view is attached it is dropped, not shown
     * later.
     */
    inner class ShowInfoToastCommand(val message: CharSequence) : ViewCommand<IPurchaseHistoryView>("showInfoToast", SkipStrategy::class.java) {
        override fun apply(view: IPurchaseHistoryView) {
            view.showInfoToast(message)
        }
    }

    /**
     * Uses SkipStrategy, like the info toast, so an error toast raised while no view is attached
     * is never shown.
     */
    inner class ShowErrorToastCommand(val message: CharSequence) : ViewCommand<IPurchaseHistoryView>("showErrorToast", SkipStrategy::class.java) {
        override fun apply(view: IPurchaseHistoryView) {
            view.showErrorToast(message)
        }
    }

    /**
     * AddToEndSingleStrategy keeps only the newest command of this class, moved to the end of the
     * queue.
     */
    inner class ShowPurchasesTitleCommand :
            ViewCommand<IPurchaseHistoryView>("showPurchasesTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPurchaseHistoryView) {
            view.showPurchasesTitle()
        }
    }

    /**
     * AddToEndSingleStrategy removes earlier commands of this same class only. A clearItems call
     * still wipes it through SingleStateStrategy.
     */
    inner class ShowEmptyViewCommand :
            ViewCommand<IPurchaseHistoryView>("showEmptyView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPurchaseHistoryView) {
            view.showEmptyView()
        }
    }

    /**
     * Only the latest visibility flag is replayed. Earlier true or false values are dropped.
     */
    inner class ChangeLinkBankCardVisibilityCommand(val isBaseReconciliation: Boolean) :
            ViewCommand<IPurchaseHistoryView>("changeLinkBankCardVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPurchaseHistoryView) {
            view.changeLinkBankCardVisibility(isBaseReconciliation)
        }
    }

    /**
     * A reattached view gets only the most recent list passed here.
     */
    inner class ShowPaymentMethodsAndBankCardsCommand(val data: List<UiItem>) :
            ViewCommand<IPurchaseHistoryView>("showPaymentMethodsAndBankCards", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPurchaseHistoryView) {
            view.showPaymentMethodsAndBankCards(data)
        }
    }

    /**
     * Stays queued until one view receives it, then is removed.
     */
    inner class ShowPaymentMethodInfoCommand(val paymentMethodInfo: AccountSummary) :
            ViewCommand<IPurchaseHistoryView>("showPaymentMethodInfo", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPurchaseHistoryView) {
            view.showPaymentMethodInfo(paymentMethodInfo)
        }
    }

    /**
     * Holds the anchor View, but SkipStrategy keeps the command out of the queue. The View is
     * never replayed to a different view.
     */
    inner class ShowBankCardMenuCommand(val item: BankCard, val anchorView: View) :
            ViewCommand<IPurchaseHistoryView>("showBankCardMenu", SkipStrategy::class.java) {
        override fun apply(view: IPurchaseHistoryView) {
            view.showBankCardMenu(item, anchorView)
        }
    }

    /**
     * SkipStrategy means a close sent while no view is attached is not kept for replay, matching
     * the open command, which is never replayed either.
     */
    inner class CloseBankCardMenuCommand : ViewCommand<IPurchaseHistoryView>("closeBankCardMenu", SkipStrategy::class.java) {
        override fun apply(view: IPurchaseHistoryView) {
            view.closeBankCardMenu()
        }
    }
}
