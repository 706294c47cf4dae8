package com.tordaria.zabava.v4.ui.qa.billing.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import ru.rt.video.app.billing.api.data.BillingPurchase
import ru.rt.video.app.billing.api.data.BillingSkuDetails
import ru.rt.video.app.utils.AddToEndSingleTagStrategy

/**
 * Every override follows the same order: build the command, pass it to g_.a, and forward the call
 * to each view in e_. The command is passed to g_.b only when z_() returned false.
 */
open class `TestBillingView$$State` : MvpViewState<TestBillingView>(), TestBillingView {
    override fun showPurchasesList(purchases: List<BillingPurchase>) {
        ShowPurchasesListCommand(purchases).also { command ->
            g_.a(command)
            // When z_() is true, the method returns here. No view receives the call, and g_.b is
            // never called with this command.
            if (z_()) return
            e_.forEach { view ->
                view.showPurchasesList(purchases)
            }
            g_.b(command)
        }
    }

    override fun onPurchaseSuccessful(purchase: BillingPurchase) {
        OnPurchaseSuccessfulCommand(purchase).also { command ->
            g_.a(command)
            if (z_()) return
            e_.forEach { view ->
                view.onPurchaseSuccessful(purchase)
            }
            g_.b(command)
        }
    }

    override fun showError(errorMessage: String) {
        ShowErrorCommand(errorMessage).also { command ->
            g_.a(command)
            if (z_()) return
            e_.forEach { view ->
                view.showError(errorMessage)
            }
            g_.b(command)
        }
    }

    override fun showPurchaseDetails(purchasesDetails: List<BillingSkuDetails>) {
        ShowPurchaseDetailsCommand(purchasesDetails).also { command ->
            g_.a(command)
            if (z_()) return
            e_.forEach { view ->
                view.showPurchaseDetails(purchasesDetails)
            }
            g_.b(command)
        }
    }

    override fun onPurchaseConsumptionSuccessful(purchaseToken: String) {
        OnPurchaseConsumptionSuccessfulCommand(purchaseToken).also { command ->
            g_.a(command)
            if (z_()) return
            e_.forEach { view ->
                view.onPurchaseConsumptionSuccessful(purchaseToken)
            }
            g_.b(command)
        }
    }

    override fun showExternalPurchasesList(purchases: List<BillingPurchase>) {
        ShowExternalPurchasesListCommand(purchases).also { command ->
            g_.a(command)
            if (z_()) return
            e_.forEach { view ->
                view.showExternalPurchasesList(purchases)
            }
            g_.b(command)
        }
    }

    inner class ShowExternalPurchasesListCommand(
        val purchases: List<BillingPurchase>
    ) : ViewCommand<TestBillingView>("showExternalPurchasesList", SkipStrategy::class.java) {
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
