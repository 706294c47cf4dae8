/*
 * Option container that holds either one flat list or lists keyed by string, with the map kept in
 * insertion order when built empty.
 */
package com.tordaria.zabava.common.filter

import java.io.Serializable

sealed class FilterOptions : Serializable {
    data class OptionsList(val options: List<FilterOption>) : FilterOptions() {
        private constructor() : this(emptyList())
    }

    data class OptionsMap private constructor(val options: MutableMap<String, List<FilterOption>>) : FilterOptions() {
        constructor() : this(LinkedHashMap())
    }
}
