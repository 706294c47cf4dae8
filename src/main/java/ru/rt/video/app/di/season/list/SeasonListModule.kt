/*
 * Dagger module wiring the season list screen. It builds a presenter from media-item, billing,
 * routing and error-resolution services, and a SeasonsAdapter whose delegate comes from the
 * provider just above it. The bindings are unscoped, so each request builds fresh objects.
 */
package ru.rt.video.app.di.season.list

import com.tordaria.zabava.utils.ErrorMessageResolver
import com.tordaria.zabava.v4.ui.season.list.presenter.SeasonListPresenter
import com.tordaria.zabava.v4.ui.season.list.view.adapter.SeasonAdapterDelegate
import com.tordaria.zabava.v4.ui.season.list.view.adapter.SeasonsAdapter
import dagger.Module
import dagger.Provides
import ru.rt.video.app.billing.api.IBillingEventsManager
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.domain.api.mediaitem.IMediaItemInteractor
import ru.rt.video.app.navigation.api.IRouter
import ru.rt.video.app.utils.rx.RxSchedulersAbs

@Module
object SeasonListModule {
    /**
     * The explicit return type fixes the binding key to SeasonListPresenter.
     */
    @Provides
    fun provideSeasonListPresenter(
        rxSchedulersAbs: RxSchedulersAbs,
        mediaItemInteractor: IMediaItemInteractor,
        errorMessageResolver: ErrorMessageResolver,
        router: IRouter,
        billingEventsManager: IBillingEventsManager,
    ): SeasonListPresenter =
        SeasonListPresenter(rxSchedulersAbs, mediaItemInteractor, errorMessageResolver, router, billingEventsManager)

    @Provides
    fun provideSeasonAdapterDelegate(uiEventsHandler: UiEventsHandler): SeasonAdapterDelegate =
        SeasonAdapterDelegate(uiEventsHandler)

    /**
     * Each adapter request triggers provideSeasonAdapterDelegate, so every SeasonsAdapter gets its
     * own delegate, and the delegates share only the injected UiEventsHandler.
     */
    @Provides
    fun provideSeasonsAdapter(seasonsDelegate: SeasonAdapterDelegate): SeasonsAdapter =
        SeasonsAdapter(seasonsDelegate)
}
