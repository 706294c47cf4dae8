/*
 * Wraps a MyCollectionFilter as a selectable FilterOption whose display name is the filter's own
 * name.
 */
package com.tordaria.zabava.common.filter

import ru.rt.video.app.networkdata.data.MyCollectionFilter

class MyCollectionFilterOption(val myCollectionFilter: MyCollectionFilter) : FilterOption() {
    override val name: String
        get() = myCollectionFilter.name

    /**
     * Equality and hashing both defer to the wrapped filter, so two options wrapping equal filters
     * count as one option in sets, maps and list lookups.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyCollectionFilterOption) return false
        return myCollectionFilter == other.myCollectionFilter
    }

    override fun hashCode(): Int {
        return myCollectionFilter?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "MyCollectionFilterOption(myCollectionFilter=$myCollectionFilter)"
    }

}
