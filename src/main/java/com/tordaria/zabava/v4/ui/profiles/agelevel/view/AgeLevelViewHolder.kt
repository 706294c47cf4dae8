package com.tordaria.zabava.v4.ui.profiles.agelevel.view

import android.view.View
import android.widget.TextView

import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.recycler.uiitem.AgeLevelItem
import ru.rt.video.app.recycler.viewholder.DumbViewHolder

/**
 * Keeps the events handler so that click listeners on this holder can post item events through it.
 */
class AgeLevelViewHolder(
    view: View,
    val uiEventsHandler: UiEventsHandler
) : DumbViewHolder(view) {

    /**
     * Shows the level's name, marks the row selected, and posts the item when tapped.
     */
    fun bind(item: AgeLevelItem) {
        (containerView as TextView).text = item.ageLevel.name
        containerView.isSelected = item.isSelected
        containerView.setOnClickListener(AgeLevelClickListener(this, item))
    }
}
