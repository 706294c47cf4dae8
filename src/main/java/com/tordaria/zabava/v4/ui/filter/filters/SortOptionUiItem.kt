/*
 * Serializable list item for SortItemDelegate, whose bind casts the wrapped option to SortOption.
 */
package com.tordaria.zabava.v4.ui.filter.filters

import com.tordaria.zabava.common.filter.FilterOption
import java.io.Serializable
import ru.rt.video.app.recycler.uiitem.UiItem

data class SortOptionUiItem(val filterOption: FilterOption) : Serializable, UiItem
