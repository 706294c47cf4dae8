/*
 * Binds one episode row in a season list. An episode with id -1 becomes a gradient tile tinted by
 * accentColor and returns early, with no click handling or texts. Any other episode gets a click
 * that posts it to the UiEventsHandler, a dimmed or normal name, a screenshot, an ownership label
 * and a progress bar with a viewed mark. The owner sets accentColor before the rows are bound.
 */
package com.tordaria.zabava.v4.ui.vod.view.season

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.tordaria.zabava.v4.app4.R
import kotlinx.android.synthetic.main.episode_item.*
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.ext.view.gone
import ru.rt.video.app.ext.view.visible
import ru.rt.video.app.glide.imageview.loadImage
import ru.rt.video.app.networkdata.data.Episode
import ru.rt.video.app.networkdata.data.UsageModel
import ru.rt.video.app.recycler.viewholder.DumbViewHolder
import ru.rt.video.app.utils.getMinimumThreshold

class EpisodeAdapterDelegate(private val uiEventsHandler: UiEventsHandler) : AdapterDelegate<List<Episode>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.episode_item, parent, false)
        return EpisodeViewHolder(itemView)
    }

    override fun onBindViewHolder(items: List<Episode>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any?>) {
        val episodesList = items
        val episodeViewHolder = holder as EpisodeViewHolder
        val episode = episodesList[position]
        // Read once per bind, so a later change to accentColor shows only after the row is bound
        // again.
        val accent = accentColor


        // Placeholder row: the gradient runs from fully transparent at the bottom to alpha 80 of
        // 255 at the top. With no accent it fades from transparent black to faint white.
        if (episode.id == -1) {
            val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                    intArrayOf(ColorUtils.setAlphaComponent(accent ?: Color.BLACK, 0), ColorUtils.setAlphaComponent(accent ?: Color.WHITE, 80)))

            gradientDrawable.cornerRadius = 0f
            episodeViewHolder.episodeItem.background = gradientDrawable
            episodeViewHolder.episodeProgress.gone()
            return
        }

        // The click payload is the Episode itself, posted as the default event.
        episodeViewHolder.itemView.setOnClickListener { uiEventsHandler.postDefaultEvent(episode) }
        if (episode.isComingSoon) {
            episodeViewHolder.episodeName.setTextColor(episodeViewHolder.itemView.resources.getColor(R.color.white_40))
            episodeViewHolder.comingSoon.visible()
        } else {
            episodeViewHolder.episodeName.setTextColor(episodeViewHolder.itemView.resources.getColor(R.color.white))
            episodeViewHolder.comingSoon.gone()
        }
        episodeViewHolder.episodeName.text = episodeViewHolder.itemView.resources.getString(R.string.episode, episode.orderNumber)
        episodeViewHolder.episodeImage.loadImage(episode.screenshots, centerCrop = true)
        val context = episodeViewHolder.itemView.context
        // TVOD, EST and SERVICE map to their labels. Any other model, or no model, gives an empty
        // string.
        episodeViewHolder.episodeIsPurchased.text = episode.usageModel?.let { orderEntityType ->
            when (orderEntityType) {
                UsageModel.TVOD -> context.getString(R.string.rented)
                UsageModel.EST -> context.getString(R.string.purchased)
                UsageModel.SERVICE -> context.getString(R.string.available_by_subscription)
                else -> ""
            }
        } ?: ""

        // Visibility depends only on whether a usage model exists, so a model without a label
        // still shows an empty, visible text view.
        episodeViewHolder.episodeIsPurchased.visibility = when {
            episode.usageModel != null -> View.VISIBLE
            else -> View.GONE
        }
        val mediaPosition = episode.mediaPosition
        if (mediaPosition != null) {
            // A duration of zero or less cannot scale a bar, so the bar is reset and hidden.
            if (episode.duration > 0) {
                episodeViewHolder.episodeProgress.max = episode.duration
                // A viewed episode at timepoint 0 shows a full bar. For example, duration 1200
                // gives progress 1200. Otherwise the timepoint goes through getMinimumThreshold
                // against the duration.
                episodeViewHolder.episodeProgress.progress = if (mediaPosition.isViewed && mediaPosition.timepoint == 0) episode.duration else episode.duration.getMinimumThreshold(mediaPosition.timepoint)
                episodeViewHolder.episodeProgress.visible()
            } else {
                episodeViewHolder.episodeProgress.progress = 0
                episodeViewHolder.episodeProgress.gone()
            }

            // The viewed mark follows isViewed even when the duration hid the bar.
            episodeViewHolder.isViewedImage.visibility = if (mediaPosition.isViewed) View.VISIBLE else View.GONE

        } else {
            episodeViewHolder.episodeProgress.gone()
            episodeViewHolder.isViewedImage.gone()
        }
    }

    /**
     * This delegate claims every position, so it must be the only delegate in its adapter.
     */
    override fun isForViewType(items: List<Episode>, position: Int): Boolean {
        return true
    }

    /**
     * Used only by the placeholder gradient. When it is null, the gradient falls back to black and
     * white.
     */
    var accentColor: Int? = null


    class EpisodeViewHolder(view: View) : DumbViewHolder(view)
}
