/*
 * Builds the media view screen: its presenter, the RecyclerView adapter that shows a list of
 * MediaBlock items, the set of delegates the adapter dispatches to, and a view pool. The set from
 * provideAdapterDelegates goes into provideMediaViewAdapter together with a Glide request and the
 * pool from provideRecycledViewPool. Every provider returns new instances on each call. Sharing
 * the pool or the delegates across adapters therefore depends on how the caller reuses the
 * results.
 */
package ru.rt.video.app.di.mediaview

import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.tordaria.zabava.utils.ErrorMessageResolver
import com.tordaria.zabava.v4.ui.mediaview.presenter.MediaViewPresenter
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.adapter.MediaViewAdapter
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.MediaViewFallbackAdapterDelegate
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfChannelBlockAdapterDelegate
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfLargeBannerBlockAdapterDelegate
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfMediumBannerBlockAdapterDelegate
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfServiceCardsAdapterDelegate
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfServiceRowsAdapterDelegate
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfSmallBannerBlockAdapterDelegate
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfTabsBlockAdapterDelegate
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.mediablock.ShelfMediaItemBlockAdapterDelegate
import ru.rt.video.app.billing.api.IBillingEventsManager
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.glide.GlideRequest
import ru.rt.video.app.networkdata.data.mediaview.MediaBlock
import ru.rt.video.app.profile.api.interactors.IMenuLoadInteractor
import ru.rt.video.app.profile.api.interactors.IProfileInteractor
import ru.rt.video.app.profile.api.interactors.service.IServiceInteractor
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.rx.RxSchedulersAbs

object MediaViewModule {
    /**
     * RecyclerViews given the same RecycledViewPool instance can reuse each other's view holders.
     * This provider creates a new pool on every call, so any sharing depends on the caller passing
     * one pool around.
     */
    fun provideRecycledViewPool(): RecyclerView.RecycledViewPool {
        return RecyclerView.RecycledViewPool()
    }

    fun provideMediaViewPresenter(
        uiCalculator: UiCalculator,
        menuLoadInteractor: IMenuLoadInteractor,
        serviceInteractor: IServiceInteractor,
        profileInteractor: IProfileInteractor,
        billingEventsManager: IBillingEventsManager,
        rxSchedulersAbs: RxSchedulersAbs,
        resourceResolver: IResourceResolver,
        errorMessageResolver: ErrorMessageResolver
    ): MediaViewPresenter {
        // The eight services are passed by position in MediaViewPresenter's constructor order,
        // from the UI calculator through to the error-message resolver.
        return MediaViewPresenter(
            uiCalculator,
            menuLoadInteractor,
            serviceInteractor,
            profileInteractor,
            billingEventsManager,
            rxSchedulersAbs,
            resourceResolver,
            errorMessageResolver
        )
    }

    fun provideMediaViewAdapter(
        delegatesSet: @JvmSuppressWildcards Set<AdapterDelegate<List<MediaBlock>>>,
        glideRequest: GlideRequest<Drawable>,
        sharedPool: RecyclerView.RecycledViewPool,
    ): MediaViewAdapter {
        // The adapter receives the delegate set, the Glide request it loads images with, and the
        // pool, which is passed on under the name sharedPool.
        return MediaViewAdapter(
            delegatesSet,
            glideRequest,
            sharedPool
        )
    }

    /**
     * Takes eight ready-made shelf delegates, one for each block kind, from media items and
     * banners to channels, services and tabs.
     */
    fun provideAdapterDelegates(
        shelfMediaItemBlockAdapterDelegate: ShelfMediaItemBlockAdapterDelegate,
        shelfLargeBannerBlockAdapterDelegate: ShelfLargeBannerBlockAdapterDelegate,
        shelfMediumBannerBlockAdapterDelegate: ShelfMediumBannerBlockAdapterDelegate,
        shelfSmallBannerBlockAdapterDelegate: ShelfSmallBannerBlockAdapterDelegate,
        shelfChannelBlockAdapterDelegate: ShelfChannelBlockAdapterDelegate,
        shelfServiceRowsAdapterDelegate: ShelfServiceRowsAdapterDelegate,
        shelfServiceCardsAdapterDelegate: ShelfServiceCardsAdapterDelegate,
        shelfTabsBlockAdapterDelegate: ShelfTabsBlockAdapterDelegate
    ): Set<AdapterDelegate<List<MediaBlock>>> {
        // setOf iterates in insertion order, so the adapter receives nine delegates with
        // MediaViewFallbackAdapterDelegate last. The fallback is built here rather than passed in,
        // so each call gets its own fallback instance while the other eight come from the caller.
        return setOf(
            shelfMediaItemBlockAdapterDelegate,
            shelfLargeBannerBlockAdapterDelegate,
            shelfMediumBannerBlockAdapterDelegate,
            shelfSmallBannerBlockAdapterDelegate,
            shelfChannelBlockAdapterDelegate,
            shelfServiceRowsAdapterDelegate,
            shelfServiceCardsAdapterDelegate,
            shelfTabsBlockAdapterDelegate,
            MediaViewFallbackAdapterDelegate()
        )
    }
}
