/*
 * Wraps a SortItem as a FilterOption that exposes its sort key and direction and can flip the
 * direction in place.
 */
package com.tordaria.zabava.common.filter

import ru.rt.video.app.networkdata.data.SortDir
import ru.rt.video.app.networkdata.data.SortItem

class SortOption(val sortItem: SortItem) : FilterOption() {
    /**
     * Captured once at construction, so isSortDirChanged compares the current direction against
     * this starting value.
     */
    private val basicSortDirValue = sortItem.sortDir

    override val name: String
        get() = sortItem.name

    fun getSortPair(): Pair<String, SortDir> {
        return Pair(sortItem.sortBy, sortItem.sortDir)
    }

    val isSortDirChanged: Boolean
        get() = basicSortDirValue != sortItem.sortDir

    /**
     * Mutates the wrapped SortItem: ASC becomes DESC and any other value becomes ASC, so starting
     * from ASC, two toggles restore it and isSortDirChanged reads false again.
     */
    fun toggleSortDir() {
        sortItem.sortDir = if (sortItem.sortDir == SortDir.ASC) SortDir.DESC else SortDir.ASC
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SortOption) return false
        return sortItem == other.sortItem
    }

    override fun hashCode(): Int {
        return sortItem?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "SortOption(sortItem=$sortItem)"
    }
}
