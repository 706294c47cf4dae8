/*
 * Shows a row's banners on phones in a ViewPager whose neighbouring pages peek in at the edges.
 * The stacked images on each page shift in a parallax effect as it scrolls. createViews must run
 * first: it installs a MediumBannerPagerAdapter that binds pages through this helper's bindBanner,
 * sets padding and margin, and attaches a page change listener. setBanners then swaps the
 * adapter's list. Each scroll reads the current page's image-count tag to scale the layer offsets,
 * and each page selection is posted to the events handler.
 */
package com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.helper.mediumbanner

import android.view.View
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfMediumBannerBlockAdapterDelegate.ShelfBannerBlockViewHolder
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.networkdata.data.mediaview.Banner
import ru.rt.video.app.utils.dpToPx

class MediumBannerMobileHelper(private val uiEventsHandler: UiEventsHandler) : MediumBannerHelper {

    companion object {
        /**
         * The largest shift in pixels, reached by a layer whose (i + 1) equals imagesCount at full
         * scroll offset.
         */
        private val TRANSLATION_DISTANCE = dpToPx(50)
    }

    override fun setBanners(holder: ShelfBannerBlockViewHolder, banners: List<Banner>) {
        // The cast assumes createViews already installed a MediumBannerPagerAdapter.
        holder.itemView.findViewById<ViewPager>(R.id.bannersPager)?.run {
            val adapter = (this.adapter as MediumBannerPagerAdapter)
            adapter.banners.clear()
            adapter.banners.addAll(banners)
            adapter.notifyDataSetChanged()
            // Re-attaching the adapter rebuilds pages that were already instantiated.
            this.adapter = adapter
        }
    }

    override fun createViews(holder: ShelfBannerBlockViewHolder, rowLayoutData: UiCalculator.RowLayoutData) {
        holder.itemView.findViewById<ViewPager>(R.id.bannersPager)?.apply {
            adapter = MediumBannerPagerAdapter(uiEventsHandler, this@MediumBannerMobileHelper)
            // Turning off clipping and adding side padding lets the neighbouring pages show at the
            // edges. For example, padding 32 gives a page margin of 16.
            clipToPadding = false
            pageMargin = rowLayoutData.horizontalPadding / 2
            setPadding(rowLayoutData.horizontalPadding, 0, rowLayoutData.horizontalPadding, 0)
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // Finds the page by the position tag that instantiateItem sets.
                    val view = findViewWithTag<View>(position)
                    val imagesContainer = view.findViewById<FrameLayout>(R.id.bannerImagesContainer)
                    val imagesCount = imagesContainer!!.tag as Int

                    // each following image moves further than the previous one (parallax)
                    val count = imagesContainer!!.childCount
                    for (i in 0 until count) {
                        val child = imagesContainer!!.getChildAt(i)
                        // For example, with imagesCount 2 and positionOffset 0.5, child 0 moves
                        // D*0.25 and child 1 moves D*0.5, where D is TRANSLATION_DISTANCE.
                        child.translationX = TRANSLATION_DISTANCE * positionOffset * ((i + 1).toFloat() / imagesCount)
                    }
                }

                override fun onPageSelected(position: Int) {
                    // Posts the pager's view id together with the selected page index.
                    uiEventsHandler.postEvent(holder.itemView.findViewById<ViewPager>(R.id.bannersPager)!!.id, position)
                }
            })
        }
    }
}
