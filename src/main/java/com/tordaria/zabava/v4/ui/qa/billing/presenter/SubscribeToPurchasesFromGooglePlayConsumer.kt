/*
 * Receives each emission of the billing manager's purchase stream and shows the purchase list on
 * the test billing screen, or a fixed error text when the response is not OK.
 */
package com.tordaria.zabava.v4.ui.qa.billing.presenter

import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.qa.billing.presenter.TestBillingPresenter.Companion.getResourceResolver
import com.tordaria.zabava.v4.ui.qa.billing.view.TestBillingView
import io.reactivex.functions.Consumer
import ru.rt.video.app.billing.api.data.BillingPurchase
import ru.rt.video.app.billing.api.data.BillingResponse
import ru.rt.video.app.billing.api.data.Result

internal class SubscribeToPurchasesFromGooglePlayConsumer(
    private val presenter: TestBillingPresenter
) : Consumer<Any> {
    override fun accept(o: Any) {
        val result = o as Result<*>
        val billingResponse = result.billingResponse
        // The list cast happens before the response check, so a null value throws whatever the
        // response code is.
        val purchaseList = result.value as List<BillingPurchase>
        if (billingResponse == BillingResponse.OK) {
            (presenter.viewState as TestBillingView).showExternalPurchasesList(purchaseList)
        } else {
            presenter.viewState.showError(
                getResourceResolver(presenter).getStringById(R.string.problem_to_process_external_purchases)
            )
        }
    }
}
