/*
 * Builds the year filter from the VOD dictionary's year strings. It starts with a preselected "all
 * years" option, then adds one range option per decade present, newest first. A decade that
 * reaches past the current year ends at the current year.
 */
package com.tordaria.zabava.common.filter.factory

import com.tordaria.zabava.R
import com.tordaria.zabava.common.filter.FilterOption
import com.tordaria.zabava.common.filter.FilterOptions
import com.tordaria.zabava.common.filter.FilterType
import com.tordaria.zabava.common.filter.MediaFilter
import com.tordaria.zabava.common.filter.StringFilterOption
import com.tordaria.zabava.common.filter.YearFilterOption
import com.tordaria.zabava.common.filter.YearMediaFilter
import ru.rt.video.app.networkdata.data.Dictionary
import ru.rt.video.app.networkdata.data.VodDictionary
import ru.rt.video.app.utils.IResourceResolver
import java.util.Calendar

object YearFactory : FilterFactory() {

    @JvmStatic
    fun createMediaFilter(
        dictionary: Dictionary,
        resourceResolver: IResourceResolver
    ): MediaFilter {
        val vodDictionary = dictionary as VodDictionary
        // The "all years" option is always first and starts selected, so the filter has a default
        // even with no valid years.
        val allYearFilterOption = StringFilterOption(resourceResolver.getString(R.string.media_filters_all_years)).apply { isSelected = true }
        val options = mutableListOf<FilterOption>(allYearFilterOption)

        // The device calendar's current year caps the newest decade's upper bound.
        val nowYear = Calendar.getInstance().get(Calendar.YEAR)
        // Valid years grouped by decade, newest decade first
        val sortedYears = vodDictionary.years.map { it.toIntOrNull() ?: 0 }.filter { it != 0 }.groupBy { it - it % 10 }.toSortedMap(compareByDescending { it })
        // Example with now = 2024 and years "1987", "2021", "x": "x" becomes 0 and is dropped. The
        // keys are 2020 and 1980, giving options 2020–2024 and 1980–1989.
        val yearFilterOptions = sortedYears.keys.map {
            val yearTo = if (it + 9 >= nowYear) {
                nowYear
            } else {
                it + 9
            }
            YearFilterOption(it, yearTo)
        }
        options.addAll(yearFilterOptions)
        return YearMediaFilter(
            FilterType.YEAR, resourceResolver.getString(R.string.media_filters_title_year),
            FilterOptions.OptionsList(options)
        )
    }
}
