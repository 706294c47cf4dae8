/*
 * Shows media blocks whose first item is a MediaBlockServiceItem and that
 * ServiceShelfHelper.isListLayout rejects, creating and binding their holders through a
 * RowsServiceShelfHelper. One helper serves every holder of this delegate and also acts as a
 * scroll listener on the outer RecyclerView between attach and detach. scrollRows passes an offset
 * and row count straight to that helper. isForViewType must have matched a position before
 * onBindViewHolder casts its block and holder.
 */
package com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.RecyclerViewLifecycleObserver
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.service.RowsServiceShelfHelper
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.service.ServiceShelfHelper
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.service.ServiceShelfViewHolder

import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.networkdata.data.mediaview.MediaBlock
import ru.rt.video.app.networkdata.data.mediaview.MediaBlockServiceItem
import ru.rt.video.app.networkdata.data.mediaview.ShelfMediaBlock

class ShelfServiceRowsAdapterDelegate(
    context: Context,
    private val uiCalculator: UiCalculator,
    uiEventsHandler: UiEventsHandler,
    channelAdapterDelegate: ChannelAdapterDelegate,
    mediaItemAdapterDelegate: MediaItemAdapterDelegate
) : AdapterDelegate<List<MediaBlock>>(), RecyclerViewLifecycleObserver {

    /**
     * Built once per delegate, so every bound row and the scroll listener share this instance.
     */
    val rowsHelper = RowsServiceShelfHelper(
        context,
        uiCalculator,
        uiEventsHandler,
        channelAdapterDelegate,
        mediaItemAdapterDelegate
    )

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return RowsServiceShelfHelper.createViewHolder(parent)
    }

    fun scrollRows(offset: Int, rowsCount: Int) {
        rowsHelper.onScrollOffsetChanged(offset, rowsCount)
    }

    /**
     * The helper gets the RecyclerView reference and is registered for its scroll events; detach
     * must undo both so the helper holds no view afterwards.
     */
    override fun onRecyclerViewAttached(recyclerView: RecyclerView) {
        rowsHelper.recyclerView = recyclerView
        recyclerView.addOnScrollListener(rowsHelper)
    }

    override fun onRecyclerViewDetached(recyclerView: RecyclerView) {
        rowsHelper.recyclerView = null
        recyclerView.removeOnScrollListener(rowsHelper)
    }

    override fun onBindViewHolder(items: List<MediaBlock>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // These unchecked casts rely on isForViewType having accepted this position; any other
        // block or holder type throws ClassCastException.
        val mediaBlock = items[position] as ShelfMediaBlock
        rowsHelper.onBindViewHolder(mediaBlock, holder as ServiceShelfViewHolder)
    }

    override fun isForViewType(items: List<MediaBlock>, position: Int): Boolean {
        // A null entry or a non-shelf block returns false, and an empty shelf is rejected before
        // items[0] is read, so indexing cannot fail.
        val mediaBlock = items[position] as MediaBlock?
        if (mediaBlock !is ShelfMediaBlock) return false
        return mediaBlock.items.isNotEmpty() && mediaBlock.items[0] is MediaBlockServiceItem
                && !(ServiceShelfHelper.isListLayout(uiCalculator, mediaBlock))
    }
}
