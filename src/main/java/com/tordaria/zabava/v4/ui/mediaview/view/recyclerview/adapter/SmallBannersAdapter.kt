/*
 * Binds a fixed list of banners to small cards: the first image goes into a main image view, later
 * images go into a container of extra image views, the title goes on a colored label, and a click
 * posts the banner to the UI event handler. The list is given at construction and is never
 * replaced here, so the item count stays the same.
 */
package com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tordaria.zabava.v4.app4.R
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.ext.lang.isZero
import ru.rt.video.app.ext.lang.parseColor
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.glide.imageview.loadImageWithOptions
import ru.rt.video.app.glide.imageview.loadImageWithoutPlaceholder
import ru.rt.video.app.networkdata.data.mediaview.Banner

class SmallBannersAdapter(
    private val banners: List<Banner>,
    private val uiEventsHandler: UiEventsHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = banners.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SmallBannerViewHolder(parent.inflate(R.layout.small_banner_card))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as SmallBannerViewHolder
        val banner = banners[position]

        // Image loading is skipped entirely when the banner has no images.
        banner.images.firstOrNull()?.also { img ->
            (holder.findCachedView(R.id.bannerFirstImage) as ImageView).loadImageWithOptions(img)
            val lastImgSubIndex = banner.images.size - 1
            ((holder.findCachedView(R.id.bannerImagesContainer) as FrameLayout) as ViewGroup).let { mosaic ->
                for (index in 0 until mosaic.childCount) {
                    val view = mosaic.getChildAt(index)
                    // Child 0 of the container is skipped, and child i gets images[i] only while i
                    // is inside the image list; with 3 images and 4 children, children 1 and 2 are
                    // loaded and children 0 and 3 are left as they were.
                    if (index in 1..lastImgSubIndex)
                        (view as ImageView).loadImageWithoutPlaceholder(banner.images[index])
                }
            }
        }

        // A parsed color of zero falls back to the app's green color resource; otherwise the
        // banner's own color is used.
        val color = if (banner.color.parseColor().isZero())
            ContextCompat.getColor(holder.itemView.context, R.color.medium_jungle_green)
        else banner.color.parseColor()
        (holder.findCachedView(R.id.bannerLabel) as TextView).text = banner.title
        (holder.findCachedView(R.id.bannerLabel) as TextView).setBackgroundColor(color)

        // The listener is replaced on each bind, so a recycled card posts the banner now at this
        // position.
        holder.itemView.setOnClickListener {
            uiEventsHandler.postDefaultEvent(banner)
        }
    }
}
