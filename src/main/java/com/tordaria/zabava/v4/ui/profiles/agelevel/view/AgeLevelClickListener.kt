/*
 * Turns a tap on an age-level row into an AgeLevelItemUiEvent for that row's item, posted through
 * the holder's event handler.
 */
package com.tordaria.zabava.v4.ui.profiles.agelevel.view

import android.view.View

import ru.rt.video.app.recycler.uiitem.AgeLevelItem
import ru.rt.video.app.recycler.uiitem.AgeLevelItemUiEvent

class AgeLevelClickListener(private val holder: AgeLevelViewHolder, private val item: AgeLevelItem) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.uiEventsHandler.postDefaultEvent(AgeLevelItemUiEvent(item))
    }
}
