/*
 * Groups a Channel with its MultiEpgItem rows; start and length stay -1.
 */
package ru.rt.video.app.recycler.uiitem

import ru.rt.video.app.networkdata.data.Channel

data class ChannelEpgItem(val channel: Channel, val epgs: List<MultiEpgItem>) : MultiEpgItem() {
    override val start = -1
    override var length = -1
}
