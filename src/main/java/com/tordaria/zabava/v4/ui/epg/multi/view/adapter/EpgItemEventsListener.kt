package com.tordaria.zabava.v4.ui.epg.multi.view.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.epg.multi.view.layout.MultiEpgLayoutManager
import com.tordaria.zabava.v4.ui.epg.multi.view.widget.BatchEpgView
import com.tordaria.zabava.v4.utils.MaxWidthLinearLayout
import ru.rt.video.app.ext.content.getColorCompat
import ru.rt.video.app.ext.content.getDrawableCompat
import ru.rt.video.app.ext.view.hide
import ru.rt.video.app.ext.view.show
import ru.rt.video.app.glide.HidingViewRequestListener
import ru.rt.video.app.glide.imageview.loadImageWithOptions
import ru.rt.video.app.recycler.uiitem.BatchEpgItem
import ru.rt.video.app.recycler.uiitem.MultiEpgItem
import ru.rt.video.app.recycler.uiitem.SingleEpgItem
import ru.rt.video.app.recycler.viewholder.DumbViewHolder
import timber.log.Timber

/**
 * Listens for current program change, customizes the view accordingly.
 *
 * Dynamic show and hide of the program image happens here.
 * Sets translation of the program cards.
 */
class EpgItemEventsListener(
    private val vh: DumbViewHolder,
    private val item: MultiEpgItem
) : MultiEpgLayoutManager.OnCurrentChangedListener, MultiEpgLayoutManager.OnViewportScrolledListener {

    /**
     * Limits the card content width to the screen width minus the offset of the channels column.
     */
    companion object {
        fun setCardMaxWidth(viewHolder: DumbViewHolder) {
            val res = viewHolder.itemView.resources
            val channelColumnWidth = res.getDimensionPixelSize(R.dimen.multi_epg_channels_col_width)
            val channelsMaxOffscreen = res.getDimensionPixelSize(R.dimen.multi_epg_channels_max_offscreen)
            // Example: a 200px column with 120px allowed offscreen gives maxOffset 80. On a 1080px
            // wide screen the card is capped at 1000px.
            val maxOffset = channelColumnWidth - channelsMaxOffscreen
            val width = res.displayMetrics.widthPixels
            viewHolder.containerView.requireViewById<MaxWidthLinearLayout>(R.id.cardContent).maxWidth = width - maxOffset
        }

        /**
         * BatchEpgView draws its own live state. Any other view gets a main_blue background when
         * live and the single-item drawable otherwise.
         */
        private fun applyLiveState(view: View, live: Boolean) {
            if (view is BatchEpgView) {
                view.live = live
            } else {
                if (live) {
                    val context = view.context
                    view.setBackgroundColor(context.getColorCompat(R.color.main_blue))
                } else {
                    val context = view.context
                    view.background = context.getDrawableCompat(R.drawable.multi_epg_single_item_background)
                }
            }
        }
    }

    /**
     * cardContent sits inside cardContentFrame. Its translationX slides it within the frame.
     */
    private val cardContent = vh.containerView.requireViewById<MaxWidthLinearLayout>(R.id.cardContent)
    private val cardContentFrame = vh.containerView.requireViewById<FrameLayout>(R.id.cardContentFrame)

    /**
     * Figure out where to get the logo for the current program.
     */
    private fun getLogoUrl(): String? {
        // Item types with no known logo log and return null, which keeps the image hidden.
        return when (item) {
            is SingleEpgItem -> item.epg.logo
            is BatchEpgItem -> item.epg.logo
            else -> {
                Timber.d("Don't know where to get logo from ${item.javaClass.simpleName}!")
                null
            }
        }
    }

    /**
     * Keeps the card text visible when its program starts left of the viewport. The bounds are
     * compared with on-screen coordinates.
     */
    override fun onViewportScrolled(leftVisibleBound: Int, rightVisibleBound: Int) {
        Timber.d("leftVisibleBound=$leftVisibleBound, rightVisibleBound=$rightVisibleBound")
        // Content frame contains the card content view, it has the desired position if there is no translation
        if (cardContent.width == cardContentFrame.width) {
            return
        }
        val contentFrameWidth = cardContentFrame.width
        val arr = IntArray(2)
        cardContentFrame.getLocationOnScreen(arr)
        val contentFrameLeft = arr[0]
        val contentFrameRight = contentFrameLeft + contentFrameWidth
        // The frame's left edge is inside the viewport, so no shift is needed.
        if (leftVisibleBound <= contentFrameLeft && rightVisibleBound >= contentFrameLeft) {
            cardContent.translationX = 0f
        } else {
            Timber.d("contentFrameLeft = $contentFrameLeft")
            // Example: frame left at -300 and leftVisibleBound 0 give a shift of 300. With an
            // 800px frame and 600px content, that is clamped to 200 so the content never passes
            // the frame's right edge.
            if (contentFrameLeft < leftVisibleBound) {
                cardContent.translationX = (leftVisibleBound - contentFrameLeft).toFloat()
            } else {
                cardContent.translationX = 0f
            }
        }
        val translationMax = (contentFrameWidth - cardContent.width).toFloat()
        if (cardContent.translationX > translationMax) {
            cardContent.translationX = translationMax
        }
        Timber.d("contentFrameWidth=$contentFrameWidth, contentFrameLeft=$contentFrameLeft, contentFrameRight=$contentFrameRight")
        Timber.d("cardContent.width=${cardContent.width}")
        Timber.d("cardContent.translationX=${cardContent.translationX}")
    }

    /**
     * Live styling is applied first, whether or not the image is shown.
     */
    override fun onCurrentChanged(isCurrent: Boolean) {
        applyLiveState(vh.itemView, isCurrent)
        if (isCurrent) {
            // Load the program logo only for items longer than 60 and with a known logo
            val logoUrl = getLogoUrl()
            if (item.length > 60 && logoUrl != null) {
                loadImageWithOptions(vh.containerView.requireViewById(R.id.image), logoUrl, listeners = HidingViewRequestListener(vh.containerView.requireViewById(R.id.image)))
                vh.containerView.requireViewById<ImageView>(R.id.image).show()
            } else {
                vh.containerView.requireViewById<ImageView>(R.id.image).hide()
            }
        } else {
            // Leaving the current state always hides the image.
            vh.containerView.requireViewById<ImageView>(R.id.image).hide()
        }
    }
}
