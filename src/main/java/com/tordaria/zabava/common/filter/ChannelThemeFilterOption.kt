/*
 * Filter option for a channel theme, shown under the theme's name.
 */
package com.tordaria.zabava.common.filter

import ru.rt.video.app.networkdata.data.ChannelTheme

data class ChannelThemeFilterOption(val channelTheme: ChannelTheme) : FilterOption() {

    override val name: String
        get() = channelTheme.name
}
