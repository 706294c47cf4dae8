/*
 * A FilterOption shown by its plain text; as a data class it gets equality, hashing and copy()
 * from text alone.
 */
package com.tordaria.zabava.common.filter

data class StringFilterOption(val text: String) : FilterOption() {
    override val name: String
        get() = text
}
