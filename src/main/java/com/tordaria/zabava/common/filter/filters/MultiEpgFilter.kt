/*
 * Builds the channel-theme filter for the multi-EPG view from a TV dictionary. A preselected "all
 * channel themes" option is followed by one option per theme, and everything is wrapped in a
 * single filter.
 */
package com.tordaria.zabava.common.filter.filters

import com.tordaria.zabava.R
import com.tordaria.zabava.common.filter.ChannelThemeFilterOption
import com.tordaria.zabava.common.filter.FilterOption
import com.tordaria.zabava.common.filter.FilterOptions
import com.tordaria.zabava.common.filter.FilterType
import com.tordaria.zabava.common.filter.MediaFilter
import com.tordaria.zabava.common.filter.MultiEpgMediaFilter
import com.tordaria.zabava.common.filter.StringFilterOption
import ru.rt.video.app.networkdata.data.Dictionary
import ru.rt.video.app.networkdata.data.TvDictionary
import ru.rt.video.app.utils.IResourceResolver

class MultiEpgFilter : MediaFilterCreator() {

    override fun createFilters(
        dictionary: Dictionary,
        resourceResolver: IResourceResolver
    ): List<MediaFilter> {
        // Any dictionary other than TvDictionary fails fast, and the message carries the actual
        // class name.
        if (dictionary !is TvDictionary) throw IllegalStateException("Unknown dictionary type - ${dictionary::class.java.name}")

        val allChannelThemesFilterOption = StringFilterOption(resourceResolver.getString(R.string.media_filters_all_channel_themes)).apply { isSelected = true }
        // The "all" option stays at index 0, ahead of the themes, which keep the dictionary's
        // order.
        val options = listOf<FilterOption>(allChannelThemesFilterOption) + dictionary.channelsThemes.map { ChannelThemeFilterOption(it) }

        return listOf(MultiEpgMediaFilter(FilterType.CHANNEL_THEMES, "", FilterOptions.OptionsList(options)))
    }
}
