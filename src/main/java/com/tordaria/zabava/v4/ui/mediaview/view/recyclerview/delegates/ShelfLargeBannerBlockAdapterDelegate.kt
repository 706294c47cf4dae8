/*
 * Shows shelf blocks whose first item is a large banner as a carousel, with a text panel for the
 * current banner. LargeBannerViewPagerHelper creates the holder. Binding loads the banners into
 * the holder's BannerAdapter, stores the resulting banner infos here, and passes them to the
 * helper. It then fills in the title, content and logo for the pager's current page. Auto-scroll
 * runs only while the holder is attached to the window.
 */
package com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.adapter.BannerAdapter
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.helper.LargeBannerViewPagerHelper

import kotlinx.android.synthetic.main.banner_large_block.view.*

import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.glide.imageview.makeVisibleAndLoadImageOrMakeGone
import ru.rt.video.app.networkdata.data.mediaview.Banner
import ru.rt.video.app.networkdata.data.mediaview.BannerSize
import ru.rt.video.app.networkdata.data.mediaview.MediaBlock
import ru.rt.video.app.networkdata.data.mediaview.MediaBlockBannerItem
import ru.rt.video.app.networkdata.data.mediaview.ShelfMediaBlock

class ShelfLargeBannerBlockAdapterDelegate(
    private val largeBannerViewPagerHelper: LargeBannerViewPagerHelper
) : AdapterDelegate<List<MediaBlock>>() {

    /**
     * Holds the infos from the most recent bind and is replaced on each bind; one field serves
     * every holder of this delegate.
     */
    private var bannerInfos: List<BannerAdapter.BannerInfo> = ArrayList()

    override fun isForViewType(items: List<MediaBlock>, position: Int): Boolean {
        val mediaBlock = items[position]
        // The null-propagating chain gives false for a block that is not a shelf, an empty item
        // list, a first item that is not a banner, or a banner of another size, because null never
        // equals LARGE.
        return (mediaBlock as? ShelfMediaBlock)?.items?.firstOrNull()
            ?.let { it as? MediaBlockBannerItem }?.banner?.size == BannerSize.LARGE
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.banner_large_block)
        return largeBannerViewPagerHelper.createViewHolder(view)
    }

    override fun onBindViewHolder(
        items: List<MediaBlock>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any?>
    ) {
        val mediaBlock = items[position] as ShelfMediaBlock
        // This bare cast smart-casts holder for the rest of the method and fails if the helper
        // created a different holder type.
        holder as LargeBannerViewPagerHelper.LargeBannerBlockViewHolder
        holder.bannerAdapter.setBanners(mediaBlock.items.map {
            it.item as Banner
        })
        // The infos come from the adapter right after setBanners, so they match the banners just
        // bound.
        bannerInfos = holder.bannerAdapter.getBannerInfos()
        largeBannerViewPagerHelper.setBannerInfos(bannerInfos)
        // The pager's current page selects the banner whose title, content and icon are shown;
        // its looping position is mapped back to the banner index.
        val position = LargeBannerViewPagerHelper.toRealPosition(holder.bannerAdapter, holder.containerView.carouselViewPager.currentItem)
        BannerAdapter.setTitleAndContent(
            holder.containerView.textTitlePort,
            holder.containerView.textContentPort,
            bannerInfos[position].title,
            bannerInfos[position].content
        )
        // The safe call skips the logo for layouts that lack the bannerLogoPort view.
        holder.containerView.bannerLogoPort?.makeVisibleAndLoadImageOrMakeGone(bannerInfos[position].icon)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as LargeBannerViewPagerHelper.LargeBannerBlockViewHolder).apply {
            // Auto-scroll starts only once the holder is attached, and the detach handler stops
            // it, so the two calls stay paired.
            startAutoScroll()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as LargeBannerViewPagerHelper.LargeBannerBlockViewHolder).apply {
            // Stopping on detach keeps the carousel from advancing while it is off screen.
            stopAutoScroll()
        }
    }
}
