/*
 * Queues view commands so that views attaching later get them replayed. Each method builds a
 * command and passes it to mViewCommands.beforeApply. If a view is attached, it forwards the call
 * to every attached view and then calls afterApply. If no view is attached, it returns after
 * beforeApply, so the command is only held for later. Commands for the primary and secondary
 * option share the tag PURCHASE_BUTTONS_TAG and AddToEndSingleTagStrategy. Close commands use
 * AddToEndStrategy instead.
 */
package com.tordaria.zabava.v4.ui.purchase.options.view

import com.arellomobile.mvp.viewstate.hasNotView
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import ru.rt.video.app.networkdata.data.PurchaseOption
import ru.rt.video.app.utils.AddToEndSingleTagStrategy

open class `IPurchaseOptionsView$$State` : MvpViewState<IPurchaseOptionsView>(), IPurchaseOptionsView {

    /**
     * Under AddToEndStrategy each close command is appended to the queue and kept, in order.
     */
    open inner class CloseCommand internal constructor() : ViewCommand<IPurchaseOptionsView>("close", AddToEndStrategy::class.java) {
        override final fun apply(viewImpl: IPurchaseOptionsView) = viewImpl.close()
    }

    override final fun close() {
        val cmd = CloseCommand()
        mViewCommands.beforeApply(cmd)
        // No view is attached, so the command waits in the queue until a view attaches.
        if (hasNotView()) {
            return
        }
        mViews.forEach { it.close() }
        mViewCommands.afterApply(cmd)
    }

    /**
     * Applying this command calls setPrimaryOption, so on replay a view receives the primary
     * option carried here.
     */
    open inner class ShowProgressOnPurchaseButtonsCommand internal constructor(val purchaseOption: PurchaseOption) : ViewCommand<IPurchaseOptionsView>("PURCHASE_BUTTONS_TAG", AddToEndSingleTagStrategy::class.java) {
        override final fun apply(viewImpl: IPurchaseOptionsView) = viewImpl.setPrimaryOption(purchaseOption)
    }

    override final fun setPrimaryOption(purchaseOption: PurchaseOption) {
        val cmd = ShowProgressOnPurchaseButtonsCommand(purchaseOption)
        mViewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        mViews.forEach { it.setPrimaryOption(purchaseOption) }
        mViewCommands.afterApply(cmd)
    }

    /**
     * Applying this command calls setSecondaryOption. It uses the same tag as the command above.
     */
    open inner class HideProgressOnPurchaseButtonsCommand internal constructor(val purchaseOption: PurchaseOption) : ViewCommand<IPurchaseOptionsView>("PURCHASE_BUTTONS_TAG", AddToEndSingleTagStrategy::class.java) {
        override final fun apply(viewImpl: IPurchaseOptionsView) = viewImpl.setSecondaryOption(purchaseOption)
    }

    override final fun setSecondaryOption(purchaseOption: PurchaseOption) {
        val cmd = HideProgressOnPurchaseButtonsCommand(purchaseOption)
        mViewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        mViews.forEach { it.setSecondaryOption(purchaseOption) }
        mViewCommands.afterApply(cmd)
    }
}
