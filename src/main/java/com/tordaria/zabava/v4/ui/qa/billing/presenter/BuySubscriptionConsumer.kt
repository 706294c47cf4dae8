/*
 * Handles the purchase-check result for a subscription under the same rules as the product
 * purchase handler, but it reports failure with a subscription-specific message that includes
 * productId.
 */
package com.tordaria.zabava.v4.ui.qa.billing.presenter

import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.qa.billing.presenter.TestBillingPresenter.Companion.getResourceResolver
import com.tordaria.zabava.v4.ui.qa.billing.view.TestBillingView
import io.reactivex.functions.Consumer
import ru.rt.video.app.billing.api.data.BillingPurchase
import ru.rt.video.app.billing.api.data.BillingResponse
import ru.rt.video.app.billing.api.data.Result

class BuySubscriptionConsumer(
    private val presenter: TestBillingPresenter,
    private val productId: String
) : Consumer<Any> {
    override fun accept(o: Any) {
        val result = o as Result<*>
        val billingResponse = result.billingResponse
        val purchase = result.value as BillingPurchase?
        when {
            // Both an OK response and a non-null purchase are needed. Otherwise the error text is
            // formatted with productId, so the caller's id is shown even when the purchase itself
            // is missing.
            billingResponse == BillingResponse.OK && purchase != null -> {
                (presenter.viewState as TestBillingView)
                        .onPurchaseSuccessful(purchase)
            }
            else -> {
                (presenter.viewState as TestBillingView).showError(
                    getResourceResolver(presenter).getString(
                        R.string.problem_to_buy_subscription_with_id,
                        productId
                    )
                )
            }
        }
    }
}
