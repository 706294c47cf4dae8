/*
 * Builds channel list items from a channel and EPG pair and shows them on the view, with favorites
 * first.
 */
package com.tordaria.zabava.v4.ui.epg.presenter

import io.reactivex.functions.Consumer
import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.networkdata.data.EpgList
import ru.rt.video.app.recycler.uiitem.ChannelWithEpgsItem

internal class EpgPresenterLoadChannelsWithEpgs3(
    private val presenter: EpgPresenter
) : Consumer<Any> {
    override fun accept(response: Any) {
        val channelsAndEpgs = response as Pair<List<Channel>, List<EpgList>>
        val (channels, epgs) = channelsAndEpgs
        val itemsWithEpg = channels
            .map { channel ->
                val epgsForChannel = epgs.find { it.channelId == channel.id }
                val programs = epgsForChannel?.channelPrograms.orEmpty()
                ChannelWithEpgsItem(channel, programs)
            }
            .sortedBy { it.channel.isFavorite.not() }
        presenter.viewState.showChannelsWithEpgs(itemsWithEpg)
    }
}
