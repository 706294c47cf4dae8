/*
 * Pairs a replaceable Channel with a fixed list of Epg entries.
 */
package ru.rt.video.app.recycler.uiitem

import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.networkdata.data.Epg

data class ChannelWithEpgsItem(
    var channel: Channel,
    val epgList: List<Epg>
) : UiItem
