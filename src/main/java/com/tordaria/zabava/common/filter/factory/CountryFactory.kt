/*
 * Builds the country MediaFilter from a VodDictionary: every country string becomes a
 * StringFilterOption, the list is sorted by text, and a preselected "all countries" option is put
 * in front. The result is a flat OptionsList under FilterType.COUNTRY with a localised title.
 */
package com.tordaria.zabava.common.filter.factory

import com.tordaria.zabava.R
import com.tordaria.zabava.common.filter.CountryMediaFilter
import com.tordaria.zabava.common.filter.FilterOptions
import com.tordaria.zabava.common.filter.FilterType
import com.tordaria.zabava.common.filter.MediaFilter
import com.tordaria.zabava.common.filter.StringFilterOption
import ru.rt.video.app.networkdata.data.Dictionary
import ru.rt.video.app.networkdata.data.VodDictionary
import ru.rt.video.app.utils.IResourceResolver

object CountryFactory : FilterFactory() {
    fun createMediaFilter(dictionary: Dictionary, resourceResolver: IResourceResolver): MediaFilter {
        // The cast throws ClassCastException when the dictionary is not a VodDictionary.
        val vodDictionary = dictionary as VodDictionary
        val allCountriesOption = StringFilterOption(resourceResolver.getStringById(R.string.media_filters_all_countries)).apply { isSelected = true }
        // Sorting uses plain String comparison, so order is case-sensitive and by character code,
        // not by locale.
        val options = vodDictionary.countries.asSequence().map { StringFilterOption(it) }
            .sortedBy { it.text }
            .toMutableList()
        // Inserted after sorting so the "all" option stays first whatever its text.
        options.add(0, allCountriesOption)
        return CountryMediaFilter(
            FilterType.COUNTRY,
            resourceResolver.getStringById(R.string.media_filters_title_country),
            FilterOptions.OptionsList(options)
        )
    }
}
