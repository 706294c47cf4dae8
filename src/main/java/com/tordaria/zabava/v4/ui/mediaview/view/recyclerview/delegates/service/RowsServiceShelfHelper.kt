/*
 * Lays out a shelf block as a vertical stack of service rows inside a host RecyclerView and grows
 * each row from header-only height to full height as more of the block is on screen. Binding
 * inflates the rows, tags each row with a RowMetaInfo and the container with a RowsBlockMetaInfo.
 * The scroll callbacks and the bind step then call adjustVisibleRows, which finds the block among
 * the attached list children and passes the height it can use to updateRowsHeight.
 * updateRowsHeight hands that height to the rows from top to bottom and fills a row's items from
 * serviceItemsResponses the first time it opens. The inherited recyclerView must be set before
 * binding can size rows straight away.
 */
package com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.service

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.adapter.ChannelAdapter
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.adapter.MediaItemAdapter
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ChannelAdapterDelegate
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.MediaItemAdapterDelegate
import kotlin.math.max
import kotlin.math.min
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.ext.view.setHeight
import ru.rt.video.app.networkdata.data.GetServiceItemsResponse
import ru.rt.video.app.networkdata.data.Service
import ru.rt.video.app.networkdata.data.ServiceType
import ru.rt.video.app.networkdata.data.mediaview.ShelfMediaBlock

class RowsServiceShelfHelper(
    context: Context,
    val uiCalculator: UiCalculator,
    internal val uiEventsHandler: UiEventsHandler,
    val channelAdapterDelegate: ChannelAdapterDelegate,
    val mediaItemAdapterDelegate: MediaItemAdapterDelegate
) : ServiceShelfHelper() {
    companion object {
        /**
         * The bind step casts the holder's containerView to LinearLayout, so this layout has to
         * give it one.
         */
        fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val view = parent.inflate(R.layout.services_rows_block)
            return ServiceShelfViewHolder(view)
        }
    }

    /**
     * Pixel sizes read once from dimension resources; rowHeaderHeight is both the collapsed height
     * of every row and the baseline of all height math.
     */
    val rowHeaderHeight = context.resources.getDimensionPixelSize(R.dimen.service_row_header_height)
    val horizontalSpacing = context.resources.getDimensionPixelSize(R.dimen.horizontal_space_between_channel_cards)
    val verticalSpacing = context.resources.getDimensionPixelSize(R.dimen.vertical_space_between_channels)

    /**
     * Keyed by service id and read only when a row first opens, so a response that arrives later
     * reaches only rows that have not opened yet.
     */
    var serviceItemsResponses: Map<Int, GetServiceItemsResponse> = emptyMap()
    /**
     * Keyed by service id and applied as a row background at bind time; a service with no bitmap
     * keeps the layout's own background.
     */
    var bitmaps: Map<Int, Bitmap> = emptyMap()
    /**
     * Pixels taken off the height given to the block when it is the first visible item.
     */
    var listOffset = 0

    /**
     * Last listPos + scrollY seen by onScrollOffsetChanged, taken off the list's measured height.
     */
    private var scrollOffset = 0

    private val channelRowHeight = context.resources.getDimensionPixelSize(R.dimen.channel_card_height)

    /**
     * One service_row per service of the block. Rows start at their header height and are opened
     * by updateRowsHeight as the block scrolls into view; their items are bound on first opening.
     */
    fun onBindViewHolder(mediaBlock: ShelfMediaBlock, holder: ServiceShelfViewHolder) {
        // The holder is recycled, so rows from an earlier bind are dropped before new ones are
        // added.
        val rowsBlock = holder.containerView as LinearLayout
        rowsBlock.removeAllViews()
        val services = mediaBlock.getServiceBlockItems().map { it.service }
        val rowsBlockMetaInfo = RowsBlockMetaInfo()
        // Replaces the default of 3, so the header total in updateRowsHeight matches the real
        // number of rows.
        rowsBlockMetaInfo.rowsCount = services.size
        services.forEach { service ->
            val isChannels = service.type == ServiceType.CHANNELPACKAGE
            val itemsHeight = if (isChannels) channelRowHeight else uiCalculator.rowLayout.mediaItemCardSize.y
            // Example: a 40 px header, 200 px of items and 16 px spacing give a maxRowHeight of
            // 256.
            val metaInfo = RowMetaInfo(service, rowHeaderHeight + itemsHeight + verticalSpacing)
            // This sum is the height used when the whole block is to be opened.
            rowsBlockMetaInfo.maxExpandedHeight += metaInfo.maxRowHeight

            val row = rowsBlock.inflate(R.layout.service_row)
            row.tag = metaInfo
            // The row starts collapsed with expanded false, so its adapter stays empty until
            // updateRowsHeight opens it.
            row.setHeight(rowHeaderHeight)
            bitmaps[service.id]?.let { row.background = BitmapDrawable(row.resources, it) }
            row.findViewById<TextView>(R.id.serviceRowTitle)!!.text = service.name
            row.setOnClickListener { uiEventsHandler.postDefaultEvent(service) }
            row.findViewById<RecyclerView>(R.id.service_items)!!.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                setPadding(uiCalculator.rowLayout.horizontalPadding, 0, horizontalSpacing, 0)
                // The adapter type chosen here must match the cast in bindRowItems, which checks
                // the same service type.
                adapter = if (isChannels) ChannelAdapter(channelAdapterDelegate) else MediaItemAdapter(mediaItemAdapterDelegate)
            }
            rowsBlock.addView(row)
        }
        // adjustVisibleRows finds the block by this tag, and updateRowsHeight reads rowsCount and
        // maxExpandedHeight from it.
        rowsBlock.tag = rowsBlockMetaInfo
        // Sizes rows right away against the current scroll state, working on whichever block
        // adjustVisibleRows finds among attached children.
        recyclerView?.let { adjustVisibleRows(it, scrollOffset) }
    }

    /**
     * Per-block totals stored in the container's tag; equality and hash use both fields.
     */
    class RowsBlockMetaInfo {
        var rowsCount = 3
        var maxExpandedHeight = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RowsBlockMetaInfo) return false
            if (rowsCount != other.rowsCount) return false
            if (maxExpandedHeight != other.maxExpandedHeight) return false
            return true
        }

        override fun hashCode(): Int {
            var result = rowsCount
            result = 31 * result + maxExpandedHeight
            return result
        }

        override fun toString(): String {
            return "RowsBlockMetaInfo(rowsCount=$rowsCount, maxExpandedHeight=$maxExpandedHeight)"
        }
    }

    /**
     * Per-row state stored in the row's tag; expanded only goes from false to true, so items are
     * bound once per bind of the block.
     */
    class RowMetaInfo(
        val service: Service,
        val maxRowHeight: Int
    ) {
        var expanded = false

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RowMetaInfo) return false
            if (service != other.service) return false
            if (maxRowHeight != other.maxRowHeight) return false
            if (expanded != other.expanded) return false
            return true
        }

        override fun hashCode(): Int {
            var result = service.hashCode()
            result = 31 * result + maxRowHeight
            result = 31 * result + if (expanded) 1 else 0
            return result
        }

        override fun toString(): String {
            return "RowMetaInfo(service=$service, maxRowHeight=$maxRowHeight, expanded=$expanded)"
        }
    }

    /**
     * Clamps header + remainedHeight to [header, max]: with a 40 px header and a max of 256,
     * remained 100 gives 140, -30 gives 40 and 500 gives 256.
     */
    private fun calculateRowHeight(remainedHeight: Int, rowMetaInfo: RowMetaInfo) =
        min(max(rowHeaderHeight + remainedHeight, rowHeaderHeight), rowMetaInfo.maxRowHeight)

    private fun updateRowsHeight(rowsBlock: LinearLayout, visibleHeight: Int) {
        val started = System.currentTimeMillis()
        val rowsBlockMetaInfo = rowsBlock.tag as RowsBlockMetaInfo
        // -1 means the block is fully shown, so its maximum expanded height is used
        var remainedHeight = (if (visibleHeight == -1) rowsBlockMetaInfo.maxExpandedHeight else visibleHeight) -
            rowHeaderHeight * rowsBlockMetaInfo.rowsCount

        val childCount = rowsBlock.childCount
        for (i in 0 until childCount) {
            val row = rowsBlock.getChildAt(i)
            // Only service rows take part; other children use no height.
            if (row.id == R.id.service_row) {
                val metaInfo = row.tag as RowMetaInfo
                val expandedHeight = calculateRowHeight(remainedHeight, metaInfo)

                // Rows whose height is unchanged are left alone, which also means binding happens
                // only on a height change.
                if (row.height != expandedHeight) {
                    row.setHeight(expandedHeight)
                    // Binds items the first time a row grows past its header; shrinking later does
                    // not clear them.
                    if (expandedHeight > rowHeaderHeight && !metaInfo.expanded) {
                        bindRowItems(metaInfo, row)
                        metaInfo.expanded = true
                    }
                }

                // Rows fill in order: from 280 px, a 256 max row takes 216 and leaves 64, the next
                // row gets 104 and any further rows stay at 40.
                remainedHeight -= expandedHeight - rowHeaderHeight
            }
        }

        val elapsed = System.currentTimeMillis() - started
        // Logs passes over 5 ms, with a warning over 16 ms, about one frame at 60 Hz.
        if (elapsed > 5L) {
            val message = "end measurement \"onVisibleHeightChanged\": ${elapsed}ms"
            if (elapsed > 16L) {
                Log.w("TIMING", message)
            } else {
                Log.d("TIMING", message)
            }
        }
    }

    /**
     * A missing response for the service binds an empty list.
     */
    private fun bindRowItems(metaInfo: RowMetaInfo, row: View) {
        if (metaInfo.service.type == ServiceType.CHANNELPACKAGE) {
            val recyclerView = row.findViewById<RecyclerView>(R.id.service_items)

            val adapter = recyclerView!!.adapter as ChannelAdapter
            adapter.setChannels(serviceItemsResponses[metaInfo.service.id]?.getChannelItems() ?: emptyList())
        } else {
            val recyclerView = row.findViewById<RecyclerView>(R.id.service_items)

            val adapter = recyclerView!!.adapter as MediaItemAdapter
            adapter.setMediaItems(serviceItemsResponses[metaInfo.service.id]?.getMediaItems() ?: emptyList())
        }
    }

    private fun adjustVisibleRows(
        recyclerView: RecyclerView,
        scrollOffset: Int
    ) {
        // The host list must use a LinearLayoutManager for this cast to succeed.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager

        val firstChildIndex = layoutManager.findFirstVisibleItemPosition()
        // With nothing visible, no row is resized.
        if (firstChildIndex != RecyclerView.NO_POSITION) {
            val firstChild = layoutManager.findViewByPosition(firstChildIndex)
            if (firstChild?.tag is RowsBlockMetaInfo && firstChild is LinearLayout) {
                // Example: measured height 1000, scrollOffset 0, block top 300 and listOffset 0
                // give the block 700 px; a negative top gives it more.
                val recyclerViewHeight = recyclerView.measuredHeight - scrollOffset
                val firstChildHeight = firstChild.top
                updateRowsHeight(firstChild, recyclerViewHeight - firstChildHeight - listOffset)
                return
            }

            // When the block is attached but not first, every row of the first such block found is
            // opened to its max height.
            val children = layoutManager.childCount
            for (i in 0 until children) {
                val child = layoutManager.getChildAt(i)
                if (child is LinearLayout && child.tag is RowsBlockMetaInfo) {
                    updateRowsHeight(child, -1)
                    break
                }
            }
        }
    }

    override fun onScrollOffsetChanged(listPos: Int, scrollY: Int) {
        val newScrollOffset = listPos + scrollY
        // Reruns the height pass only when the combined offset actually changes.
        if (this.scrollOffset != newScrollOffset) {
            this.scrollOffset = newScrollOffset
            recyclerView?.let {
                adjustVisibleRows(it, newScrollOffset)
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Each scroll of the host list repeats the height pass with the last stored offset.
        adjustVisibleRows(recyclerView, scrollOffset)
    }
}
