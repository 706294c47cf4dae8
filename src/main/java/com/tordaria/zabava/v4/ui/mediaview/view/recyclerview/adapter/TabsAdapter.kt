/*
 * Pages through the tabs of a tabs media block, and each page is a shelf view built from the shelf
 * delegate's view holder. Callers fill tabs and set mediaBlock before the pager asks for pages;
 * the page count follows the size of tabs. Each page's key object is its own view, which
 * destroyItem removes from the container.
 */
package com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.RequestBuilder
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.mediablock.ShelfMediaItemBlockAdapterDelegate
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.networkdata.data.MediaItem
import ru.rt.video.app.networkdata.data.mediaview.Tab
import ru.rt.video.app.networkdata.data.mediaview.TabsMediaBlock
import ru.rt.video.app.recycler.uiitem.MediaItemItem
import ru.rt.video.app.recycler.uiitem.MediaItemTargetItem
import ru.rt.video.app.recycler.uiitem.UiItem

class TabsAdapter(
    private val uiEventsHandler: UiEventsHandler,
    private val glideRequest: RequestBuilder<Drawable>
) : PagerAdapter() {

    /**
     * Must be assigned before any tab with media items is instantiated; otherwise the first access
     * throws.
     */
    lateinit var mediaBlock: TabsMediaBlock
    val tabs = ArrayList<Tab>()

    override fun getCount(): Int = tabs.size

    /**
     * An identity check is enough because instantiateItem returns the page view itself as its key.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val tab = tabs[position]
        // Only entries whose item is a MediaItem count; a tab with none gets an empty placeholder
        // View so that the page still exists.
        val mediaItems = tab.getItems().map { it.item }.filterIsInstance<MediaItem>()
        val view = if (mediaItems.isNotEmpty()) {
            createTabView(tab, mediaItems, mediaBlock, collection)
        } else {
            View(collection.context)
        }
        collection.addView(view)
        return view
    }

    override fun destroyItem(collection: ViewGroup, position: Int, anyView: Any) {
        collection.removeView(anyView as View)
    }

    /**
     * Every page uses the tab's inactive name as its title.
     */
    override fun getPageTitle(position: Int): CharSequence? = tabs[position].inactiveName

    private fun createTabView(tab: Tab, mediaItems: List<MediaItem>, mediaBlock: TabsMediaBlock, collection: ViewGroup): View {
        val viewHolder = ShelfMediaItemBlockAdapterDelegate.create(collection, glideRequest, uiEventsHandler)

        // The tag keeps the holder reachable from the page view.
        viewHolder.itemView.tag = viewHolder

        val items = mutableListOf<UiItem>()
        // Media items come first, and the tab's target, if there is one, is appended as the last
        // entry.
        items.addAll(mediaItems.map { mediaItem -> MediaItemItem(mediaItem) })
        tab.target?.let { target -> items.add(MediaItemTargetItem(target)) }
        viewHolder.bindMediaBlock(items, mediaBlock, true)

        return viewHolder.itemView
    }
}
