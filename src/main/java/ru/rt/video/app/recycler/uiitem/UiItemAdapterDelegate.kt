/*
 * Base for delegates that bind one row type I, taken from a list of UiItem, into view holder VH.
 */
package ru.rt.video.app.recycler.uiitem

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

abstract class UiItemAdapterDelegate<I : UiItem, VH : RecyclerView.ViewHolder> :
    AbsListItemAdapterDelegate<I, UiItem, VH>()
