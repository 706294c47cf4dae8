/*
 * Builds the collection sort MediaFilter as an OptionsMap: every dictionary item type maps to a
 * list of SortOption built from the dictionary's shared sorts, with the first preselected. All
 * types thus offer the same sort choices.
 */
package com.tordaria.zabava.common.filter.factory

import com.tordaria.zabava.R
import com.tordaria.zabava.common.filter.FilterOptions
import com.tordaria.zabava.common.filter.FilterType
import com.tordaria.zabava.common.filter.MediaFilter
import com.tordaria.zabava.common.filter.MyCollectionSortMediaFilter
import com.tordaria.zabava.common.filter.SortOption
import ru.rt.video.app.networkdata.data.Dictionary
import ru.rt.video.app.networkdata.data.MyCollectionDictionary
import ru.rt.video.app.utils.IResourceResolver

object MyCollectionSortFactory : FilterFactory() {
    fun createMediaFilter(dictionary: Dictionary, resourceResolver: IResourceResolver): MediaFilter {
        val myCollectionDictionary = dictionary as MyCollectionDictionary
        val options = FilterOptions.OptionsMap()
        // The sorts list is the same for every item type, but fresh SortOption wrappers are built
        // for each type's entry, so selecting in one list does not touch another.
        myCollectionDictionary.items.forEach { item ->
            options.options[item.type] = myCollectionDictionary.sorts.map { sortItem ->
                SortOption(sortItem.copy())
            }.mapIndexed { index, sortOption ->
                sortOption.apply {
                    // Only index 0 starts selected; an empty sorts list leaves every type with an
                    // empty list.
                    if (index == 0) isSelected = true
                }
            }
        }
        return MyCollectionSortMediaFilter(
            FilterType.MY_COLLECTION_SORT,
            resourceResolver.getStringById(R.string.sort_title),
            options
        )
    }
}
