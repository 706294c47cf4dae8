/*
 * Holds a profile_item row view and the UiEventsHandler that ProfileDelegate's listeners post
 * through.
 */
package com.tordaria.zabava.v4.ui.profiles.list.view

import android.annotation.SuppressLint
import android.view.View

import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.recycler.viewholder.DumbViewHolder

@SuppressLint("InflateParams")
class ProfileViewHolder(itemView: View, val eventsHandler: UiEventsHandler)
    : DumbViewHolder(itemView)
