/*
 * Wires Dagger bindings for the media item screen and the offline player: two presenters, the list
 * adapter with its row delegates, the sale screen manager and the fullscreen controller. The
 * objects form a chain. SeasonsTabAdapter goes into SerialInfoAdapterDelegate, and that delegate,
 * the info delegate and the transparent delegate all go into MediaItemAdapter. No provider carries
 * a scope annotation, so Dagger calls a provider afresh for each request. Two consumers therefore
 * never share an instance built here.
 */
package ru.rt.video.app.di.film

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.fragment.app.Fragment

import com.tordaria.zabava.interactors.content.ContentAvailabilityInteractor
import com.tordaria.zabava.interactors.content.IContentAvailabilityInteractor
import com.tordaria.zabava.interactors.offline.IOfflineInteractor
import com.tordaria.zabava.interactors.offline.sync.OfflinePositionSyncServiceDispatcher
import com.tordaria.zabava.interactors.snapshot.SystemSnapshotInteractor
import com.tordaria.zabava.utils.CorePreferences
import com.tordaria.zabava.utils.ErrorMessageResolver
import com.tordaria.zabava.utils.NetworkStatusListener
import com.tordaria.zabava.v4.ui.common.DownloadControlHelper
import com.tordaria.zabava.v4.ui.common.fullscreen.BaseFullscreenModeController
import com.tordaria.zabava.v4.ui.common.fullscreen.MobileFullscreenModeController
import com.tordaria.zabava.v4.ui.common.fullscreen.TabletFullscreenModeController
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfTabsBlockAdapterDelegate
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.mediablock.ShelfMediaItemBlockAdapterDelegate
import com.tordaria.zabava.v4.ui.vod.offline.presenter.OfflinePlayerPresenter
import com.tordaria.zabava.v4.ui.vod.presenter.MediaItemPresenter
import com.tordaria.zabava.v4.ui.vod.salescreen.view.SaleScreenManager
import com.tordaria.zabava.v4.ui.vod.salescreen.view.adapter.ShelfMediaItemBlockAdapter
import com.tordaria.zabava.v4.ui.vod.view.adapter.MediaItemAdapter
import com.tordaria.zabava.v4.ui.vod.view.adapter.MediaItemInfoAdapterDelegate
import com.tordaria.zabava.v4.ui.vod.view.adapter.SerialInfoAdapterDelegate
import com.tordaria.zabava.v4.ui.vod.view.adapter.SupportTransparentAdapterDelegate
import com.tordaria.zabava.v4.ui.vod.view.season.SeasonsTabAdapter

import dagger.Lazy
import dagger.Module
import dagger.Provides

import ru.rt.video.app.billing.api.IBillingEventsManager
import ru.rt.video.app.common.ui.DateLayoutHelper
import ru.rt.video.app.common.ui.IActivityHolder
import ru.rt.video.app.common.ui.PurchaseButtonsHelper
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.domain.api.favorites.IFavoritesInteractor
import ru.rt.video.app.domain.api.mediaitem.IMediaItemInteractor
import ru.rt.video.app.domain.api.mediapositions.IMediaPositionInteractor
import ru.rt.video.app.glide.GlideRequest
import ru.rt.video.app.navigation.api.IRouter
import ru.rt.video.app.pincode.api.utils.IPinCodeHelper
import ru.rt.video.app.profile.api.interactors.IAgeLimitsInteractor
import ru.rt.video.app.profile.api.interactors.IProfileInteractor
import ru.rt.video.app.profile.api.preferences.IProfilePrefs
import ru.rt.video.app.utils.ConnectionUtils
import ru.rt.video.app.utils.IConfigProvider
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.rx.RxSchedulersAbs

/**
 * The constructor takes an argument, so Dagger cannot create this module itself; an instance has
 * to be handed over when the component is built.
 */
@Module
class MediaItemModule(private val fragment: Fragment) {

    /**
     * Builds its own ShelfMediaItemBlockAdapter around a new ShelfMediaItemBlockAdapterDelegate
     * created here with the flag set to true. It does not use the injected delegate that
     * MediaItemAdapter receives, so the sale screen's shelf gets a separate delegate instance. The
     * return type is inferred from the expression, so the binding is for SaleScreenManager
     * exactly.
     */
    @Provides
    fun provideSaleScreenManager(
        context: Context,
        purchaseButtonsHelper: PurchaseButtonsHelper,
        uiEventsHandler: UiEventsHandler,
        glideRequest: GlideRequest<Drawable>,
        profilePrefs: IProfilePrefs
    ) = SaleScreenManager(
        context,
        ShelfMediaItemBlockAdapter(ShelfMediaItemBlockAdapterDelegate(uiEventsHandler, glideRequest, true)),
        purchaseButtonsHelper,
        uiEventsHandler,
        profilePrefs
    )

    /**
     * Declared as the base type, so consumers depend on BaseFullscreenModeController and need not
     * know which variant they got.
     */
    @Provides
    fun provideFullscreenModeController(activityHolder: IActivityHolder, uiCalculator: UiCalculator): BaseFullscreenModeController {
        // The device class is read only when the controller is provided. For example, isTablet
        // true yields the tablet variant for the life of that instance, and a later change in
        // uiData does not swap it.
        return if (uiCalculator.uiData.isTablet) {
            TabletFullscreenModeController(activityHolder)
        } else {
            MobileFullscreenModeController(activityHolder)
        }
    }

    /**
     * Dagger resolves each parameter by type, so their order here is free. Every one of these
     * types must be bound in the component's graph, or compilation fails.
     */
    @Provides
    fun provideMediaItemPresenter(
        mediaItemInteractor: IMediaItemInteractor,
        favoritesInteractor: IFavoritesInteractor,
        billingEventsManager: IBillingEventsManager,
        mediaPositionInteractor: IMediaPositionInteractor,
        offlineInteractor: IOfflineInteractor,
        rxSchedulersAbs: RxSchedulersAbs,
        errorMessageResolver: ErrorMessageResolver,
        router: IRouter,
        corePreferences: CorePreferences,
        availabilityInteractor: IContentAvailabilityInteractor,
        pinCodeHelper: IPinCodeHelper,
        profileInteractor: IProfileInteractor,
        ageLimitsInteractor: IAgeLimitsInteractor,
        downloadControlHelper: DownloadControlHelper,
        networkStatusListener: NetworkStatusListener,
        snapshotInteractor: SystemSnapshotInteractor,
        resourceResolver: IResourceResolver,
        configProvider: IConfigProvider
    ): MediaItemPresenter {
        // Arguments are positional and follow the constructor, not this parameter list: snapshot
        // interactor and resource resolver come first and config provider last. Adding a
        // dependency means editing both lists.
        return MediaItemPresenter(
            snapshotInteractor, resourceResolver, mediaItemInteractor, favoritesInteractor, billingEventsManager,
            mediaPositionInteractor, offlineInteractor, rxSchedulersAbs, errorMessageResolver, router, corePreferences,
            availabilityInteractor, pinCodeHelper, profileInteractor, ageLimitsInteractor, downloadControlHelper,
            networkStatusListener, configProvider
        )
    }

    /**
     * Asks for the concrete ContentAvailabilityInteractor rather than the interface the media item
     * presenter uses, so the concrete type itself must be injectable. The position interactor
     * comes through dagger.Lazy, which defers building it until get() is first called and then
     * returns that same instance.
     */
    @Provides
    fun provideOfflinePlayerPresenter(
        snapshotInteractor: SystemSnapshotInteractor,
        offlineInteractor: IOfflineInteractor,
        checkContentAvailabilityInteractor: ContentAvailabilityInteractor,
        rxSchedulersAbs: RxSchedulersAbs,
        corePreferences: CorePreferences,
        resourceResolver: IResourceResolver,
        mediaPositionInteractor: Lazy<IMediaPositionInteractor>,
        connectionUtils: ConnectionUtils,
        offlinePositionSyncServiceDispatcher: OfflinePositionSyncServiceDispatcher
    ): OfflinePlayerPresenter {
        // Passes the Lazy wrapper through unchanged, so the presenter decides when the position
        // interactor is created.
        return OfflinePlayerPresenter(
            snapshotInteractor, offlineInteractor, checkContentAvailabilityInteractor, rxSchedulersAbs, corePreferences,
            resourceResolver, mediaPositionInteractor, connectionUtils, offlinePositionSyncServiceDispatcher
        )
    }

    /**
     * Assembles the main list adapter from five row delegates. The transparent, info and serial
     * delegates come from the providers below and are built fresh for each adapter.
     */
    @Provides
    fun provideMediaItemAdapter(
        supportAdapterDelegate: SupportTransparentAdapterDelegate,
        mediaItemInfoAdapterDelegate: MediaItemInfoAdapterDelegate,
        serialInfoAdapterDelegate: SerialInfoAdapterDelegate,
        shelfMediaItemBlockAdapterDelegate: ShelfMediaItemBlockAdapterDelegate,
        shelfTabsBlockAdapterDelegate: ShelfTabsBlockAdapterDelegate,
    ): MediaItemAdapter {
        return MediaItemAdapter(
            supportAdapterDelegate,
            mediaItemInfoAdapterDelegate,
            serialInfoAdapterDelegate,
            shelfMediaItemBlockAdapterDelegate,
            shelfTabsBlockAdapterDelegate
        )
    }

    /**
     * Receives the same helpers as the serial delegate, minus the seasons tab adapter.
     */
    @Provides
    fun provideMediaItemInfoAdapterDelegate(
        uiCalculator: UiCalculator,
        uiEventsHandler: UiEventsHandler,
        purchaseButtonsHelper: PurchaseButtonsHelper,
        downloadControlHelper: DownloadControlHelper,
        dateLayoutHelper: DateLayoutHelper,
    ): MediaItemInfoAdapterDelegate {
        return MediaItemInfoAdapterDelegate(
            uiCalculator,
            uiEventsHandler,
            purchaseButtonsHelper,
            downloadControlHelper,
            dateLayoutHelper
        )
    }

    /**
     * Needs a SeasonsTabAdapter, supplied by provideSeasonsTabAdapter. Because that provider is
     * unscoped, this delegate gets its own adapter instance.
     */
    @Provides
    fun provideSerialInfoAdapterDelegate(
        uiCalculator: UiCalculator,
        seasonsTabAdapter: SeasonsTabAdapter,
        uiEventsHandler: UiEventsHandler,
        purchaseButtonsHelper: PurchaseButtonsHelper,
        downloadControlHelper: DownloadControlHelper,
        dateLayoutHelper: DateLayoutHelper,
    ): SerialInfoAdapterDelegate {
        return SerialInfoAdapterDelegate(
            uiCalculator, seasonsTabAdapter, uiEventsHandler, purchaseButtonsHelper, downloadControlHelper, dateLayoutHelper
        )
    }

    /**
     * The transparent row needs only layout metrics and event handling.
     */
    @Provides
    fun provideSupportTransparentAdapterDelegate(uiCalculator: UiCalculator, uiEventsHandler: UiEventsHandler): SupportTransparentAdapterDelegate {
        return SupportTransparentAdapterDelegate(uiCalculator, uiEventsHandler)
    }

    /**
     * Each call yields a new tabs adapter, so season tab state stays with the serial delegate that
     * received it.
     */
    @Provides
    fun provideSeasonsTabAdapter(resourceResolver: IResourceResolver, uiEventsHandler: UiEventsHandler): SeasonsTabAdapter {
        return SeasonsTabAdapter(resourceResolver, uiEventsHandler)
    }
}
