/*
 * Shows banners on tablets as RecyclerView items. Each card is inflated at a fixed size spanning
 * two media item cards plus the divider between them. Binding goes through the same bindBanner
 * used on phones, so card content matches on both. Callers fill the banners list directly.
 */
package com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.helper.mediumbanner

import android.content.Context
import android.graphics.Point
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tordaria.zabava.v4.app4.R
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.ext.view.setSize
import ru.rt.video.app.networkdata.data.mediaview.Banner

class MediumBannerTabletAdapter(
        private val context: Context,
        private val uiCalculator: UiCalculator,
        private val uiEventsHandler: UiEventsHandler,
        private val mediumBannerHelper: MediumBannerHelper
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Nothing here notifies the adapter when this list changes.
     */
    val banners = mutableListOf<Banner>()

    override fun getItemCount(): Int {
        return banners.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = parent.inflate(R.layout.medium_banner_card).apply {
            // For example, a media card width of 200 with a divider of 16 gives 200*2+16 = 416
            // pixels.
            val width = uiCalculator.rowLayout.mediaItemCardSize.x * 2 + uiCalculator.uiData.mediaItemDivider
            // The height comes from a dimension resource, not from the row layout.
            val height = context.resources.getDimensionPixelOffset(R.dimen.medium_banner_card_height)
            setSize(Point(width, height))
        }

        return MediumBannerViewHolder(layout, uiCalculator)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val customHolder = holder as MediumBannerViewHolder
        val banner = banners[position]
        // The card inflated in onCreateViewHolder is bound with the default fallback color.
        mediumBannerHelper.bindBanner(customHolder.itemView, banner, uiEventsHandler)
    }
}
