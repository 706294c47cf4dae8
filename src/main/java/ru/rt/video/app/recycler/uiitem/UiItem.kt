/*
 * Base type of every list row. The id defaults to RecyclerView.NO_ID, meaning the row has no
 * stable id.
 */
package ru.rt.video.app.recycler.uiitem

import androidx.recyclerview.widget.RecyclerView

interface UiItem {
    val stableId: Long
        get() = RecyclerView.NO_ID
}
