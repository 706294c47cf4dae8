/*
 * Counts filters set away from their default and reads option lists by key.
 */
@file:JvmName("MediaFilterKt")

package com.tordaria.zabava.common.filter

fun List<MediaFilter>.selectedCount(key: String? = null): Int {
    return count {
        val filterOptions = it.filterOptions
        val options = when (filterOptions) {
            is FilterOptions.OptionsList -> filterOptions.options
            is FilterOptions.OptionsMap -> filterOptions.options[key]
        }
        val selectedOption = options?.firstOrNull()
        // A filter counts when its first option is unselected or is a SortOption with a changed
        // direction; a missing or empty list never counts.
        selectedOption != null && !selectedOption.isSelected || selectedOption is SortOption && selectedOption.isSortDirChanged
    }
}

fun FilterOptions.getFilterList(key: String?): List<FilterOption> {
    return when (this) {
        is FilterOptions.OptionsList -> this.options
        is FilterOptions.OptionsMap -> this.options[key].orEmpty()
    }
}
