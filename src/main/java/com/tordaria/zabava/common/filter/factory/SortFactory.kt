/*
 * Turns the sort entries of a VOD dictionary into the catalog sort filter. Each sort becomes one
 * option, the first is preselected, and the options get a localized title.
 */
package com.tordaria.zabava.common.filter.factory

import com.tordaria.zabava.R
import com.tordaria.zabava.common.filter.FilterOptions
import com.tordaria.zabava.common.filter.FilterType
import com.tordaria.zabava.common.filter.MediaFilter
import com.tordaria.zabava.common.filter.SortMediaFilter
import com.tordaria.zabava.common.filter.SortOption
import ru.rt.video.app.networkdata.data.Dictionary
import ru.rt.video.app.networkdata.data.VodDictionary
import ru.rt.video.app.utils.IResourceResolver

object SortFactory : FilterFactory() {
    @JvmStatic
    fun createMediaFilter(
        dictionary: Dictionary,
        resourceResolver: IResourceResolver
    ): MediaFilter {
        // Throws ClassCastException for any other dictionary type. Otherwise it smart-casts, so
        // sorts can be read below.
        dictionary as VodDictionary
        val options = dictionary.sorts.map { SortOption(it) }
        // If the dictionary has no sorts, the list is empty and nothing is selected.
        options.firstOrNull()?.isSelected = true
        return SortMediaFilter(
            FilterType.VOD_CATALOG_SORT,
            resourceResolver.getString(R.string.sort_title),
            FilterOptions.OptionsList(options)
        )
    }
}
