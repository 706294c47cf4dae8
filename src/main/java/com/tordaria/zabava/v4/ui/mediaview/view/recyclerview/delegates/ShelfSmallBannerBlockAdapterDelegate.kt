/*
 * Binds shelves of small banners into a horizontal inner list. isForViewType accepts a position
 * only when it holds a ShelfMediaBlock whose first item is a banner of size SMALL.
 * onBindViewHolder then turns every item into its banner and hands the list to a new
 * SmallBannersAdapter. The UiCalculator and UiEventsHandler go into each holder at creation and
 * are read back from the holder when binding, for side padding and banner events.
 */
package com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates

import ru.rt.video.app.networkdata.data.mediaview.MediaBlock

import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.viewholder.ShelfSmallBannersViewHolder
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.adapter.SmallBannersAdapter
import com.tordaria.zabava.v4.utils.decoration.SpaceItemDecoration

import kotlinx.android.synthetic.main.small_banners_shelf.*

import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.networkdata.data.mediaview.BannerSize
import ru.rt.video.app.networkdata.data.mediaview.MediaBlockBannerItem
import ru.rt.video.app.networkdata.data.mediaview.ShelfMediaBlock

/**
 * Adapter delegate for media view shelves with small banners
 * */

class ShelfSmallBannerBlockAdapterDelegate(
    private val uiCalculator: UiCalculator,
    private val uiEventsHandler: UiEventsHandler
) : AdapterDelegate<List<MediaBlock>>() {

    /**
     * Each holder inflates small_banners_shelf and keeps the calculator and events handler for
     * later binds.
     */
    override fun onCreateViewHolder(parent: ViewGroup) =
            ShelfSmallBannersViewHolder(parent.inflate(R.layout.small_banners_shelf), uiCalculator, uiEventsHandler)

    override fun onBindViewHolder(items: List<MediaBlock>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val shelf = items[position] as ShelfMediaBlock
        // Every item is cast to MediaBlockBannerItem, while isForViewType checked only the first
        // one.
        val banners = shelf.items.map {
            (it as MediaBlockBannerItem).banner
        }
        // Holders of any other type are left unbound.
        if (holder is ShelfSmallBannersViewHolder) {
            with(holder.bannersRecyclerView) {
                // Added once per holder: a recycled holder is bound again.
                if (itemDecorationCount == 0) addItemDecoration(SpaceItemDecoration(holder.dividerSize, true, false, false))
                // A new layout manager and adapter are set on each bind, so a recycled holder
                // shows the new shelf's banners instead of the previous shelf's.
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = SmallBannersAdapter(banners, holder.uiEventsHandler)
                // Side padding comes from rowLayout, and with clipToPadding off the banners scroll
                // into that padding while the first and last still start inset; top and bottom
                // padding stay as inflated.
                clipToPadding = false
                holder.uiCalculator.apply {
                    val rowLayout = rowLayout
                    setPadding(rowLayout.horizontalPadding, paddingTop, rowLayout.horizontalPadding, paddingBottom)
                }
                // This inner horizontal list does not dispatch nested scrolling to its parents.
                isNestedScrollingEnabled = false
            }
        }
    }

    override fun isForViewType(items: List<MediaBlock>, position: Int): Boolean {
        // Safe casts mean a null entry, a non-shelf block, an empty shelf or a first item that is
        // not a banner all give a null banner, and null compared with SMALL returns false.
        val smallBannersShelf = items[position] as? ShelfMediaBlock
        val items = smallBannersShelf?.items

        val firstItem = items?.firstOrNull()
        val banner = (firstItem as? MediaBlockBannerItem)?.banner

        return banner?.size == BannerSize.SMALL
    }
}
