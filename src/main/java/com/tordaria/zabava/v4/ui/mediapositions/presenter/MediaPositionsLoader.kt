/*
 * Turns one page offset into one page result. It fetches positions for the presenter's filter and
 * row load limit, fetches the channel themes, and pairs them once both succeed. The response total
 * sets the paginator's item limit, progress shows on subscribe, and any error in the chain resumes
 * as None.
 */
package com.tordaria.zabava.v4.ui.mediapositions.presenter

import io.reactivex.Single
import io.reactivex.functions.Function
import ru.rt.video.app.networkdata.data.ChannelTheme
import ru.rt.video.app.networkdata.data.MediaPosition
import ru.rt.video.app.utils.Optional
import ru.rt.video.app.utils.rx.ioToMainSingle

class MediaPositionsLoader(
    val presenter: MediaPositionsTabPresenter
) : Function<Int, Single<Optional<Pair<List<MediaPosition>, List<ChannelTheme>>>>> {

    override fun apply(offset: Int): Single<Optional<Pair<List<MediaPosition>, List<ChannelTheme>>>> {
        return Single.zip(
            presenter.mediaPositionInteractor.getMediaPositions(presenter.filter, offset, presenter.uiCalculator.rowLayout.loadLimit)
                .doOnSuccess(TotalItemsConsumer(this))
                .map(ItemsMapper),
            presenter.tvInteractor.getChannelThemes(),
            ItemsAndThemesCombiner)
            .ioToMainSingle(presenter.schedulers)
            .doOnSubscribe(ProgressConsumer(this))
            .onErrorResumeNext(ErrorToNoneMapper)
    }
}
