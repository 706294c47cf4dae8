/*
 * Finds the selected option, or else selects and returns the first one; an empty list logs an
 * error and returns null.
 */
@file:JvmName("FilterOptionsKt")

package com.tordaria.zabava.common.filter

import timber.log.Timber

fun List<FilterOption>.findSelectedItem(): FilterOption? {
    if (isEmpty()) {
        Timber.e("Can't find selected item, list is empty")
        return null
    }
    var selectedItem = find { it.isSelected }
    if (selectedItem == null) {
        selectedItem = first()
        selectedItem.isSelected = true
    }
    return selectedItem
}
