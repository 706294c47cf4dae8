package com.tordaria.zabava.v4.ui.profiles.agelevel.view

import android.view.View

import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.recycler.viewholder.DumbViewHolder

/**
 * Keeps the events handler so that click listeners on this holder can post item events through it.
 */
class AgeLevelViewHolder(
    view: View,
    val uiEventsHandler: UiEventsHandler
) : DumbViewHolder(view)
