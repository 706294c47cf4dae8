/*
 * Binds a Channel to the large channel card: its name, formatted number, logo, background image
 * and card color. It then applies the Extras that extrasFunc returns for that channel, which
 * control the favorite icon, the theme line and the type label. create inflates and sizes the
 * card, and callers then call bind, which runs again each time the holder is recycled.
 */
package ru.rt.video.app.recycler.viewholder

import android.view.View
import android.view.ViewGroup
import kotlinx.android.synthetic.main.channel_large_card.view.*
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.ext.content.getColorCompat
import ru.rt.video.app.ext.lang.nullIfEmpty
import ru.rt.video.app.ext.lang.toColorOrDefault
import ru.rt.video.app.ext.view.hide
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.ext.view.setCardRowLayout
import ru.rt.video.app.ext.view.show
import ru.rt.video.app.glide.imageview.loadImageWithOptions
import ru.rt.video.app.glide.imageview.loadImageWithoutPlaceholder
import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.recycler.R
import ru.rt.video.app.utils.Extras

class ChannelLargeViewHolder(view: View) : DumbViewHolder(view) {

    /**
     * Resolved once per holder from the view's context and passed to toColorOrDefault as the
     * default for the channel's poster color.
     */
    private val defaultBgColor = containerView.context.getColorCompat(R.color.medium_jungle_green)

    /**
     * Each branch sets visibility both ways, so a recycled card never keeps the icon, theme or
     * label left by the channel bound before it.
     */
    private fun applyExtras(channel: Channel, extras: Extras) {
        if (extras.showFavoriteIcon && channel.isFavorite) {
            containerView.channelFavoriteIcon.show()
            containerView.channelFavoriteIcon.setImageResource(R.drawable.favorite)
        } else {
            containerView.channelFavoriteIcon.hide()
        }

        // A label takes priority over displayTheme. With a label, the theme line shows the label's
        // text and start drawable; otherwise it shows displayTheme with no drawable, and with
        // neither it is hidden.
        extras.label?.let { label ->
            containerView.channelTheme.show()
            containerView.channelTheme.text = label.text
            containerView.channelTheme.setCompoundDrawablesWithIntrinsicBounds(label.drawableResId, 0, 0, 0)
        } ?: run {
            extras.displayTheme?.let {
                containerView.channelTheme.show()
                containerView.channelTheme.text = it
                // Clears any label drawable that an earlier bind left on this recycled view.
                containerView.channelTheme.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            } ?: containerView.channelTheme.hide()
        }

        if (extras.showTypeLabel) containerView.channelHoveringLabel.show() else containerView.channelHoveringLabel.hide()
    }

    /**
     * Sets every field from channel, calls extrasFunc once for it, and returns this so
     * create(...).bind(...) can be chained. The click listener is replaced on each bind and
     * captures this channel; with a null handler, clicks do nothing.
     */
    fun bind(channel: Channel, handler: UiEventsHandler?, extrasFunc: (Channel) -> Extras): ChannelLargeViewHolder {
        containerView.channelName.text = channel.name
        containerView.channelNumber.text = Channel.CHANNEL_NUMBER_FORMAT.format(channel.number)
        containerView.channelImage.loadImageWithoutPlaceholder(channel.logo)
        containerView.channelBackground.loadImageWithOptions(channel.background.nullIfEmpty())
        containerView.channelCard.setBackgroundColor(channel.posterBgColor.toColorOrDefault(defaultBgColor))
        containerView.setOnClickListener { handler?.postDefaultEvent(channel) }
        applyExtras(channel, extrasFunc(channel))
        return this
    }

    companion object {
        /**
         * Inflates the card layout into parent, applies the row's media item card size, then wraps
         * the view in a new holder.
         */
        fun create(parent: ViewGroup, uiCalculator: UiCalculator): ChannelLargeViewHolder =
            parent.inflate(R.layout.channel_large_card).apply {
                setCardRowLayout(uiCalculator.rowLayout.mediaItemCardSize)
            }.run(::ChannelLargeViewHolder)
    }
}
