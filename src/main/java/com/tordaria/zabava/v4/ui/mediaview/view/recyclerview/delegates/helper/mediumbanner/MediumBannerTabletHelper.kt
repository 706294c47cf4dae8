/*
 * Builds and fills a horizontal banner list inside a shelf banner view holder. createViews has to
 * run first: it gives the list its spacing, a horizontal layout manager, a
 * MediumBannerTabletAdapter and a scroll listener. setBanners later finds that adapter by its type
 * and replaces its contents. While the list scrolls, the listener moves the image layers of
 * banners that pass a middle test by different amounts, within a fixed range.
 */
package com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.helper.mediumbanner

import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfMediumBannerBlockAdapterDelegate
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.networkdata.data.mediaview.Banner

class MediumBannerTabletHelper(private val uiEventsHandler: UiEventsHandler, private val uiCalculator: UiCalculator) : MediumBannerHelper {

    override fun setBanners(holder: ShelfMediumBannerBlockAdapterDelegate.ShelfBannerBlockViewHolder, banners: List<Banner>) {
        // The safe cast makes setBanners do nothing when the list view is missing or createViews
        // has not installed a MediumBannerTabletAdapter yet.
        val adapter = (holder.findCachedView(R.id.bannersRecyclerView) as RecyclerView?)?.adapter as? MediumBannerTabletAdapter ?: return
        adapter.banners.clear()
        adapter.banners.addAll(banners)
        // The whole list is replaced, so the adapter is told to redraw every item instead of
        // single positions.
        adapter.notifyDataSetChanged()
    }

    override fun createViews(holder: ShelfMediumBannerBlockAdapterDelegate.ShelfBannerBlockViewHolder, rowLayoutData: UiCalculator.RowLayoutData) {
        val bannersRecyclerView = holder.findCachedView(R.id.bannersRecyclerView) as RecyclerView?
        bannersRecyclerView?.run {
            // The decoration adds this value on each inner side of an item, so two neighbours are
            // one full divider apart; for example, a divider of 16 gives 8 on each side.
            val padding = uiCalculator.uiData.mediaItemDivider / 2
            addItemDecoration(MediumBannersTabletPaddingItemDecoration(padding))

            layoutManager = LinearLayoutManager(bannersRecyclerView.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = MediumBannerTabletAdapter(bannersRecyclerView.context, uiCalculator, uiEventsHandler, this@MediumBannerTabletHelper)

            // With clipping off, items start inside the horizontal row padding set below, but they
            // can still scroll across it to the view's edges.
            clipToPadding = false
            setPadding(rowLayoutData.horizontalPadding, paddingTop, rowLayoutData.horizontalPadding, paddingBottom)
            isNestedScrollingEnabled = false
            // Shifts the banner images along with the scroll while a banner is near the middle
            addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                    val layoutManager = bannersRecyclerView.layoutManager as LinearLayoutManager
                    for (i in layoutManager.findFirstVisibleItemPosition()..layoutManager.findLastVisibleItemPosition()) {
                        val banner = bannersRecyclerView.findViewHolderForAdapterPosition(i) as? MediumBannerViewHolder
                        if (banner != null) {
                            val location = IntArray(2)
                            banner.itemView.getLocationOnScreen(location)
                            // An item passes when this value falls between one third and two
                            // thirds of its width; for example, with width 600, a left edge at 0
                            // gives 300, which is inside 200..400, and a left edge at 300 gives
                            // 450, which is outside.
                            val listItemCenterX = (location[0] + banner.itemView.width) / 2
                            val minLineX = banner.itemView.width / 3
                            val maxLineX = banner.itemView.width * 2 / 3
                            if (minLineX <= listItemCenterX && maxLineX >= listItemCenterX) {
                                val imagesContainer = banner.findCachedView(R.id.bannerImagesContainer) as FrameLayout
                                // The container's tag must hold an Int image count, or this cast
                                // throws; children at that index or beyond are never moved.
                                val imagesCount = imagesContainer.tag as Int
                                // For example, an item 600 wide on a 1800-wide screen gives 600 /
                                // 1800 / 3 ≈ 0.111.
                                val textScaleK = (banner.itemView.width.toFloat() / banner.uiCalculator.uiData.screenWidth / 3)
                                val container = banner.findCachedView(R.id.bannerImagesContainer) as FrameLayout
                                for (k in 0 until container.childCount) {
                                    val image = container.getChildAt(k)
                                    if (k < imagesCount) {
                                        // Deeper layers move further; with 3 images, k = 0..2,
                                        // that factor and dx 30, the shifts are about 1.1, 2.2 and
                                        // 3.3 px.
                                        val translateX = (image.translationX + dx * textScaleK * ((k + 1).toFloat() / imagesCount))
                                        val fromX = -banner.itemView.width.toFloat() / 6
                                        val toX = banner.itemView.width.toFloat() / 6
                                        // The range is ±width/6, or ±100 for width 600; a shift
                                        // that would leave it is dropped, so the image stays at
                                        // its last value instead of stopping at the bound.
                                        if (translateX in fromX..toX) {
                                            image.translationX = translateX
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            })
        }
    }
}
