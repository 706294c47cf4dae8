/*
 * Shows a shelf media block of channels as a titled section that holds its own nested channel
 * list. A block is chosen when it is a ShelfMediaBlock whose first item is a
 * MediaBlockChannelItem. Creating a holder builds the inner RecyclerView with a ChannelAdapter
 * around the shared ChannelAdapterDelegate, a grid layout and spacing, and keeps that adapter in
 * the holder. Binding sets the title, passes the block's channels to the kept adapter, and shows
 * the "more" button only for a non-default target. Recycling clears that button's listener.
 */
package com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.adapter.ChannelAdapter
import com.tordaria.zabava.v4.utils.decoration.GridSpaceItemDecoration

import kotlinx.android.synthetic.main.channels_block.view.*

import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.ext.view.hide
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.ext.view.show
import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.networkdata.data.mediaview.MediaBlock
import ru.rt.video.app.networkdata.data.mediaview.MediaBlockChannelItem
import ru.rt.video.app.networkdata.data.mediaview.ShelfMediaBlock
import ru.rt.video.app.networkdata.data.mediaview.TargetDefault
import ru.rt.video.app.recycler.viewholder.DumbViewHolder

class ShelfChannelBlockAdapterDelegate(
    private val context: Context,
    private val uiCalculator: UiCalculator,
    private val channelAdapterDelegate: ChannelAdapterDelegate,
    private val uiEventsHandler: UiEventsHandler
) : AdapterDelegate<List<MediaBlock>>() {

    /**
     * Only the first item is checked, yet binding casts every item's payload to Channel.
     */
    override fun isForViewType(items: List<MediaBlock>, position: Int): Boolean {
        val mediaBlock = items[position]
        return mediaBlock is ShelfMediaBlock &&
                mediaBlock.items.isNotEmpty() &&
                mediaBlock.items[0] is MediaBlockChannelItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.channels_block)
        val spaceHeight = context.resources
            .getDimensionPixelSize(R.dimen.vertical_space_between_channels)
        val spaceWidth = context.resources
            .getDimensionPixelSize(R.dimen.horizontal_space_between_channel_cards)
        val rowLayoutData = uiCalculator.rowLayout
        // On phones the grid is horizontal, so the fixed span count of 3 means three rows that
        // scroll sideways; tablets take their column count from the row layout.
        val columnsCount = if (uiCalculator.uiData.isTablet) {
            rowLayoutData.columnsCount
        } else {
            3
        }
        val channelAdapter = ChannelAdapter(channelAdapterDelegate)
        with(view.channelsList) {
            // With nested scrolling off, the inner list does not take part in the outer list's
            // nested scroll handling.
            isNestedScrollingEnabled = false
            // The horizontal padding from the row layout matches the padding given to the title
            // block below, so the channels line up with the title.
            setPadding(
                rowLayoutData.horizontalPadding,
                paddingTop,
                rowLayoutData.horizontalPadding,
                paddingBottom
            )
            adapter = channelAdapter
            // Tablets show a vertical grid, phones scroll the channels horizontally
            val orientation = if (uiCalculator.uiData.isTablet) {
                RecyclerView.VERTICAL
            } else {
                RecyclerView.HORIZONTAL
            }
            layoutManager = GridLayoutManager(context, columnsCount, orientation, false)
            // The decoration gets the same span count and orientation as the layout manager, so
            // its gaps follow the same axis and grid.
            addItemDecoration(
                GridSpaceItemDecoration(
                    columnsCount,
                    spaceWidth,
                    spaceHeight,
                    orientation
                )
            )
        }
        view.titleBlock.setPadding(rowLayoutData.horizontalPadding, 0, rowLayoutData.horizontalPadding, 0)
        // The adapter is kept in the holder so that binding can swap channels without rebuilding
        // the inner list.
        return ShelfChannelBlockViewHolder(view, channelAdapter)
    }

    override fun onBindViewHolder(
        items: List<MediaBlock>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any?>
    ) {
        val mediaBlock = items[position] as ShelfMediaBlock
        val channelBlockViewHolder = holder as ShelfChannelBlockViewHolder
        channelBlockViewHolder.containerView.blockName.text = mediaBlock.name

        // Each item's payload is cast to Channel, so a block that mixes item types fails here.
        channelBlockViewHolder.channelAdapter.setChannels(mediaBlock.items.map {
            it.item as Channel
        })
        // The button is shown only when the target is non-null and is not a TargetDefault; tapping
        // it posts that target as a default event.
        if (mediaBlock.target != null && mediaBlock.target !is TargetDefault) {
            channelBlockViewHolder.containerView.more.setOnClickListener {
                uiEventsHandler.postDefaultEvent(mediaBlock.target)
            }
            channelBlockViewHolder.containerView.more.show()
        } else {
            channelBlockViewHolder.containerView.more.hide()
        }
    }

    /**
     * Removing the listener keeps a recycled holder from posting the target of the block it showed
     * before.
     */
    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        super.onViewRecycled(viewHolder)
        (viewHolder as ShelfChannelBlockViewHolder).containerView.more.setOnClickListener(null)
    }

    class ShelfChannelBlockViewHolder(view: View, val channelAdapter: ChannelAdapter) : DumbViewHolder(view)

}
