/*
 * Wraps a FilterOption as a serializable list item for FilterItemDelegate.
 */
package com.tordaria.zabava.v4.ui.filter.filters

import com.tordaria.zabava.common.filter.FilterOption
import java.io.Serializable
import ru.rt.video.app.recycler.uiitem.UiItem

data class FilterOptionUiItem(val filterOption: FilterOption) : Serializable, UiItem
