/*
 * Holds the purchase context for one billing screen: a required purchase option plus an optional
 * asset and title, both null unless given. The presenter factory reads these three fields from the
 * module instance. The static companion functions bind BillingPresenter to IBillingPresenter, wrap
 * that interface in a BillingHelper, and build TestBillingPresenter from a billing manager and
 * resource resolver.
 */
package ru.rt.video.app.di.billing

import com.tordaria.zabava.v4.ui.purchase.presenter.BillingPresenter
import com.tordaria.zabava.v4.ui.qa.billing.presenter.TestBillingPresenter
import ru.rt.video.app.billing.BillingHelper
import ru.rt.video.app.billing.api.IBillingHelper
import ru.rt.video.app.billing.api.IBillingManager
import ru.rt.video.app.billing.api.IBillingPresenter
import ru.rt.video.app.networkdata.data.Asset
import ru.rt.video.app.networkdata.data.PurchaseOption
import ru.rt.video.app.utils.IResourceResolver

class BillingModule(
    val purchaseOption: PurchaseOption,
    val asset: Asset? = null,
    val title: String? = null
) {

    companion object {
        @JvmStatic
        fun provideBillingPresenter(presenter: BillingPresenter): IBillingPresenter = presenter

        @JvmStatic
        fun provideBillingHelper(presenter: IBillingPresenter): IBillingHelper = BillingHelper(presenter)

        @JvmStatic
        fun provideTestBillingPresenter(
            billingManager: IBillingManager,
            resourceResolver: IResourceResolver
        ): TestBillingPresenter =
            TestBillingPresenter(billingManager, resourceResolver)
    }
}
