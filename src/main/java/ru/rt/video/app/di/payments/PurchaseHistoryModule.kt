/*
 * Builds the purchase history presenter and the two adapters that PurchaseHistoryFragment's graph
 * exposes. The header adapter is itself provided here, so Dagger builds it first and hands it to
 * the delegation adapter. With no scope, each delegation adapter gets its own header adapter.
 */
package ru.rt.video.app.di.payments

import com.tordaria.zabava.interactors.payments.PurchaseHistoryInteractor
import com.tordaria.zabava.v4.ui.purchases.history.presenter.PurchaseHistoryPresenter
import com.tordaria.zabava.v4.ui.purchases.history.view.PurchaseHistoryDelegationAdapter
import com.tordaria.zabava.v4.ui.purchases.history.view.PurchaseHistoryHeaderAdapter
import dagger.Module
import dagger.Provides
import ru.rt.video.app.billing.api.IBillingEventsManager
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.payment.api.interactors.IPaymentsInteractor
import ru.rt.video.app.profile.api.preferences.IProfilePrefs
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.rx.RxSchedulersAbs

@Module
object PurchaseHistoryModule {

    /**
     * Dagger matches these parameters by type, but the constructor call is positional, so its
     * argument order must follow the presenter's constructor.
     */
    @JvmStatic
    @Provides
    fun providePurchaseHistoryPresenter(
        historyInteractor: PurchaseHistoryInteractor,
        billingEventsManager: IBillingEventsManager,
        paymentsInteractor: IPaymentsInteractor,
        rxSchedulers: RxSchedulersAbs,
        resourceResolver: IResourceResolver,
        profilePrefs: IProfilePrefs
    ) = PurchaseHistoryPresenter(
        historyInteractor,
        billingEventsManager,
        paymentsInteractor,
        rxSchedulers,
        resourceResolver,
        profilePrefs
    )

    /**
     * The parameter order differs from the constructor's: the header adapter goes in as the second
     * constructor argument and the resource resolver as the third.
     */
    @JvmStatic
    @Provides
    fun providePurchaseHistoryDelegationAdapter(
        uiEventsHandler: UiEventsHandler,
        resourceResolver: IResourceResolver,
        purchaseHistoryHeaderAdapter: PurchaseHistoryHeaderAdapter
    ) =
        PurchaseHistoryDelegationAdapter(uiEventsHandler, purchaseHistoryHeaderAdapter, resourceResolver)

    @JvmStatic
    @Provides
    fun providePurchaseHistoryHeaderAdapter(uiEventsHandler: UiEventsHandler, resourceResolver: IResourceResolver) =
        PurchaseHistoryHeaderAdapter(uiEventsHandler, resourceResolver)

}
