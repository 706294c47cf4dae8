/*
 * Shows offline asset entries in a recycler list. Holders are built from the UI calculator. Each
 * item is bound with the events handler, an optional image request builder and an optional
 * selection tracker.
 */
package ru.rt.video.app.recycler.adapterdelegate.mediaitem

import android.graphics.drawable.Drawable
import android.view.ViewGroup

import androidx.recyclerview.selection.SelectionTracker

import com.bumptech.glide.RequestBuilder

import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.recycler.uiitem.OfflineAssetItem
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.recycler.uiitem.UiItemAdapterDelegate
import ru.rt.video.app.recycler.viewholder.OfflineAssetViewHolder

class OfflineAssetAdapterDelegate(
    private val uiCalculator: UiCalculator,
    private val uiEventsHandler: UiEventsHandler,
    private val requestBuilder: RequestBuilder<Drawable>? = null,
) : UiItemAdapterDelegate<OfflineAssetItem, OfflineAssetViewHolder>() {

    /**
     * This is set after construction, and while it is null holders are bound without a tracker. It
     * is read at each bind, so a tracker set later reaches only holders bound after that.
     */
    var selectionTracker: SelectionTracker<OfflineAssetItem>? = null

    override fun onCreateViewHolder(parent: ViewGroup): OfflineAssetViewHolder =
        OfflineAssetViewHolder.create(parent, uiCalculator)

    override fun onBindViewHolder(item: OfflineAssetItem, viewHolder: OfflineAssetViewHolder, payloads: List<Any>) {
        // Payloads are ignored, so every bind is a full bind.
        viewHolder.bind(item, uiEventsHandler, requestBuilder, selectionTracker)
    }

    override fun isForViewType(item: UiItem, items: MutableList<UiItem>, position: Int): Boolean =
        item is OfflineAssetItem
}
