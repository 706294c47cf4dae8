/*
 * Drives the media positions tab. Offsets from the paginator go to MediaPositionsLoader, and the
 * results are rendered by consumer classes in this package, which reach back into this presenter's
 * public fields for the view state, paginator and resource resolver. On first attach it also
 * subscribes to history clears and position updates, forwards them to the view and only logs their
 * errors.
 */
package com.tordaria.zabava.v4.ui.mediapositions.presenter

import com.arellomobile.mvp.InjectViewState
import com.tordaria.zabava.v4.ui.mediapositions.view.MediaPositionsTabView
import com.tordaria.zabava.v4.utils.Paginator
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter
import ru.rt.video.app.domain.api.mediapositions.IMediaPositionInteractor
import ru.rt.video.app.domain.api.tv.ITvInteractor
import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.networkdata.data.ChannelTheme
import ru.rt.video.app.networkdata.data.MediaPosition
import ru.rt.video.app.recycler.uiitem.MediaPositionItem
import ru.rt.video.app.utils.Extras
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.rx.ioToMainObservable
import ru.rt.video.app.utils.rx.RxSchedulersAbs

@InjectViewState
class MediaPositionsTabPresenter(
    val mediaPositionInteractor: IMediaPositionInteractor,
    val tvInteractor: ITvInteractor,
    val schedulers: RxSchedulersAbs,
    val uiCalculator: UiCalculator,
    val resourceResolver: IResourceResolver
) : BaseMvpPresenter<MediaPositionsTabView>() {

    val paginator = Paginator()
    /**
     * Read by MediaPositionsLoader for every page request, so a new value affects only offsets
     * emitted after it is set.
     */
    var filter: String? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        val observeClearDisposable = mediaPositionInteractor.observeCleared()
                .ioToMainObservable(schedulers)
                .subscribe({ viewState.onHistoryCleared() }, HistoryErrorLogger)

        unsubscribeOnDestroy(observeClearDisposable)

        val observeUpdatesDisposable = mediaPositionInteractor.observeUpdates()
                .observeOn(schedulers.mainScheduler())
                .subscribe({ viewState.updateMediaPosition(it) }, UpdatesErrorLogger)
        unsubscribeOnDestroy(observeUpdatesDisposable)
    }

    /**
     * flatMapSingle can run page requests concurrently. Because the loader turns its own errors
     * into None, ItemsErrorConsumer sees only failures outside the loader's Single.
     */
    fun loadData() {
        paginator.offsetSubject
            .doOnNext(ShowProgress2Consumer(this))
            .flatMapSingle(MediaPositionsLoader(this))
            .subscribe(ItemsLoadedConsumer(this), ItemsErrorConsumer(this))
            .unsubscribeOnDestroy()
    }

    companion object {
        /**
         * Only Channel items get a display theme: the name of the theme returned by getFirstTheme,
         * which may be null. Every other item gets empty Extras.
         */
        fun toMediaPositionItem(position: MediaPosition, themes: List<ChannelTheme>): MediaPositionItem {
            val channel = position.item

            val extras = if (channel is Channel) {
                val firstTheme = channel.getFirstTheme(themes)
                Extras(displayTheme = firstTheme?.name)
            } else {
                Extras()
            }

            return MediaPositionItem(
                    mediaPosition = position,
                    extras = extras
            )
        }
    }
}
