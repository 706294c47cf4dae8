/*
 * Renders each page result from the paging pipeline. None resets the paginator's loading flag and
 * shows the load-failure message. Some first gives the raw positions to the paginator and hides
 * progress. It then builds one UI item per position, using the theme list, and pushes the items to
 * the view.
 */
package com.tordaria.zabava.v4.ui.mediapositions.presenter

import com.tordaria.zabava.v4.app4.R
import io.reactivex.functions.Consumer
import ru.rt.video.app.networkdata.data.ChannelTheme
import ru.rt.video.app.networkdata.data.MediaPosition
import ru.rt.video.app.recycler.uiitem.MediaPositionItem
import ru.rt.video.app.utils.None
import ru.rt.video.app.utils.Optional
import ru.rt.video.app.utils.Some

class ItemsLoadedConsumer(
    val presenter: MediaPositionsTabPresenter
) : Consumer<Optional<Pair<List<MediaPosition>, List<ChannelTheme>>>> {

    override fun accept(optional: Optional<Pair<List<MediaPosition>, List<ChannelTheme>>>) {
        // None here comes from ErrorToNoneMapper, so a failed page ends only that page and the
        // pipeline keeps running.
        if (optional is None) {
            presenter.paginator.loading = false
            presenter.viewState.showMessage(presenter.resourceResolver.getString(R.string.problem_to_load_my_collection))
            return
        }

        if (optional is Some) {
            val pair = optional.value
            val mediaPositions: List<MediaPosition> = pair.first

            presenter.paginator.addItems(mediaPositions)

            presenter.viewState.hideProgress()

            val channelThemes: List<ChannelTheme> = pair.second

            val items: MutableList<MediaPositionItem> = ArrayList(mediaPositions.size)

            // Items are built in the same order as the response, and the list is presized to the
            // page length.
            for (mediaPosition in mediaPositions) {
                items.add(MediaPositionsTabPresenter.toMediaPositionItem(mediaPosition, channelThemes))
            }

            presenter.viewState.setItems(items)
            presenter.viewState.loadDataCompleted()
        }

    }
}
