/*
 * Dagger module that builds the service list screens' presenters and adapters. Both list
 * presenters receive IServiceInteractor, Rx schedulers and an ErrorMessageResolver, and only
 * ServiceListPresenter adds billing events and network status; the all-services tab presenter
 * needs nothing. The all-services adapter is composed from shelf block delegates plus an
 * AllServicesBlockAdapterDelegate, which is provided at the bottom of this module and shares its
 * seven dependencies with ServiceListAdapter. No provider is scoped, so each injection builds new
 * objects.
 */
package ru.rt.video.app.di.service

import android.graphics.drawable.Drawable
import com.tordaria.zabava.utils.CorePreferences
import com.tordaria.zabava.utils.ErrorMessageResolver
import com.tordaria.zabava.utils.NetworkStatusListener
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfChannelBlockAdapterDelegate
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfLargeBannerBlockAdapterDelegate
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfMediumBannerBlockAdapterDelegate
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfSmallBannerBlockAdapterDelegate
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfTabsBlockAdapterDelegate
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.mediablock.ShelfMediaItemBlockAdapterDelegate
import com.tordaria.zabava.v4.ui.servicelist.presenter.AllServicesTabPresenter
import com.tordaria.zabava.v4.ui.servicelist.presenter.ServiceListPresenter
import com.tordaria.zabava.v4.ui.servicelist.presenter.ServiceListTabPresenter
import com.tordaria.zabava.v4.ui.servicelist.view.adapter.AllServicesBlockAdapterDelegate
import com.tordaria.zabava.v4.ui.servicelist.view.adapter.AllServicesTabAdapter
import com.tordaria.zabava.v4.ui.servicelist.view.adapter.ServiceListAdapter
import dagger.Module
import dagger.Provides
import ru.rt.video.app.billing.api.IBillingEventsManager
import ru.rt.video.app.common.PurchaseOptionsHolder
import ru.rt.video.app.common.ui.PurchaseButtonsHelper
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.glide.GlideRequest
import ru.rt.video.app.profile.api.interactors.service.IServiceInteractor
import ru.rt.video.app.profile.api.preferences.IProfilePrefs
import ru.rt.video.app.utils.rx.RxSchedulersAbs

@Module
object ServiceListModule {
    /**
     * This presenter has no dependencies, so the binding only makes it injectable.
     */
    @Provides
    @JvmStatic
    fun provideAllServicesTabPresenter(): AllServicesTabPresenter = AllServicesTabPresenter()

    /**
     * The return type is inferred, so the binding key is the concrete ServiceListPresenter. The
     * billing events manager and the network status listener are what set it apart from the tab
     * presenter below.
     */
    @Provides
    @JvmStatic
    fun provideServiceListPresenter(
        serviceInteractor: IServiceInteractor,
        rxSchedulers: RxSchedulersAbs,
        errorMessageResolver: ErrorMessageResolver,
        billingEventsManager: IBillingEventsManager,
        networkStatusListener: NetworkStatusListener
    ) = ServiceListPresenter(serviceInteractor, rxSchedulers, errorMessageResolver,
            billingEventsManager, networkStatusListener)

    /**
     * Takes only the shared trio; unlike ServiceListPresenter it gets no billing or network-status
     * input.
     */
    @Provides
    @JvmStatic
    fun provideServiceListTabPresenter(
        serviceInteractor: IServiceInteractor,
        rxSchedulers: RxSchedulersAbs,
        errorMessageResolver: ErrorMessageResolver
    ) = ServiceListTabPresenter(serviceInteractor, rxSchedulers, errorMessageResolver)

    /**
     * Parameters map by position onto AllServicesTabAdapter's constructor, so the order of the
     * call arguments must keep matching it. ShelfTabsBlockAdapterDelegate is requested twice and
     * passed in the first and last positions.
     */
    @Provides
    @JvmStatic
    fun provideAllServicesTabAdapter(
        shelfTabsAdapterDelegate: ShelfTabsBlockAdapterDelegate,
        allServicesBlockAdapterDelegate: AllServicesBlockAdapterDelegate,
        shelfMediaItemBlockAdapterDelegate: ShelfMediaItemBlockAdapterDelegate,
        shelfLargeBannerBlockAdapterDelegate: ShelfLargeBannerBlockAdapterDelegate,
        shelfMediumBannerBlockAdapterDelegate: ShelfMediumBannerBlockAdapterDelegate,
        shelfSmallBannerBlockAdapterDelegate: ShelfSmallBannerBlockAdapterDelegate,
        shelfChannelBlockAdapterDelegate: ShelfChannelBlockAdapterDelegate,
        shelfTabsBlockAdapterDelegate: ShelfTabsBlockAdapterDelegate
    ) = AllServicesTabAdapter(shelfTabsAdapterDelegate, allServicesBlockAdapterDelegate,
            shelfMediaItemBlockAdapterDelegate, shelfLargeBannerBlockAdapterDelegate,
            shelfMediumBannerBlockAdapterDelegate, shelfSmallBannerBlockAdapterDelegate,
            shelfChannelBlockAdapterDelegate, shelfTabsBlockAdapterDelegate)

    /**
     * The function lists uiEventsHandler before uiCalculator, but the constructor call swaps them.
     * Reordering these parameters is harmless, while reordering the call arguments is not.
     */
    @Provides
    @JvmStatic
    fun provideServiceListAdapter(
        uiEventsHandler: UiEventsHandler,
        uiCalculator: UiCalculator,
        corePreferences: CorePreferences,
        purchaseOptionsHolder: PurchaseOptionsHolder,
        purchaseButtonsHelper: PurchaseButtonsHelper,
        glideRequest: GlideRequest<Drawable>,
        profilePrefs: IProfilePrefs
    ) = ServiceListAdapter(uiCalculator, uiEventsHandler, corePreferences, purchaseOptionsHolder,
            purchaseButtonsHelper, glideRequest, profilePrefs)

    /**
     * Takes the same seven dependencies in the same argument order as ServiceListAdapter.
     * GlideRequest is keyed with its Drawable type argument, so the graph must provide exactly
     * GlideRequest<Drawable>.
     */
    @Provides
    @JvmStatic
    fun provideAllServicesBlockAdapterDelegate(
        uiEventsHandler: UiEventsHandler,
        uiCalculator: UiCalculator,
        corePreferences: CorePreferences,
        purchaseOptionsHolder: PurchaseOptionsHolder,
        purchaseButtonsHelper: PurchaseButtonsHelper,
        glideRequest: GlideRequest<Drawable>,
        profilePrefs: IProfilePrefs
    ) = AllServicesBlockAdapterDelegate(uiCalculator, uiEventsHandler, corePreferences,
            purchaseOptionsHolder, purchaseButtonsHelper, glideRequest, profilePrefs)
}
