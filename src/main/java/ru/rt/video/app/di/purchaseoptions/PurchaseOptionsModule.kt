/*
 * Builds the purchase-options screen's object graph: a presenter, a helper, and a list adapter
 * made from two item delegates. Dagger resolves the adapter by first building both delegates
 * through the providers below. The helper and the option delegate both take the
 * PurchaseOptionsHolder and UiEventsHandler bound in the parent graph. None of the providers are
 * scoped, so every request builds new instances.
 */
package ru.rt.video.app.di.purchaseoptions

import com.tordaria.zabava.utils.CorePreferences
import com.tordaria.zabava.v4.ui.purchase.options.presenter.PurchaseOptionsPresenter
import com.tordaria.zabava.v4.ui.purchase.options.view.PurchaseOptionsHelper
import com.tordaria.zabava.v4.ui.purchase.options.view.adapter.PurchaseItemAdapterDelegate
import com.tordaria.zabava.v4.ui.purchase.options.view.adapter.PurchaseOptionAdapterDelegate
import com.tordaria.zabava.v4.ui.purchase.options.view.adapter.PurchaseOptionsAdapter
import dagger.Module
import dagger.Provides
import ru.rt.video.app.billing.api.IBillingEventsManager
import ru.rt.video.app.common.PurchaseOptionsHolder
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.navigation.api.IRouter

@Module
object PurchaseOptionsModule {

    /**
     * The presenter needs only the billing events manager; everything else on this screen goes
     * through the helper and adapter.
     */
    @Provides
    @JvmStatic
    fun providePurchaseOptionsPresenter(
        billingEventsManager: IBillingEventsManager
    ): PurchaseOptionsPresenter {
        return PurchaseOptionsPresenter(billingEventsManager)
    }

    /**
     * The trailing comma in the parameter list is allowed by Kotlin and does not change the
     * binding.
     */
    @Provides
    @JvmStatic
    fun providePurchaseOptionsHelper(
        uiEventsHandler: UiEventsHandler,
        router: IRouter,
        purchaseOptionsHolder: PurchaseOptionsHolder,
    ): PurchaseOptionsHelper {
        return PurchaseOptionsHelper(uiEventsHandler, router, purchaseOptionsHolder)
    }

    /**
     * This delegate has no dependencies, so the provider exists only to make it injectable into
     * the adapter below.
     */
    @Provides
    @JvmStatic
    fun providePurchaseItemAdapterDelegate(): PurchaseItemAdapterDelegate {
        return PurchaseItemAdapterDelegate()
    }

    /**
     * This delegate gets the same kinds of dependencies as the helper, plus CorePreferences, so
     * both can use the holder and the UI event stream.
     */
    @Provides
    @JvmStatic
    fun providePurchaseOptionAdapterDelegate(
        uiEventsHandler: UiEventsHandler,
        corePreferences: CorePreferences,
        purchaseOptionsHolder: PurchaseOptionsHolder,
    ): PurchaseOptionAdapterDelegate {
        return PurchaseOptionAdapterDelegate(uiEventsHandler, corePreferences, purchaseOptionsHolder)
    }


    /**
     * Dagger satisfies these parameters from the two delegate providers above, so removing either
     * provider breaks the adapter binding.
     */
    @Provides
    @JvmStatic
    fun providePurchaseOptionsAdapter(
        purchaseOptionAdapterDelegate: PurchaseOptionAdapterDelegate,
        purchaseMediaItemAdapterDelegate: PurchaseItemAdapterDelegate
    ): PurchaseOptionsAdapter {
        // The option delegate goes first and the media-item delegate second; this order matches
        // the adapter constructor.
        return PurchaseOptionsAdapter(purchaseOptionAdapterDelegate, purchaseMediaItemAdapterDelegate)
    }
}
