/*
 * Lists age-level rows through one delegate and tracks which one is selected. Selection lives in
 * each AgeLevelItem's isSelected flag and is changed only by selectItem.
 */
package com.tordaria.zabava.v4.ui.profiles.agelevel.view

import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.recycler.uiitem.AgeLevelItem
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.recycler.uiitem.UiItemsAdapter

class AgeLevelAdapter(uiEventsHandler: UiEventsHandler) : UiItemsAdapter() {

    init {
        delegatesManager.addDelegate(AgeLevelDelegate(uiEventsHandler))
    }

    fun selectItem(selectedItem: AgeLevelItem) {
        // Matches with equals; if nothing matches the index is -1, so every item ends up
        // deselected.
        val indexOfNewSelectedItem = items.indexOf(selectedItem)

        items.forEachIndexed { index, item ->
            (item as AgeLevelItem).isSelected = indexOfNewSelectedItem == index
        }

        notifyDataSetChanged()
    }

    override fun setItems(items: MutableList<UiItem>) {
        // Replaces the contents instead of keeping the caller's list, so later changes to that
        // list do not reach the adapter.
        this.items.clear()
        this.items.addAll(items)

        notifyDataSetChanged()
    }

    fun getSelectedItem(): AgeLevelItem? {
        return items.firstOrNull { (it as AgeLevelItem).isSelected } as? AgeLevelItem
    }
}
