/*
 * Supplies the RecyclerView row for programme items flagged to show with details. The delegate
 * claims those positions, inflates the info layout with its top area sized from the player height,
 * and passes each item to a holder. The holder's bind fills text, logo, favourite and lock state,
 * then applies the item's colours, then binds the purchase buttons in both the fullscreen and
 * inline containers. Clicks on the player controls and the favourites button, and touches on the
 * top area, are not handled here but are posted to UiEventsHandler with a view id. The public
 * setters let callers restyle a holder that is already bound.
 */
package com.tordaria.zabava.v4.ui.epg.view.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.quadenex.viewrightplayer2.ui.views.CustomPlayerControlView
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.epg.view.data.EpgInfo
import com.tordaria.zabava.v4.ui.widget.ExpandableTextViewV2
import kotlinx.android.synthetic.main.epg_info_view.view.*
import ru.rt.video.app.common.ui.PurchaseButtonsHelper
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.ext.view.hide
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.ext.view.setHeight
import ru.rt.video.app.glide.imageview.loadImageWithOptions
import ru.rt.video.app.networkdata.data.isAvailableToWatch
import ru.rt.video.app.utils.dpToPx

class EpgInfoAdapterDelegate(
    private val uiCalculator: UiCalculator,
    private val uiEventsHandler: UiEventsHandler,
    private val purchaseButtonsHelper: PurchaseButtonsHelper
) : AdapterDelegate<MutableList<EpgInfo>>() {

    companion object {
        /**
         * Divisor of the screen height for the description's maximum height: a 1920 px screen
         * allows 960 px.
         */
        const val MAX_HEIGHT_PROPORTION_SIZE = 2
        /**
         * Used as the dp amount of the description's top padding on landscape tablets, not as a
         * factor.
         */
        const val TOP_PADDING_MULTIPLIER = 36
    }

    /**
     * Computed once when the delegate is built, so later rotation or resize is not reflected. In
     * portrait it is a 16:9 height from the width, truncated: 1080 px wide gives 607.
     */
    private val viewHeight = if (uiCalculator.uiData.isPortrait) {
        uiCalculator.uiData.screenWidth * 9 / 16 // 16:9 aspect
    } else {
        uiCalculator.uiData.screenHeight
    }

    /**
     * Only items with isEpgToShowWithDetails are claimed here; other positions fall to the other
     * registered delegates.
     */
    override fun isForViewType(items: MutableList<EpgInfo>, position: Int) = items[position].isEpgToShowWithDetails

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.epg_info_view)
        // A third of the player height, so 607 gives 202 px.
        view.topView?.setHeight(viewHeight / 3)
        return EpgInfoViewHolder(view, uiCalculator, uiEventsHandler, purchaseButtonsHelper)
    }

    /**
     * Payloads are ignored, so every bind is a full rebind.
     */
    override fun onBindViewHolder(items: MutableList<EpgInfo>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any?>) {
        val epgInfo = items[position]
        (holder as EpgInfoViewHolder).bind(epgInfo)
    }

    class EpgInfoViewHolder(
        view: View,
        private val uiCalculator: UiCalculator,
        private val uiEventsHandler: UiEventsHandler,
        private val purchaseButtonsHelper: PurchaseButtonsHelper
    ) : RecyclerView.ViewHolder(view) {
        val briefInfoBackground: View? = view.epgBriefInfoBackground
        val epgInfoContainer: ViewGroup = view.epgInfoContainer
        private val channelLogo: ImageView? = view.channelLogo
        private val descriptionArrow: ImageView? = view.descriptionArrow
        private val epgName: TextView = view.epgName
        private val epgGenreAndDuration: TextView = view.epgGenreAndDuration
        private val epgAge: TextView = view.epgAge
        private val epgDescription: ExpandableTextViewV2 = view.epgDescription
        private val buttonsContainer: View? = view.buttonsContainer
        private val fullscreenPurchaseButton: View? = view.fullscreenPurchaseButton
        private val channelLock: View = view.channelLock
        private val addToFavorites: ImageView? = view.addToFavorites
        private val playbackController: CustomPlayerControlView? = view.playbackController
        private val exoMute: View = view.exo_mute
        private val exoFullscreen: View = view.exo_fullscreen
        private val exoReplay: View = view.exo_replay
        private val exoLive: View = view.exo_live
        private val topView: View = view.topView
        /**
         * Remembers the last logo URL loaded into this holder, so a rebind with the same channel
         * skips reloading the image.
         */
        private var lastLogoUrl: String? = null
        val playerContainer: View = view.playerContainer
        private val epgInfoBottomView: View? = view.epgInfoBottomView

        /**
         * setColors runs after bindInfo, so colours from the item override any styling left from a
         * previous item.
         */
        fun bind(epgInfo: EpgInfo) {
            bindInfo(epgInfo)
            setColors(epgInfo.lightColor, epgInfo.darkColor, epgInfo.textColor)
            bindPurchaseButtons(fullscreenPurchaseButton, epgInfo)
            bindPurchaseButtons(buttonsContainer, epgInfo)
        }

        /**
         * Does nothing for a null container; otherwise binds the channel's purchase options, then
         * applies the item's stored button state.
         */
        private fun bindPurchaseButtons(view: View?, epgInfo: EpgInfo) {
            view?.let {
                purchaseButtonsHelper.bindPurchaseState(it, epgInfo.channel, epgInfo.channel.purchaseOptions)
                PurchaseButtonsHelper.updateButtonsState(it, epgInfo.purchaseButtonsState)
            }
        }

        @SuppressLint("SetTextI18n")
        private fun bindInfo(epgInfo: EpgInfo) {
            val logoUrl = epgInfo.channel.fullLogo
            if (logoUrl != lastLogoUrl) {
                lastLogoUrl = logoUrl
                channelLogo?.loadImageWithOptions(logoUrl)
            }

            val epgData = epgInfo.epgData
            epgName.text = epgData.epg.name
            // Treats getDuration as milliseconds and truncates to whole minutes: 5,399,999 ms
            // shows as 89.
            val epgDuration = epgData.epg.getDuration() / 60000L
            // Without a genre, only the minute count is shown; otherwise the formatted string
            // combines genre name and minutes.
            epgGenreAndDuration.text = if (epgData.epgGenre == null) {
                "$epgDuration"
            } else {
                itemView.context.getString(R.string.epg_screen_genre_and_duration, epgData.epgGenre?.name ?: "", epgDuration)
            }
            epgAge.text = epgData.epg.ageLevel.name
            epgDescription.text = epgData.epg.description
            addToFavorites?.setImageResource(if (epgData.epg.isFavorite) R.drawable.favorite else R.drawable.favorite_border)
            // The lock icon and the favourites button are shown exclusively: a blocked channel
            // shows the lock and hides favourites.
            channelLock.visibility = if (epgInfo.channel.isBlocked) View.VISIBLE else View.GONE
            addToFavorites?.visibility = if (epgInfo.channel.isBlocked) View.GONE else View.VISIBLE
            // Null purchase options count as not available, so the buttons are left as they are.
            if (epgInfo.channel.purchaseOptions?.isAvailableToWatch() == true) {
                buttonsContainer?.hide()
                fullscreenPurchaseButton?.hide()
            }
            epgDescription.setTextMaxHeight(uiCalculator.uiData.screenHeight / MAX_HEIGHT_PROPORTION_SIZE)
            // Reads the inline container's visibility after the possible hide above.
            if (uiCalculator.uiData.isTablet && !uiCalculator.uiData.isPortrait && buttonsContainer?.visibility == View.GONE) {
                epgDescription.setPadding(epgDescription.paddingLeft, dpToPx(TOP_PADDING_MULTIPLIER), epgDescription.paddingRight, epgDescription.paddingBottom)
            }
            // An empty description hides both the text and its arrow.
            val descriptionVisibility = if (epgData.epg.description.isNotEmpty()) View.VISIBLE else View.GONE
            epgDescription.visibility = descriptionVisibility
            descriptionArrow?.visibility = descriptionVisibility
            // The rotation is chosen from the state before toggle: a collapsed description turns
            // the arrow to 180 degrees, an expanded one back to 0.
            descriptionArrow?.setOnClickListener {
                if (epgDescription.isExpanded) {
                    descriptionArrow?.animate()?.rotation(0f)?.start()
                } else {
                    descriptionArrow?.animate()?.rotation(180f)?.start()
                }
                epgDescription.toggle()
            }
            exoReplay.isEnabled = epgInfo.channel.isOttDvr
            exoLive.isEnabled = epgInfo.channel.isOttDvr
            // Returning true consumes every touch on the top area after forwarding it, so views
            // beneath never receive it.
            topView.setOnTouchListener { view, event ->
                uiEventsHandler.postEvent(view.id, event)
                true
            }
            addToFavorites?.setOnClickListener {
                uiEventsHandler.postEvent(it.id, it)
            }
            exoMute.setOnClickListener {
                uiEventsHandler.postEvent(R.id.exo_mute, exoMute)
            }
            exoFullscreen.setOnClickListener {
                uiEventsHandler.postEvent(R.id.exo_fullscreen, exoFullscreen)
            }
            exoReplay.setOnClickListener {
                uiEventsHandler.postEvent(R.id.exo_replay, exoReplay)
            }
            exoLive.setOnClickListener {
                uiEventsHandler.postEvent(R.id.exo_live, exoLive)
            }
            // Passes the player control view, which may be null, to the events handler after all
            // listeners are set.
            uiEventsHandler.postDefaultEvent(playbackController)
        }

        /**
         * Fades every direct child of the info container except the description, which keeps its
         * own alpha.
         */
        fun setContentAlpha(alpha: Float) {
            for (i in 0 until epgInfoContainer.childCount) {
                val view = epgInfoContainer.getChildAt(i)
                if (view != epgDescription) {
                    view.alpha = alpha
                }
            }
        }

        /**
         * The light colour fills the backgrounds, the dark colour tints the icons and the bottom
         * strip, and the text colour applies to all labels.
         */
        fun setColors(lightColor: Int, darkColor: Int, textColor: Int) {
            briefInfoBackground?.setBackgroundColor(lightColor)
            epgDescription.setBackgroundColor(lightColor)
            epgDescription.setTextColor(textColor)
            epgName.setTextColor(textColor)
            epgGenreAndDuration.setTextColor(textColor)
            epgAge.setTextColor(textColor)
            addToFavorites?.setColorFilter(darkColor)
            descriptionArrow?.setColorFilter(darkColor)
            epgInfoBottomView?.setBackgroundColor(darkColor)
        }

        /**
         * Replaces only the left margin and keeps the current top, right and bottom margins.
         */
        fun setPlayerLeftMargin(margin: Int) {
            playbackController?.layoutParams = (playbackController?.layoutParams as FrameLayout.LayoutParams).apply {
                setMargins(margin, topMargin, rightMargin, bottomMargin)
            }
        }
    }
}
