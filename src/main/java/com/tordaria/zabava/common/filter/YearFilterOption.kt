/*
 * A FilterOption for an inclusive-looking year range, shown as "from - to" and compared by both
 * bounds.
 */
package com.tordaria.zabava.common.filter

class YearFilterOption(val from: Int, val to: Int) : FilterOption() {
    /**
     * For example, from = 2000 and to = 2010 gives the name "2000 - 2010".
     */
    override val name: String
        get() = "$from - $to"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is YearFilterOption) return false
        return from == other.from && to == other.to
    }

    /**
     * Combines both bounds so swapped ranges hash differently: from = 2000, to = 2010 gives 31 *
     * 2000 + 2010 = 64010.
     */
    override fun hashCode(): Int {
        var result = from
        result = 31 * result + to
        return result
    }

    override fun toString(): String {
        return "YearFilterOption(from=$from, to=$to)"
    }
}
