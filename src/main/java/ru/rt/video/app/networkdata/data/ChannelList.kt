/*
 * One page of channels. totalItems is a separate count and need not equal items.size.
 */
package ru.rt.video.app.networkdata.data

data class ChannelList(
    val items: List<Channel>,
    val totalItems: Int
)
