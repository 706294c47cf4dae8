/*
 * Assembles the VOD catalog filters from a VodDictionary. The same dictionary goes to the genre,
 * country, year and sort factories, and their filters are returned as one list.
 */
package com.tordaria.zabava.common.filter.filters

import com.tordaria.zabava.common.filter.MediaFilter
import com.tordaria.zabava.common.filter.factory.CountryFactory
import com.tordaria.zabava.common.filter.factory.GenreFactory
import com.tordaria.zabava.common.filter.factory.SortFactory
import com.tordaria.zabava.common.filter.factory.YearFactory
import ru.rt.video.app.networkdata.data.Dictionary
import ru.rt.video.app.networkdata.data.VodDictionary
import ru.rt.video.app.utils.IResourceResolver

class VodCatalogFilter : MediaFilterCreator() {

    override fun createFilters(
        dictionary: Dictionary,
        resourceResolver: IResourceResolver
    ): List<MediaFilter> {
        // This check runs before the factories. Because of it, the VodDictionary casts in
        // YearFactory and SortFactory cannot fail here.
        if (dictionary !is VodDictionary) throw IllegalStateException("Unknown dictionary type - ${dictionary::class.java.name}")

        // The list order is genre, country, year, sort.
        return listOf(
            GenreFactory.createMediaFilter(dictionary, resourceResolver),
            CountryFactory.createMediaFilter(dictionary, resourceResolver),
            YearFactory.createMediaFilter(dictionary, resourceResolver),
            SortFactory.createMediaFilter(dictionary, resourceResolver)
        )
    }
}
