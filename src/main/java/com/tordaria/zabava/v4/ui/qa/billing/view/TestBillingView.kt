/*
 * Declares the callbacks the billing presenter uses to report purchases, consumption, SKU details
 * and errors; TestBillingView$$State records and forwards them, and TestBillingFragment renders
 * them.
 */
package com.tordaria.zabava.v4.ui.qa.billing.view

import com.arellomobile.mvp.MvpView
import ru.rt.video.app.billing.api.data.BillingPurchase
import ru.rt.video.app.billing.api.data.BillingSkuDetails

interface TestBillingView : MvpView {

    fun showPurchasesList(purchases: List<BillingPurchase>)
    fun onPurchaseSuccessful(purchase: BillingPurchase)
    fun showError(errorMessage: String)
    fun showPurchaseDetails(purchasesDetails: List<BillingSkuDetails>)
    fun onPurchaseConsumptionSuccessful(purchaseToken: String)
    /**
     * In the fragment, this adds lines to the purchase list instead of replacing it.
     */
    fun showExternalPurchasesList(purchases: List<BillingPurchase>)

    companion object {

    }
}
