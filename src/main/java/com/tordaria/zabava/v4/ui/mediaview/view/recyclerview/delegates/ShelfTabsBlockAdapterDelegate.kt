/*
 * Binds a block of tabbed shelves from the media list to a RecyclerView row that holds a tab strip
 * and a pager. The row is built once per view holder with its own TabsAdapter, which the holder
 * keeps. Each bind then replaces that adapter's block and tab list.
 */
package com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates

import ru.rt.video.app.networkdata.data.mediaview.MediaBlock

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestBuilder
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.adapter.TabsAdapter
import kotlinx.android.synthetic.main.tabs_block.view.*
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.ext.view.setPaddings
import ru.rt.video.app.networkdata.data.mediaview.TabsMediaBlock
import ru.rt.video.app.recycler.viewholder.DumbViewHolder
import ru.rt.video.app.utils.dpToPx

class ShelfTabsBlockAdapterDelegate(
    private val uiEventsHandler: UiEventsHandler,
    private val glideRequest: RequestBuilder<Drawable>
) : AdapterDelegate<List<MediaBlock>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.tabs_block)
        // Each view holder gets its own TabsAdapter, stored in the holder so that onBindViewHolder
        // can refill it without creating a new adapter.
        val adapter = TabsAdapter(uiEventsHandler, glideRequest)

        view.pager.adapter = adapter
        // Fixes the pager height to the media card height plus 32 dp of extra room.
        view.pager.predefinedHeight = parent.resources.getDimensionPixelSize(R.dimen.media_item_card_height) + dpToPx(32)
        view.tabLayout.setPaddings(left = 0, right = 0)
        view.tabLayout.setupWithViewPager(view.pager)

        return ShelfTabsBlockViewHolder(view, adapter)
    }

    override fun isForViewType(items: List<MediaBlock>, position: Int): Boolean {
        // Matches only positions whose block is a TabsMediaBlock, so onBindViewHolder can cast
        // without checking again.
        return (items as List<*>)[position] is TabsMediaBlock
    }

    override fun onBindViewHolder(items: List<MediaBlock>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val items = items as List<*>
        val item = items[position] as TabsMediaBlock
        val viewHolder = (holder as ShelfTabsBlockViewHolder)
        val adapter = viewHolder.tabsAdapter

        adapter.mediaBlock = item
        // Clearing before adding makes the adapter hold exactly this block's tabs, even when a
        // recycled holder last showed a different block.
        adapter.tabs.clear()
        adapter.tabs.addAll(item.tabs)
        adapter.notifyDataSetChanged()

        // When the color is -1 the background is not touched, so the row keeps whatever background
        // it already had.
        if (item.color != -1) {
            viewHolder.itemView.setBackgroundColor(item.color)
        }
    }

    class ShelfTabsBlockViewHolder(view: View, val tabsAdapter: TabsAdapter) : DumbViewHolder(view)
}
