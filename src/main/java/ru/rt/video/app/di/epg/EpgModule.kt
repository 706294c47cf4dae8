/*
 * Supplies Dagger with the EPG screens' presenters, list adapters and adapter delegates, plus a
 * fullscreen mode controller. Delegates are built here first and then passed into the adapters
 * that host them. EpgInfoAdapterDelegate and EpgListItemAdapterDelegate go into EpgListAdapter,
 * and ChannelWithEpgsAdapterDelegate goes into ChannelWithEpgsListAdapter. Most adapters and
 * delegates receive UiEventsHandler, while the presenters receive interactors, the router and
 * resolvers instead. MultiEpgPresenter and MultiEpgItemsAdapter both take a MultiEpgItemsCache,
 * which links the multi-channel presenter to its adapter. None of these methods has a scope
 * annotation, so each request gets a fresh object.
 */
package ru.rt.video.app.di.epg

import com.tordaria.zabava.common.filter.MediaFiltersProvider
import com.tordaria.zabava.interactors.channelpreview.ChannelPreviewInteractor
import com.tordaria.zabava.interactors.content.IContentAvailabilityInteractor
import com.tordaria.zabava.interactors.mycollection.MyCollectionInteractor
import com.tordaria.zabava.interactors.snapshot.SystemSnapshotInteractor
import com.tordaria.zabava.utils.CorePreferences
import com.tordaria.zabava.utils.ErrorMessageResolver
import com.tordaria.zabava.utils.NetworkStatusListener
import com.tordaria.zabava.v4.ui.common.adapterdelegate.channel.ChannelWithEpgsAdapterDelegate
import com.tordaria.zabava.v4.ui.common.fullscreen.BaseFullscreenModeController
import com.tordaria.zabava.v4.ui.common.fullscreen.MobileFullscreenModeController
import com.tordaria.zabava.v4.ui.common.fullscreen.TabletFullscreenModeController
import com.tordaria.zabava.v4.ui.epg.multi.presenter.MultiEpgItemsCache
import com.tordaria.zabava.v4.ui.epg.multi.presenter.MultiEpgPresenter
import com.tordaria.zabava.v4.ui.epg.multi.view.adapter.MultiEpgItemsAdapter
import com.tordaria.zabava.v4.ui.epg.multi.view.adapter.batchlist.BatchItemsAdapter
import com.tordaria.zabava.v4.ui.epg.presenter.EpgPresenter
import com.tordaria.zabava.v4.ui.epg.view.adapter.ChannelWithEpgsListAdapter
import com.tordaria.zabava.v4.ui.epg.view.adapter.EpgInfoAdapterDelegate
import com.tordaria.zabava.v4.ui.epg.view.adapter.EpgListAdapter
import com.tordaria.zabava.v4.ui.epg.view.adapter.EpgListItemAdapterDelegate
import dagger.Module
import dagger.Provides
import ru.rt.video.app.billing.api.IBillingEventsManager
import ru.rt.video.app.common.ui.IActivityHolder
import ru.rt.video.app.common.ui.PurchaseButtonsHelper
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.domain.api.favorites.IFavoritesInteractor
import ru.rt.video.app.domain.api.mediapositions.IMediaPositionInteractor
import ru.rt.video.app.domain.api.tv.ITvInteractor
import ru.rt.video.app.navigation.api.IRouter
import ru.rt.video.app.pincode.api.utils.IPinCodeHelper
import ru.rt.video.app.profile.api.interactors.IAgeLimitsInteractor
import ru.rt.video.app.profile.api.interactors.IProfileInteractor
import ru.rt.video.app.reminders.api.IRemindersInteractor
import ru.rt.video.app.utils.IConfigProvider
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.rx.RxSchedulersAbs

@Module
object EpgModule {
    // Epg
    @Provides
    @JvmStatic
    fun provideEpgPresenter(
        channelPreviewInteractor: ChannelPreviewInteractor,
        tvInteractor: ITvInteractor,
        mediaPositionInteractor: IMediaPositionInteractor,
        favoritesInteractor: IFavoritesInteractor,
        myCollectionInteractor: MyCollectionInteractor,
        remindersInteractor: IRemindersInteractor,
        billingEventsManager: IBillingEventsManager,
        resourceResolver: IResourceResolver,
        rxSchedulersAbs: RxSchedulersAbs,
        errorMessageResolver: ErrorMessageResolver,
        corePreferences: CorePreferences,
        router: IRouter,
        contentAvailabilityInteractor: IContentAvailabilityInteractor,
        pinCodeHelper: IPinCodeHelper,
        profileInteractor: IProfileInteractor,
        ageLimitsInteractor: IAgeLimitsInteractor,
        networkStatusListener: NetworkStatusListener,
        snapshotInteractor: SystemSnapshotInteractor,
        configProvider: IConfigProvider,
    ): EpgPresenter {
        // Arguments are positional and follow EpgPresenter's constructor, not this method's
        // parameter list. snapshotInteractor comes first and channelPreviewInteractor follows
        // router, so when either list is reordered, the two must be kept in step. All 19
        // parameters are resolved from other bindings, and a missing one fails at compile time.
        return EpgPresenter(
            snapshotInteractor,
            tvInteractor,
            favoritesInteractor,
            remindersInteractor,
            myCollectionInteractor,
            billingEventsManager,
            resourceResolver,
            rxSchedulersAbs,
            errorMessageResolver,
            corePreferences,
            router,
            channelPreviewInteractor,
            mediaPositionInteractor,
            contentAvailabilityInteractor,
            pinCodeHelper,
            profileInteractor,
            ageLimitsInteractor,
            networkStatusListener,
            configProvider
        )
    }

    /**
     * Callers depend on BaseFullscreenModeController, so the phone and tablet variants are
     * interchangeable at injection sites.
     */
    @Provides
    @JvmStatic
    fun provideFullscreenModeController(activityHolder: IActivityHolder, uiCalculator: UiCalculator): BaseFullscreenModeController {
        // The device class is read each time the controller is provided. For example, if
        // uiData.isTablet is true, the tablet controller is returned, and if it is false, the
        // mobile one is. Both receive the same IActivityHolder.
        val isTabletMode = uiCalculator.uiData.isTablet
        return if (isTabletMode) TabletFullscreenModeController(activityHolder) else MobileFullscreenModeController(activityHolder)
    }

    @Provides
    @JvmStatic
    fun provideChannelWithEpgsListAdapter(
        channelWithEpgsAdapterDelegate: ChannelWithEpgsAdapterDelegate,
        uiEventsHandler: UiEventsHandler,
        resourceResolver: IResourceResolver,
    ): ChannelWithEpgsListAdapter {
        // The delegate is the one built by provideChannelWithEpgsAdapterDelegate at the end of
        // this module. The adapter also gets UiEventsHandler and IResourceResolver directly.
        return ChannelWithEpgsListAdapter(channelWithEpgsAdapterDelegate, uiEventsHandler, resourceResolver)
    }

    @Provides
    @JvmStatic
    fun provideEpgInfoAdapterDelegate(
        uiCalculator: UiCalculator,
        uiEventsHandler: UiEventsHandler,
        purchaseButtonsHelper: PurchaseButtonsHelper,
    ): EpgInfoAdapterDelegate {
        // The delegate combines UiCalculator, UiEventsHandler and PurchaseButtonsHelper. In this
        // module, only provideEpgListAdapter consumes it.
        return EpgInfoAdapterDelegate(uiCalculator, uiEventsHandler, purchaseButtonsHelper)
    }

    @Provides
    @JvmStatic
    fun provideEpgListAdapter(
        epgInfoAdapterDelegate: EpgInfoAdapterDelegate,
        epgListItemAdapterDelegate: EpgListItemAdapterDelegate,
    ): EpgListAdapter {
        // The info delegate is passed first and the item delegate second, matching
        // EpgListAdapter's constructor. Both come from providers in this module.
        return EpgListAdapter(epgInfoAdapterDelegate, epgListItemAdapterDelegate)
    }

    @Provides
    @JvmStatic
    fun provideEpgListItemAdapterDelegate(uiEventsHandler: UiEventsHandler): EpgListItemAdapterDelegate {
        // It needs only UiEventsHandler, and its result feeds provideEpgListAdapter.
        return EpgListItemAdapterDelegate(uiEventsHandler)
    }

    // Epg

    @Provides
    @JvmStatic
    fun provideMultiEpgPresenter(
        tvInteractor: ITvInteractor,
        favoritesInteractor: IFavoritesInteractor,
        billingEventsManager: IBillingEventsManager,
        cache: MultiEpgItemsCache,
        router: IRouter,
        resourceResolver: IResourceResolver,
        errorMessageResolver: ErrorMessageResolver,
        filtersProvider: MediaFiltersProvider,
        rxSchedulers: RxSchedulersAbs,
    ): MultiEpgPresenter {
        // The nine parameters are passed through in their declared order. cache has the same type
        // that MultiEpgItemsAdapter takes below.
        return MultiEpgPresenter(
            tvInteractor, favoritesInteractor, billingEventsManager,
            cache, router, resourceResolver, errorMessageResolver, filtersProvider, rxSchedulers
        )
    }

    @Provides
    @JvmStatic
    fun provideMultiEpgItemsAdapter(cache: MultiEpgItemsCache, uiEventsHandler: UiEventsHandler): MultiEpgItemsAdapter {
        // It shares the MultiEpgItemsCache type with MultiEpgPresenter, which ties this adapter to
        // that presenter.
        return MultiEpgItemsAdapter(cache, uiEventsHandler)
    }


    // виджет батчей
    @Provides
    @JvmStatic
    fun provideBatchItemsAdapter(uiEventsHandler: UiEventsHandler): BatchItemsAdapter {
        // Like the delegate providers, it gets only UiEventsHandler.
        return BatchItemsAdapter(uiEventsHandler)
    }

    @Provides
    @JvmStatic
    fun provideChannelWithEpgsAdapterDelegate(uiEventsHandler: UiEventsHandler): ChannelWithEpgsAdapterDelegate {
        // This feeds provideChannelWithEpgsListAdapter above. Dagger resolves providers by
        // dependency, not by their position in the file.
        return ChannelWithEpgsAdapterDelegate(uiEventsHandler)
    }
}
