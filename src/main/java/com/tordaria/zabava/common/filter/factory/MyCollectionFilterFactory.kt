/*
 * Builds the collection filter MediaFilter from a MyCollectionDictionary as an OptionsMap: each
 * dictionary item's type maps to that item's filters wrapped as MyCollectionFilterOption, with the
 * first one preselected. Unlike the list-based factories, no extra "all" option is added.
 */
package com.tordaria.zabava.common.filter.factory

import com.tordaria.zabava.R
import com.tordaria.zabava.common.filter.FilterOptions
import com.tordaria.zabava.common.filter.FilterType
import com.tordaria.zabava.common.filter.MediaFilter
import com.tordaria.zabava.common.filter.MyCollectionFilterMediaFilter
import com.tordaria.zabava.common.filter.MyCollectionFilterOption
import ru.rt.video.app.networkdata.data.Dictionary
import ru.rt.video.app.networkdata.data.MyCollectionDictionary
import ru.rt.video.app.utils.IResourceResolver

object MyCollectionFilterFactory : FilterFactory() {
    fun createMediaFilter(dictionary: Dictionary, resourceResolver: IResourceResolver): MediaFilter {
        // The cast throws ClassCastException when the dictionary is not a MyCollectionDictionary.
        val myCollectionDictionary = dictionary as MyCollectionDictionary
        val options = FilterOptions.OptionsMap()
        // Entries are keyed by item.type, so a later item with the same type replaces the earlier
        // one's list.
        myCollectionDictionary.items.forEach { item ->
            options.options[item.type] = item.filters.toList()
                .mapIndexed { index, myCollectionFilter ->
                    MyCollectionFilterOption(myCollectionFilter).apply {
                        // Only the first filter of each type starts selected; an item with no
                        // filters maps to an empty list with nothing selected.
                        if (index == 0) isSelected = true
                    }
                }.toList()
        }
        return MyCollectionFilterMediaFilter(
            FilterType.MY_COLLECTION_FILTER,
            resourceResolver.getStringById(R.string.media_filters_all_channel_themes),
            options
        )
    }
}
