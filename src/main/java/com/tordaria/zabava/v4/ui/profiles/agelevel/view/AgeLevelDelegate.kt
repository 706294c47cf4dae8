/*
 * Adapter delegate for AgeLevelItem rows. It claims every item of that type, inflates the
 * age_level_item layout for new holders, and gives each holder the shared events handler so row
 * clicks can be reported. Binding is passed to the holder's bind.
 */
package com.tordaria.zabava.v4.ui.profiles.agelevel.view

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import com.tordaria.zabava.v4.app4.R
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.recycler.uiitem.AgeLevelItem
import ru.rt.video.app.recycler.uiitem.UiItem

class AgeLevelDelegate(private val uiEventsHandler: UiEventsHandler) : AbsListItemAdapterDelegate<AgeLevelItem, UiItem, AgeLevelViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): AgeLevelViewHolder {
        return AgeLevelViewHolder(
                view = parent.inflate(R.layout.age_level_item),
                uiEventsHandler = uiEventsHandler
        )
    }

    override fun onBindViewHolder(item: AgeLevelItem, holder: AgeLevelViewHolder, payloads: List<Any>) {
        // Payloads are ignored, so a partial update binds the whole row again.
        holder.bind(item)
    }

    override fun isForViewType(item: UiItem, items: MutableList<UiItem>, position: Int): Boolean {
        return item is AgeLevelItem
    }
}
