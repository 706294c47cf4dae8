/*
 * Builds one medium banner card per ViewPager page and binds it through the helper's bindBanner.
 * Each page view is tagged with its position so the mobile helper's scroll listener can find it
 * with findViewWithTag. The page view itself serves as the page key, and the page count follows
 * the banners list.
 */
package com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.helper.mediumbanner

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.tordaria.zabava.v4.app4.R
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.networkdata.data.mediaview.Banner

class MediumBannerPagerAdapter(
        private val uiEventsHandler: UiEventsHandler,
        private val mediumBannerHelper: MediumBannerHelper
) : PagerAdapter() {

    /**
     * Filled by setBanners; the list is cleared and refilled in place rather than replaced.
     */
    val banners = mutableListOf<Banner>()

    /**
     * The view is added to the container here, and destroyItem removes it again.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return container.inflate(R.layout.medium_banner_card).apply {
            mediumBannerHelper.bindBanner(this, banners[position], uiEventsHandler)
            tag = position
            container.addView(this)
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    /**
     * Each page's key is its view, so this is a plain identity check.
     */
    override fun isViewFromObject(view: View, obj: Any) = view == obj

    override fun getCount() = banners.size
}
