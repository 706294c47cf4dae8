/*
 * Handles the result of a consume-purchase request for one product and reports either the purchase
 * token or an error to the test billing screen.
 */
package com.tordaria.zabava.v4.ui.qa.billing.presenter

import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.qa.billing.presenter.TestBillingPresenter.Companion.getResourceResolver
import com.tordaria.zabava.v4.ui.qa.billing.view.TestBillingView
import io.reactivex.functions.Consumer
import ru.rt.video.app.billing.api.data.BillingPurchase
import ru.rt.video.app.billing.api.data.BillingResponse
import ru.rt.video.app.billing.api.data.Result

class BuyAndConsumeObsConsumer(
    private val presenter: TestBillingPresenter,
    private val productId: String
) : Consumer<Any> {

    /**
     * The emitted object must be a Result whose value is a BillingPurchase or null, because any
     * other type makes the casts throw.
     */
    override fun accept(o: Any) {
        val result = o as Result<*>
        val billingResponse = result.billingResponse
        val purchase = result.value as BillingPurchase?
        val purchaseToken = purchase?.purchaseToken
        when {
            // Success needs both an OK response and a purchase that carries a token. For example,
            // an OK response with a null value falls to the error branch, and that error text is
            // formatted with productId rather than with the token.
            billingResponse == BillingResponse.OK && purchaseToken != null -> {
                (presenter.viewState as TestBillingView).onPurchaseConsumptionSuccessful(purchaseToken)
            }
            else -> {
                (presenter.viewState as TestBillingView).showError(
                    getResourceResolver(presenter).getString(
                        R.string.problem_to_buy_and_consume_product_with_id,
                        productId
                    )
                )
            }
        }
    }
}
