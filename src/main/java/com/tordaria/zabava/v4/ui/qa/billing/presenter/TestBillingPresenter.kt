/*
 * Drives the test billing screen. Each public method starts one billing manager request and passes
 * the result to a consumer that updates the view state. The consumers receive the presenter itself
 * and reach viewState and the resource resolver through the companion accessor. Every subscription
 * is registered with unsubscribeOnDestroy, so it is released when the presenter is destroyed.
 */
package com.tordaria.zabava.v4.ui.qa.billing.presenter

import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.qa.billing.view.TestBillingView
import ru.rt.video.app.billing.api.IBillingManager
import ru.rt.video.app.billing.api.data.BillingPurchase
import ru.rt.video.app.billing.api.data.BillingResponse
import ru.rt.video.app.billing.api.data.BillingSkuType
import ru.rt.video.app.billing.api.data.Result
import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter
import ru.rt.video.app.utils.IResourceResolver

/**
 * @see [TestBillingView]
 */
class TestBillingPresenter(
        val billingManager: IBillingManager,
        private val resourceResolver: IResourceResolver
) : BaseMvpPresenter<TestBillingView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // On first attach, the in-app purchases are loaded once and the subscription to the
        // purchase stream starts, so a later reattachment relies on replayed view state rather
        // than on new requests.
        loadPurchases(BillingSkuType.INAPP)
        val d = billingManager
            .observePurchases()
            .subscribe(SubscribeToPurchasesFromGooglePlayConsumer(this))
        unsubscribeOnDestroy(d)
    }

    fun loadPurchases(skuType: BillingSkuType) {
        // queryPurchases may return null, and in that case nothing is subscribed, shown or
        // registered for disposal.
        val d = billingManager.queryPurchases(skuType)
            ?.subscribe { result ->
                val billingResponse = (result as Result<*>).billingResponse
                val purchases = result.value as List<BillingPurchase>
                if (billingResponse == BillingResponse.OK) {
                    viewState.showPurchasesList(purchases)
                } else {
                    viewState.showError(resourceResolver.getStringById(R.string.problem_to_load_purchases_list))
                }
            }
        if (d != null) {
            unsubscribeOnDestroy(d)
        }
    }

    fun buyProduct(productId: String) {
        unsubscribeOnDestroy(billingManager.checkPurchase(productId).subscribe(BuyProductConsumer(this, productId)))
    }

    fun consumeProduct(purchaseToken: String) {
        // The consumer reads the value of the consume result as the SKU id string.
        unsubscribeOnDestroy(billingManager.consume(purchaseToken).subscribe(ConsumeProductConsumer(this)))
    }

    fun buySubscription(productId: String) {
        // Makes the same check as buyProduct, and only the consumer and its error text differ.
        unsubscribeOnDestroy(billingManager.checkPurchase(productId).subscribe(BuySubscriptionConsumer(this, productId)))
    }

    fun buyAndConsumeObs(productId: String) {
        // Passes the product id to consumePurchase rather than a token, and the consumer reports
        // the token taken from the returned purchase.
        unsubscribeOnDestroy(billingManager.consumePurchase(productId).subscribe(BuyAndConsumeObsConsumer(this, productId)))
    }

    fun loadPurchaseDetails(skuType: BillingSkuType, skuList: List<String>) {
        unsubscribeOnDestroy(billingManager.querySkuDetails(skuType, skuList).subscribe(LoadPurchaseDetailsConsumer(this)))
    }

    companion object {
        // Lets the result consumers outside this class reach the resource resolver.
        @JvmStatic
        fun getResourceResolver(presenter: TestBillingPresenter): IResourceResolver =
            presenter.resourceResolver
    }

}
