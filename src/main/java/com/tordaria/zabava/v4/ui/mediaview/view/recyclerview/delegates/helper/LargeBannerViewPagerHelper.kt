/*
 * Sets up the banner carousel inside a media row and drives it. The code uses a looping pager,
 * changes each page as it scrolls, and scrolls it on its own. createViewHolder attaches a
 * BannerAdapter and chooses one of two page transformers: on tablets, parallax images with a
 * portrait text panel whose color blends between banners; on phones, shrinking side pages that
 * fade their text. The helper's banners list feeds the tablet callbacks, so setBannerInfos must be
 * given banners in the adapter's real order before scrolling starts. Each holder re-arms a delayed
 * handler message to advance the pager every five seconds while the pager is idle.
 */
package com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.helper

import android.animation.ArgbEvaluator
import android.content.Context
import android.os.Message
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.forEachIndexed
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.rd.LoopingPagerAdapter
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.adapter.BannerAdapter
import com.tordaria.zabava.v4.ui.widget.viewpager.CustomDurationViewPager
import com.tordaria.zabava.v4.utils.MobilePreferencesManager
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.max
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.glide.imageview.makeVisibleAndLoadImageOrMakeGone
import ru.rt.video.app.recycler.viewholder.DumbViewHolder
import timber.log.Timber

class LargeBannerViewPagerHelper(
    private val context: Context,
    private val uiCalculator: UiCalculator,
    private val uiEventsHandler: UiEventsHandler,
    private val mobilePreferencesManager: MobilePreferencesManager) {

    companion object {
        /**
         * A LoopingPagerAdapter shows more positions than it has items, so its positions are
         * mapped back to an item index; any other adapter's position is returned as is.
         */
        fun toRealPosition(viewPager: PagerAdapter, position: Int): Int {
            return (viewPager as? LoopingPagerAdapter)?.toRealPosition(position) ?: position
        }

        fun getRealCount(viewPager: PagerAdapter): Int {
            return (viewPager as? LoopingPagerAdapter)?.realCount ?: viewPager.count
        }

        /**
         * Shrinks a size by the page's distance from center, with a floor of 70%. Example:
         * initSize 1000, divider 4, offset 0.5 gives 875; offset 2 would give 500, so 700 is
         * returned.
         */
        fun calculateScaledSize(positionOffset: Float, initSize: Float, divider: Float): Int {
            return max((initSize * 0.7).toInt(), (initSize - abs(positionOffset * initSize / divider)).toInt())
        }
    }

    /**
     * Neither value is changed by the code here, so pages use a base scale of 1 and no extra image
     * offset.
     */
    private var imageOffset = 0f
    private var scale = 1f

    private val evaluator = ArgbEvaluator()

    /**
     * Shared by every holder this helper creates, and read by index in the tablet scroll
     * callbacks.
     */
    private val banners = mutableListOf<BannerAdapter.BannerInfo>()

    private fun setupLargeBanner(itemView: View) {
        itemView.findViewById<CustomDurationViewPager>(R.id.carouselViewPager)!!.setPageTransformer(false, ViewPager.PageTransformer { page, position ->
            page.findViewById<ImageView>(R.id.bannerFirstImage)!!.scaleX = scale + abs(0.3f * position)
            page.findViewById<ImageView>(R.id.bannerFirstImage)!!.scaleY = scale + abs(0.3f * position)
            // The container's tag must hold an Int, the number of images, or this cast throws.
            val count = page.findViewById<FrameLayout>(R.id.bannerImagesContainer)!!.tag as Int
            page.findViewById<FrameLayout>(R.id.bannerImagesContainer)!!.forEachIndexed { index, view ->
                if (index > 0) {
                    // Each image after the first slides further the higher its index. Example:
                    // count 4, index 1, position 0.5 moves it to x = -50.
                    view.x = imageOffset - (200f * position * ((index + 1f) / count))
                }
            }
        })
        itemView.findViewById<CustomDurationViewPager>(R.id.carouselViewPager)!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(currentPosition: Int, positionOffset: Float, positionOffsetPixels: Int) {
                val pager = itemView.findViewById<CustomDurationViewPager>(R.id.carouselViewPager)
                val adapter = pager!!.adapter!!
                val realPosition = toRealPosition(adapter, currentPosition)
                val realCount = getRealCount(adapter)
                itemView.findViewById<ConstraintLayout>(R.id.bannerTextContainerPort)?.apply {
                    // The text panel color goes from the current banner's color to the next one's
                    // as the offset rises from 0 to 1. The modulo wraps the last banner back to
                    // the first.
                    setBackgroundColor(evaluator.evaluate(positionOffset, banners[realPosition % realCount].color, banners[(realPosition + 1) % realCount].color) as Int)
                }
            }

            override fun onPageSelected(position: Int) {
                val pager = itemView.findViewById<CustomDurationViewPager>(R.id.carouselViewPager)
                val adapter = pager!!.adapter as BannerAdapter
                val realPosition = toRealPosition(adapter, position)
                // The title, text and logo come from the real banner index, not the looping
                // position.
                BannerAdapter.setTitleAndContent(itemView.findViewById<TextView>(R.id.textTitlePort), itemView.findViewById<TextView>(R.id.textContentPort), banners[realPosition].title, banners[realPosition].content)
                itemView.findViewById<ImageView>(R.id.bannerLogoPort)?.makeVisibleAndLoadImageOrMakeGone(banners[realPosition].icon)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    private fun setupSmallBanner(itemView: View) {
        // A negative margin of 35% of screen width makes the neighbouring pages overlap the
        // centered one. Example: width 1080 gives -378.
        itemView.findViewById<CustomDurationViewPager>(R.id.carouselViewPager)!!.pageMargin = (-0.35f * uiCalculator.getScreenWidth()).toInt()
        // Keeps two pages on each side laid out, so the transformer can resize them before they
        // come into view.
        itemView.findViewById<CustomDurationViewPager>(R.id.carouselViewPager)!!.offscreenPageLimit = 2
        val initSize = 0.7f * uiCalculator.getScreenWidth()
        val initHeight = context.resources.getDimension(R.dimen.banner_large_height)
        val initSecondImageHeight = context.resources.getDimension(R.dimen.banner_large_second_image_height)

        itemView.findViewById<CustomDurationViewPager>(R.id.carouselViewPager)!!.setPageTransformer(false, ViewPager.PageTransformer { page, position ->

            val params = page.findViewById<FrameLayout>(R.id.bannerImagesContainer)!!.layoutParams
            params.width = calculateScaledSize(position, initSize, 4f)
            params.height = calculateScaledSize(position, initHeight, 4f)
            page.findViewById<FrameLayout>(R.id.bannerImagesContainer)!!.layoutParams = params

            val params2 = page.findViewById<ImageView>(R.id.bannerSixthImage)!!.layoutParams
            params2.width = calculateScaledSize(position, initSize, 2.5f)
            params2.height = calculateScaledSize(position, initSecondImageHeight, 2.5f)
            page.findViewById<ImageView>(R.id.bannerSixthImage)!!.layoutParams = params2

            // Text fades out fast as the page leaves center. Example: position 0.2 gives alpha
            // 0.4; from a third of a page onward the alpha is 0 or below.
            val invertedPosition = 1f - abs(position) * 3f
            page.findViewById<ConstraintLayout>(R.id.bannerTextContainer)?.alpha = invertedPosition
            page.findViewById<TextView>(R.id.bannerAgeLimit)?.alpha = invertedPosition
        })
    }

    fun createViewHolder(view: View): LargeBannerBlockViewHolder {
        val adapter = BannerAdapter(uiEventsHandler, uiCalculator, mobilePreferencesManager.largeBannersLimit)
        view.findViewById<CustomDurationViewPager>(R.id.carouselViewPager)!!.adapter = adapter
        view.findViewById<CustomDurationViewPager>(R.id.carouselViewPager)!!.setScrollDurationFactor(3.0)

        if (uiCalculator.uiData.isTablet) {
            setupLargeBanner(view)
        } else {
            setupSmallBanner(view)
        }

        return LargeBannerBlockViewHolder(view, adapter)
    }

    fun setBannerInfos(items: List<BannerAdapter.BannerInfo>) {
        banners.clear()
        // Adding at index 0 of a list just cleared gives the same order as items.
        banners.addAll(0, items)
    }

    /**
     * Registers itself on its own pager, so that user drags pause auto-scroll and the idle state
     * resumes it.
     */
    class LargeBannerBlockViewHolder(view: View, val bannerAdapter: BannerAdapter) : DumbViewHolder(view), ViewPager.OnPageChangeListener {

        init {
            view.findViewById<CustomDurationViewPager>(R.id.carouselViewPager)!!.addOnPageChangeListener(this)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(position: Int) {
        }

        override fun onPageScrollStateChanged(state: Int) {
            // Uses ViewPager's scroll states: 0 is idle, 1 is dragging and 2 is settling. The
            // smooth scrolls started by scrollNext also pass through these states.
            if (state == 0) {
                startAutoScroll()
            } else if (state in 1..2) {
                stopAutoScroll()
            }
        }

        fun startAutoScroll() {
            val handler = itemView.handler
            if (handler != null) {
                // Removing any pending message first keeps at most one auto-scroll queued per
                // handler.
                handler.removeMessages(12648430)
                val message = Message.obtain(handler, Runnable { scrollNext(this) })
                message.what = 12648430 // arbitrary id of the auto-scroll message
                handler.sendMessageDelayed(message, autoScrollDelay)
            } else {
                Timber.d("handler or view was null")
            }
        }

        fun stopAutoScroll() {
            val handler = itemView.handler
            handler?.removeMessages(12648430)
        }

        companion object {
            private val autoScrollDelay = TimeUnit.SECONDS.toMillis(5)

            fun scrollNext(bannerHolder: LargeBannerBlockViewHolder) {
                // Auto-scroll runs only with more than two banners. In that case each step
                // schedules the next one, so the loop goes on until stopAutoScroll removes the
                // message.
                if (bannerHolder.bannerAdapter.banners.count() > 2) {
                    val currentPosition = bannerHolder.itemView.findViewById<CustomDurationViewPager>(R.id.carouselViewPager)!!.currentItem + 1
                    if (currentPosition < bannerHolder.bannerAdapter.count) {
                        bannerHolder.itemView.findViewById<CustomDurationViewPager>(R.id.carouselViewPager)!!.setCurrentItem(currentPosition, true)
                    } else {
                        // Past the last adapter position, it jumps to the position given by
                        // bannerAdapter.getStartPosition().
                        bannerHolder.itemView.findViewById<CustomDurationViewPager>(R.id.carouselViewPager)!!.setCurrentItem(bannerHolder.bannerAdapter.getStartPosition(), true)
                    }
                    // Re-arms the timer right away, whether the pager moved forward or jumped back
                    // to the start.
                    bannerHolder.startAutoScroll()
                }
            }
        }
    }
}
