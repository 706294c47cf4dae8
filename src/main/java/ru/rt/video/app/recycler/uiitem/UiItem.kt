package ru.rt.video.app.recycler.uiitem

import androidx.recyclerview.widget.RecyclerView

interface UiItem {
    /**
     * NO_ID by default; override when the adapter uses stable ids.
     */
    fun getStableId(): Long = RecyclerView.NO_ID
}
