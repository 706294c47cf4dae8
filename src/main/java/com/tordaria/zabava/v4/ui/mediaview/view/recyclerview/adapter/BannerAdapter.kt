/*
 * Feeds banner cards to a looping pager. With two or more banners it reports Int.MAX_VALUE pages
 * and maps each page back to a banner by modulo, while realCount gives the true number. setBanners
 * fills and trims the list, then rebuilds every page. instantiateItem inflates a card, fills its
 * text, age label, logo, colour and images, and wires a click that posts the banner to the UI
 * events handler. getBannerInfos summarises the stored banners.
 */
package com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import com.rd.LoopingPagerAdapter
import com.tordaria.zabava.v4.app4.R
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.ext.content.getColorCompat
import ru.rt.video.app.ext.lang.toColor
import ru.rt.video.app.ext.lang.toColorOrDefault
import androidx.core.view.doOnLayout
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.ext.view.makeGone
import ru.rt.video.app.ext.view.makeVisible
import ru.rt.video.app.glide.imageview.loadImageWithOptions
import ru.rt.video.app.glide.imageview.loadImageWithoutPlaceholder
import ru.rt.video.app.glide.imageview.makeVisibleAndLoadImageOrMakeGone
import ru.rt.video.app.networkdata.data.mediaview.Banner

class BannerAdapter(
    private val uiEventsHandler: UiEventsHandler,
    private val uiCalculator: UiCalculator,
    private val maxCount: Int
) : PagerAdapter(), LoopingPagerAdapter {

    val banners = ArrayList<Banner>()

    fun setBanners(banners: List<Banner>) {
        this.banners.clear()
        // Keeps at most maxCount banners
        val range = 0..minOf(banners.lastIndex, minOf(maxCount - 1, Int.MAX_VALUE))
        // With maxCount 3 and five banners the range is 0..2; with an empty list or maxCount 0 it
        // is 0..-1, so nothing is added.
        if (!range.isEmpty()) {
            this.banners.addAll(banners.slice(range))
        }
        notifyDataSetChanged()
    }

    override val realCount: Int
        get() = banners.size

    /**
     * One banner or none gives a plain count, so only two or more banners make the pager endless.
     */
    override fun getCount(): Int = if (banners.size > 1) Int.MAX_VALUE else banners.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    // Pages on show are rebuilt by notifyDataSetChanged, so a new banner list replaces them.
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        // Folds the endless position onto the list: with 3 banners, position 7 gives banner 1.
        val infinityPosition = position % banners.size
        val banner: Banner = banners[infinityPosition]
        val view: View = collection.inflate(R.layout.banner_card)
        view.tag = infinityPosition
        view.findViewById<TextView>(R.id.textTitle)?.text = banner.title
        view.findViewById<TextView>(R.id.textContent)?.text = banner.subtitle

        val bannerAgeLimit = view.findViewById<TextView>(R.id.bannerAgeLimit)
        // The age label shows the level's name when the banner has one and is hidden otherwise.
        banner.ageLevel?.let {
            bannerAgeLimit?.text = it.name
            bannerAgeLimit!!.makeVisible()
        } ?: bannerAgeLimit!!.makeGone()

        view.findViewById<ImageView>(R.id.bannerLogo)?.let { imageView ->
            imageView.makeVisibleAndLoadImageOrMakeGone(banner.icon)
        }
        val defaultColor = view.context.getColorCompat(R.color.medium_jungle_green)
        view.findViewById<ConstraintLayout>(R.id.bannerTextContainer)?.setBackgroundColor(banner.color.toColorOrDefault(defaultColor))

        // Runs only when the banner has at least one image.
        banner.images.firstOrNull()?.let {
            val images = view.findViewById<FrameLayout>(R.id.bannerImagesContainer)
            val imagesSize = banner.images.size
            val imagesLastIndex = imagesSize - 1
            // The container tag holds the last image index, for example 4 when there are five
            // images.
            images!!.tag = imagesLastIndex
            (0 until images!!.childCount).forEach { index ->
                (images!!.getChildAt(index) as? ImageView)?.setImageDrawable(null)
            }

            view.findViewById<ImageView>(R.id.bannerSixthImage)!!.setImageDrawable(null)
            view.findViewById<ImageView>(R.id.bannerFirstImage)!!.setImageDrawable(null)
            view.findViewById<ImageView>(R.id.bannerFirstImage)!!.loadImageWithOptions(it)
            val maxLoadItems: Int

            // Tablets load every image into the container children. Phones stop one short and put
            // the last image in the sixth image view instead. For example, with 4 images on a
            // phone, maxLoadItems is 3 and bannerSixthImage gets images[3].
            if (uiCalculator.uiData.isTablet) {
                maxLoadItems = imagesSize
            } else {
                maxLoadItems = imagesSize - 1
                if (banner.images.size > 1) {
                    view.findViewById<ImageView>(R.id.bannerSixthImage)!!.loadImageWithOptions(banner.images.lastOrNull())
                }
            }

            (0 until images!!.childCount).forEach { index ->
                val child = images!!.getChildAt(index)
                // Child 0 is never loaded here. Children 1 up to maxLoadItems - 1 take the image
                // at the same index, so the banner must have at least that many images.
                if (index in 1 until maxLoadItems) {
                    val imageUrl = banner.images[index]
                    (child as ImageView).loadImageWithoutPlaceholder(imageUrl)
                }
            }
        }
        // A click on the images posts the container id together with this banner.
        view.findViewById<FrameLayout>(R.id.bannerImagesContainer)!!
            .setOnClickListener { uiEventsHandler.postEvent(R.id.bannerImagesContainer, banner) }
        collection.addView(view)
        return view
    }

    /**
     * The page object is the view itself, matching the identity check in isViewFromObject.
     */
    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    /**
     * Gives one entry per stored banner, with page set to its list index and the colour string
     * converted through toColor.
     */
    fun getBannerInfos(): List<BannerInfo> {
        return banners.mapIndexed { index, banner ->
            BannerInfo(
                page = index,
                title = banner.title,
                content = banner.subtitle,
                color = banner.color.toColor(),
                icon = banner.icon
            )
        }
    }

    data class BannerInfo(
        private val page: Int,
        val title: String,
        val content: String,
        val color: Int,
        val icon: String?
    )

    companion object {
        // Hides the content once the title wraps to more than one line
        fun setTitleAndContent(
            textTitle: TextView?,
            textContent: TextView?,
            title: String,
            content: String
        ) {
            textTitle?.run {
                text = title
                // lineCount is only meaningful once the title has been laid out, so the check
                // waits for layout.
                doOnLayout {
                    if (lineCount > 1) {
                        textContent?.makeGone()
                    }
                }
            }
            textContent?.run {
                text = content
                makeVisible()
            }
        }
    }
}
