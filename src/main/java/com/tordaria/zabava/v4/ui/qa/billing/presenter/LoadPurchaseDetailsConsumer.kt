/*
 * Shows the SKU details list loaded by the billing manager on the test billing screen, or a fixed
 * error message when the response is not OK.
 */
package com.tordaria.zabava.v4.ui.qa.billing.presenter

import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.qa.billing.presenter.TestBillingPresenter.Companion.getResourceResolver
import com.tordaria.zabava.v4.ui.qa.billing.view.TestBillingView
import io.reactivex.functions.Consumer
import ru.rt.video.app.billing.api.data.BillingPurchase
import ru.rt.video.app.billing.api.data.BillingSkuDetails
import ru.rt.video.app.billing.api.data.BillingResponse
import ru.rt.video.app.billing.api.data.Result

class LoadPurchaseDetailsConsumer(
    private val presenter: TestBillingPresenter
) : Consumer<Any> {

    override fun accept(o: Any) {
        val result = o as Result<*>
        val billingResponse = result.billingResponse
        // This unchecked cast runs before the response check, so the value must be a non-null list
        // even on failure responses, and the element types are not checked at runtime.
        val purchasesDetails = result.value as List<BillingSkuDetails>

        if (billingResponse == BillingResponse.OK) {
            (presenter.viewState as TestBillingView).showPurchaseDetails(purchasesDetails)
        } else {
            (presenter.viewState as TestBillingView).showError(
                getResourceResolver(
                    presenter
                ).getStringById(R.string.problem_to_load_purchases_details_list))
        }
    }
}
