/*
 * Builds the parts of the media positions screen: a presenter for the whole screen, a presenter
 * for each tab, and the adapter that lists the items. Each call returns a new object made from its
 * arguments, and the object keeps no state between calls. The screen presenter also takes a
 * network status listener. The tab presenter takes the TV interactor and the UI calculator, and
 * the adapter takes that same calculator type.
 */
package ru.rt.video.app.di.mediapositions

import com.tordaria.zabava.utils.NetworkStatusListener
import com.tordaria.zabava.v4.ui.mediapositions.presenter.MediaPositionsPresenter
import com.tordaria.zabava.v4.ui.mediapositions.presenter.MediaPositionsTabPresenter
import com.tordaria.zabava.v4.ui.mediapositions.view.MediaPositionsAdapter
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.domain.api.mediapositions.IMediaPositionInteractor
import ru.rt.video.app.domain.api.tv.ITvInteractor
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.rx.RxSchedulersAbs

object MediaPositionsModule {
    fun provideMediaPositionsPresenter(
        mediaPositionsInteractor: IMediaPositionInteractor,
        rxSchedulersAbs: RxSchedulersAbs,
        resourceResolver: IResourceResolver,
        networkStatusListener: NetworkStatusListener
    ): MediaPositionsPresenter {
        // The four arguments are passed by position in MediaPositionsPresenter's constructor
        // order, with the interactor first and the network listener last.
        return MediaPositionsPresenter(
            mediaPositionsInteractor,
            rxSchedulersAbs,
            resourceResolver,
            networkStatusListener
        )
    }

    /**
     * The tab presenter adds the TV interactor and the UI calculator to the services the screen
     * presenter gets, but it has no network status listener.
     */
    fun provideMediaPositionsTabPresenter(
        mediaPositionsInteractor: IMediaPositionInteractor,
        tvInteractor: ITvInteractor,
        rxSchedulersAbs: RxSchedulersAbs,
        uiCalculator: UiCalculator,
        resourceResolver: IResourceResolver
    ): MediaPositionsTabPresenter {
        return MediaPositionsTabPresenter(
            mediaPositionsInteractor,
            tvInteractor,
            rxSchedulersAbs,
            uiCalculator,
            resourceResolver
        )
    }

    fun provideMediaPositionsAdapter(
        uiEventsHandler: UiEventsHandler,
        uiCalculator: UiCalculator,
    ): MediaPositionsAdapter {
        // The adapter gets both the events handler and the calculator. If the caller passes shared
        // instances, item events and sizing go through the same objects as the rest of the UI.
        return MediaPositionsAdapter(uiEventsHandler, uiCalculator)
    }
}
