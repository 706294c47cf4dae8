/*
 * Produces the filters for the personal collection from a MyCollectionDictionary. It delegates to
 * a filter factory and a sort factory and returns their results in that order.
 */
package com.tordaria.zabava.common.filter.filters

import com.tordaria.zabava.common.filter.MediaFilter
import com.tordaria.zabava.common.filter.factory.MyCollectionFilterFactory
import com.tordaria.zabava.common.filter.factory.MyCollectionSortFactory
import ru.rt.video.app.networkdata.data.Dictionary
import ru.rt.video.app.networkdata.data.MyCollectionDictionary
import ru.rt.video.app.utils.IResourceResolver

class MyCollectionFilter : MediaFilterCreator() {

    override fun createFilters(
        dictionary: Dictionary,
        resourceResolver: IResourceResolver
    ): List<MediaFilter> {
        // Rejects other dictionary types, and the smart cast lets both factories receive the
        // collection dictionary.
        if (dictionary !is MyCollectionDictionary) throw IllegalStateException("Unknown dictionary type - ${dictionary::class.java.name}")

        // The order fixes the positions: the collection filter comes first and the sort second.
        return listOf(
            MyCollectionFilterFactory.createMediaFilter(dictionary, resourceResolver),
            MyCollectionSortFactory.createMediaFilter(dictionary, resourceResolver)
        )
    }
}
