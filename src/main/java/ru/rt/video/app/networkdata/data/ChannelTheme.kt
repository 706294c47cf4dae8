/*
 * A channel theme. Channel.themes holds these ids, and getFirstTheme matches channels by them.
 */
package ru.rt.video.app.networkdata.data

import java.io.Serializable

data class ChannelTheme(
    val id: Int,
    val name: String
) : Serializable
