/*
 * Reports the result of a purchase check to the test billing screen, passing on the purchase or
 * showing an error that names the product.
 */
package com.tordaria.zabava.v4.ui.qa.billing.presenter

import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.qa.billing.presenter.TestBillingPresenter.Companion.getResourceResolver
import com.tordaria.zabava.v4.ui.qa.billing.view.TestBillingView
import io.reactivex.functions.Consumer
import ru.rt.video.app.billing.api.data.BillingPurchase
import ru.rt.video.app.billing.api.data.BillingResponse
import ru.rt.video.app.billing.api.data.Result

class BuyProductConsumer(
    private val presenter: TestBillingPresenter,
    private val productId: String
) : Consumer<Any> {
    /**
     * The casts throw if the emitted object is not a Result, or if its value is neither a
     * BillingPurchase nor null.
     */
    override fun accept(o: Any) {
        val result = o as Result<*>
        val billingResponse = result.billingResponse
        val purchase = result.value as BillingPurchase?
        when {
            // An OK response with no purchase counts as a failure, and so does any non-OK
            // response, even one that carries a purchase.
            billingResponse == BillingResponse.OK && purchase != null -> (presenter.viewState as TestBillingView).onPurchaseSuccessful(
                purchase
            )
            else -> (presenter.viewState as TestBillingView).showError(
                getResourceResolver(presenter).getString(
                    R.string.problem_to_buy_product_with_id,
                    productId
                )
            )
        }
    }
}
