/*
 * Fills one inflated medium banner card from a Banner: title and subtitle text, an optional age
 * badge, a main image plus stacked extra images, a gradient info panel and a click handler.
 * bindBanner is a shared default method, while setBanners and createViews are left to each
 * implementation, which builds the row holding the cards. bindBanner writes the count of extra
 * images into the image container's tag. A scroll listener reads that tag back, so a card must be
 * bound before it is scrolled.
 */
package com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.helper.mediumbanner

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfMediumBannerBlockAdapterDelegate.ShelfBannerBlockViewHolder
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.ext.lang.isTransparent
import ru.rt.video.app.ext.lang.toColor
import ru.rt.video.app.ext.lang.toGradientEndColor
import ru.rt.video.app.ext.lang.toGradientStartColor
import ru.rt.video.app.ext.view.makeGone
import ru.rt.video.app.ext.view.makeVisible
import ru.rt.video.app.glide.imageview.loadImageWithOptions
import ru.rt.video.app.glide.imageview.loadImageWithoutPlaceholder
import ru.rt.video.app.glide.imageview.makeVisibleAndLoadImageOrMakeGone
import ru.rt.video.app.networkdata.data.mediaview.Banner

interface MediumBannerHelper {

    /**
     * colorRes is used only when the banner's own color is transparent.
     */
    fun bindBanner(bannerView: View, banner: Banner, uiEventsHandler: UiEventsHandler, colorRes: Int = R.color.medium_jungle_green) {
        bannerView.findViewById<TextView>(R.id.bannerTitle)!!.text = banner.title
        bannerView.findViewById<TextView>(R.id.bannerLabel)!!.text = banner.subtitle

        val ageLevel = banner.ageLevel
        // Cards are reused, so both branches set the badge visibility; otherwise a badge from an
        // earlier banner could stay on screen.
        if (ageLevel != null) {
            bannerView.findViewById<TextView>(R.id.bannerAgeLimit)?.text = ageLevel.name
            bannerView.findViewById<TextView>(R.id.bannerAgeLimit)!!.makeVisible()
        } else {
            bannerView.findViewById<TextView>(R.id.bannerAgeLimit)!!.makeGone()
        }

        // Image loading runs only when the banner has at least one image.
        if (banner.images.firstOrNull() != null) {
            // For example, with three images imagesCount is 2: images[0] goes to bannerFirstImage,
            // and images[1] and images[2] go to container children 0 and 1.
            val imagesCount = banner.images.size - 1
            val imagesContainer = bannerView.findViewById<FrameLayout>(R.id.bannerImagesContainer)
            // read back when the pager scrolls to spread the parallax shift over the extra images
            imagesContainer!!.tag = imagesCount

            with(imagesContainer) {
                for (i in 0 until childCount) {
                    val imageChild = getChildAt(i) as ImageView
                    // Clears drawables and parallax offsets left by the banner this card showed
                    // before, before the new images load.
                    imageChild.setImageDrawable(null)
                    imageChild.translationX = 0.0f
                }
            }

            bannerView.findViewById<ImageView>(R.id.bannerFirstImage)!!.loadImageWithOptions(banner.images.first())

            with(bannerView.findViewById<FrameLayout>(R.id.bannerImagesContainer)!!) {
                for (i in 0 until childCount) {
                    val child = getChildAt(i)
                    // Children at index imagesCount and above stay empty after the clear above.
                    if (i < imagesCount) {
                        (child as ImageView).loadImageWithoutPlaceholder(banner.images[i + 1])
                    }
                }
            }
        }

        @Suppress("DEPRECATION")
        val colorId = if (banner.color.toColor().isTransparent) bannerView.resources.getColor(colorRes) else banner.color.toColor()
        // The info panel is shown only when there is text. Its top-to-bottom gradient runs between
        // the start and end variants derived from colorId.
        if (banner.title.isNotEmpty() || banner.subtitle.isNotEmpty()) {
            val startColor = colorId.toGradientStartColor()
            val endColor = colorId.toGradientEndColor()

            bannerView.findViewById<ConstraintLayout>(R.id.bannerInfo)!!.background =
                    GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(startColor, endColor))

            bannerView.findViewById<ConstraintLayout>(R.id.bannerInfo)!!.makeVisible()
            bannerView.findViewById<ImageView>(R.id.bannerLogo)!!.makeVisibleAndLoadImageOrMakeGone(banner.icon)
        } else {
            bannerView.findViewById<ConstraintLayout>(R.id.bannerInfo)!!.makeGone()
        }

        // A tap posts the whole banner as the default event.
        bannerView.setOnClickListener { uiEventsHandler.postDefaultEvent(banner) }
    }

    /**
     * Puts the row's banners into views already set up by createViews.
     */
    fun setBanners(holder: ShelfBannerBlockViewHolder, banners: List<Banner>)

    /**
     * Builds the row's container views, using rowLayoutData for spacing.
     */
    fun createViews(holder: ShelfBannerBlockViewHolder, rowLayoutData: UiCalculator.RowLayoutData)
}
