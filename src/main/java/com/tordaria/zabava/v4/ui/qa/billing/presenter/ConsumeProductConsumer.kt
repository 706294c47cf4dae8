package com.tordaria.zabava.v4.ui.qa.billing.presenter

import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.qa.billing.presenter.TestBillingPresenter.Companion.getResourceResolver
import com.tordaria.zabava.v4.ui.qa.billing.view.TestBillingView
import io.reactivex.functions.Consumer
import ru.rt.video.app.billing.api.data.BillingResponse
import ru.rt.video.app.billing.api.data.Result

class ConsumeProductConsumer(
    private val presenter: TestBillingPresenter
) : Consumer<Any> {
    override fun accept(o: Any) {
        val result = o as Result<*>
        val responseCode = result.billingResponse
        // The value is the consumed SKU id; it is passed on on success and formatted into the
        // error text otherwise.
        val skuId = result.value as String

        when {
            // Only the response code decides success here.
            responseCode == BillingResponse.OK -> {
                (presenter.viewState as TestBillingView ).onPurchaseConsumptionSuccessful(skuId)
            }
            else -> {
                (presenter.viewState as TestBillingView).showError(
                    getResourceResolver(presenter).getString(
                        R.string.problem_to_consume_product_with_id,
                        skuId
                    )
                )
            }
        }
    }
}
