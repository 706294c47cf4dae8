/*
 * Acts as the view for the presenter and forwards each call to the attached TestBillingView
 * instances while handing a command object to viewCommands. Each command captures the call's
 * arguments, and its apply repeats that call on a view. showPurchasesList and showPurchaseDetails
 * both use the tag PURCHASE_LIST_USE with AddToEndSingleTagStrategy. The other four use
 * SkipStrategy, each tagged with its own method name.
 */
package com.tordaria.zabava.v4.ui.qa.billing.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.hasNotView
import com.arellomobile.mvp.viewstate.viewCommands
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import ru.rt.video.app.billing.api.data.BillingPurchase
import ru.rt.video.app.billing.api.data.BillingSkuDetails
import ru.rt.video.app.utils.AddToEndSingleTagStrategy

/**
 * Every override follows the same order: build the command, pass it to viewCommands.beforeApply, and forward the call
 * to each view in views. The command is passed to viewCommands.afterApply only when hasNotView() returned false.
 */
open class `TestBillingView$$State` : MvpViewState<TestBillingView>(), TestBillingView {
    override fun showPurchasesList(purchases: List<BillingPurchase>) {
        ShowPurchasesListCommand(purchases).also { command ->
            viewCommands.beforeApply(command)
            // When hasNotView() is true, the method returns here. No view receives the call, and viewCommands.afterApply is
            // never called with this command.
            if (hasNotView()) return
            // Every attached view receives the same arguments that the command holds.
            views.forEach { view ->
                view.showPurchasesList(purchases)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun onPurchaseSuccessful(purchase: BillingPurchase) {
        // SkipStrategy keeps no command, so a purchase result that arrives while no view is
        // attached is dropped, and a view attached later never sees it.
        OnPurchaseSuccessfulCommand(purchase).also { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { view ->
                view.onPurchaseSuccessful(purchase)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun showError(errorMessage: String) {
        // Errors are not kept either, so an error raised while no view is attached never reaches
        // the screen.
        ShowErrorCommand(errorMessage).also { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { view ->
                view.showError(errorMessage)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun showPurchaseDetails(purchasesDetails: List<BillingSkuDetails>) {
        // Passes the strategy the same tag as showPurchasesList, and both calls fill the
        // fragment's purchaseList field.
        ShowPurchaseDetailsCommand(purchasesDetails).also { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { view ->
                view.showPurchaseDetails(purchasesDetails)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun onPurchaseConsumptionSuccessful(purchaseToken: String) {
        OnPurchaseConsumptionSuccessfulCommand(purchaseToken).also { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { view ->
                view.onPurchaseConsumptionSuccessful(purchaseToken)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun showExternalPurchasesList(purchases: List<BillingPurchase>) {
        ShowExternalPurchasesListCommand(purchases).also { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { view ->
                view.showExternalPurchasesList(purchases)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Appends lines to the fragment's list rather than replacing them; with SkipStrategy it
     * reaches only the views attached at call time.
     */
    inner class ShowExternalPurchasesListCommand(
        val purchases: List<BillingPurchase>
    ) : ViewCommand<TestBillingView>("showExternalPurchasesList", SkipStrategy::class.java) {
        /**
         * viewCommands calls apply to deliver this command to a view, using the arguments captured
         * when the command was built.
         */
        override fun apply(view: TestBillingView) {
            view.showExternalPurchasesList(purchases)
        }
    }

    inner class OnPurchaseConsumptionSuccessfulCommand(
        val purchaseToken: String
    ) : ViewCommand<TestBillingView>("onPurchaseConsumptionSuccessful", SkipStrategy::class.java) {
        override fun apply(view: TestBillingView) {
            view.onPurchaseConsumptionSuccessful(purchaseToken)
        }
    }

    inner class OnPurchaseSuccessfulCommand(
        val purchase: BillingPurchase
    ) : ViewCommand<TestBillingView>("onPurchaseSuccessful", SkipStrategy::class.java) {
        override fun apply(view: TestBillingView) {
            view.onPurchaseSuccessful(purchase)
        }
    }

    /**
     * Its tag PURCHASE_LIST_USE is shared with ShowPurchasesListCommand, while the other commands
     * are tagged with their own method names.
     */
    inner class ShowPurchaseDetailsCommand(
        val purchaseDetails: List<BillingSkuDetails>
    ) : ViewCommand<TestBillingView>("PURCHASE_LIST_USE", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: TestBillingView) {
            view.showPurchaseDetails(purchaseDetails)
        }
    }

    inner class ShowPurchasesListCommand(
        val purchases: List<BillingPurchase>
    ) : ViewCommand<TestBillingView>("PURCHASE_LIST_USE", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: TestBillingView) {
            view.showPurchasesList(purchases)
        }
    }

    inner class ShowErrorCommand(
        val errorMessage: String
    ) : ViewCommand<TestBillingView>("showError", SkipStrategy::class.java) {
        override fun apply(view: TestBillingView) {
            view.showError(errorMessage)
        }
    }

}
