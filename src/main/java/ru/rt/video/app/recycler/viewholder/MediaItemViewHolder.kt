/*
 * Renders a MediaItem into a recycled card. bind fills the image, title, background colour and
 * click handler, then calls updateState, which sets the text label, the hovering rating or type
 * label, the viewed mark, the watch progress and the download badge. updateState is public, so it
 * can be called again alone to refresh those marks without reloading the image. Every branch sets
 * both the shown and the hidden case, because the same views are reused for other items. The
 * companion factories inflate the card or episode layout and size it from row layout data.
 */
package ru.rt.video.app.recycler.viewholder

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView

import com.bumptech.glide.RequestBuilder

import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.common.widget.CircularProgressBar
import ru.rt.video.app.database.download.entity.AddedToQueue
import ru.rt.video.app.database.download.entity.Loaded
import ru.rt.video.app.database.download.entity.Loading
import ru.rt.video.app.database.download.entity.OfflineAsset
import ru.rt.video.app.ext.content.getColorCompat
import ru.rt.video.app.ext.lang.parseColor
import ru.rt.video.app.ext.view.hide
import ru.rt.video.app.ext.view.setLayoutSize
import ru.rt.video.app.ext.view.show
import ru.rt.video.app.glide.imageview.loadImageWithoutPlaceholder
import ru.rt.video.app.networkdata.data.MediaItem
import ru.rt.video.app.networkdata.data.MediaItemType
import ru.rt.video.app.recycler.R
import ru.rt.video.app.utils.Extras
import ru.rt.video.app.utils.getMinimumThreshold
import ru.rt.video.app.ext.view.inflate

class MediaItemViewHolder(view: View) : DumbViewHolder(view) {

    private val context = containerView.context
    private val defaultColor = context.getColorCompat(R.color.medium_jungle_green)

    /**
     * Returns this so a caller can create and bind in one expression; the click listener is
     * replaced on every call, so a recycled holder always posts the item from its latest bind.
     */
    @SuppressLint("RestrictedApi")
    fun bind(mediaItem: MediaItem,
             uiEventsHandler: UiEventsHandler,
             extrasFunc: (MediaItem) -> Extras = { Extras() },
             builder: RequestBuilder<Drawable>? = null,
             items: List<OfflineAsset>? = null): MediaItemViewHolder {
        val view: ImageView = containerView.findViewById<ImageView>(R.id.mediaItemImage)!!
        val url = mediaItem.logo
        // When a shared Glide RequestBuilder is given, it is loaded with the logo and passed
        // along; with null, loadImageWithoutPlaceholder gets only the URL.
        val builder1 = builder?.load(mediaItem.logo)
        view.loadImageWithoutPlaceholder(url, builder = builder1)
        containerView.findViewById<TextView>(R.id.mediaItemTitle)!!.text = mediaItem.name
        containerView.findViewById<CardView>(R.id.mediaItemCard)!!.setCardBackgroundColor(mediaItem.posterBgColor.parseColor(defaultColor))

        containerView.setOnClickListener {
            uiEventsHandler.postDefaultEvent(mediaItem)
        }
        // Extras come from extrasFunc for each item, so callers decide the label, rating, viewed
        // state and progress without changing this class.
        updateState(mediaItem, extrasFunc(mediaItem), items)
        return this
    }

    /**
     * The String overload is used for ratings and the StringRes overload for type labels; both
     * resolve the background from a colour resource.
     */
    private fun showHoveringLabel(text: String, @ColorRes colorRes: Int) {
        containerView.findViewById<TextView>(R.id.hoveringLabel)!!.show()
        containerView.findViewById<TextView>(R.id.hoveringLabel)!!.text = text
        containerView.findViewById<TextView>(R.id.hoveringLabel)!!.setBackgroundColor(context.getColorCompat(colorRes))
    }

    private fun showHoveringLabel(@StringRes textRes: Int, @ColorRes colorRes: Int) {
        val text = context.getString(textRes)
        showHoveringLabel(text, colorRes)
    }

    /**
     * Called before a download badge is chosen, so that at most one of the three is visible and
     * none is left over from a previous item.
     */
    private fun hideDownloadIcons() {
        containerView.findViewById<CircularProgressBar>(R.id.downloadProgressBar)!!.hide()
        containerView.findViewById<FrameLayout>(R.id.addedToQueueIconLayout)!!.hide()
        containerView.findViewById<FrameLayout>(R.id.downloadedIconLayout)!!.hide()
    }

    fun updateState(mediaItem: MediaItem,
                    extras: Extras,
                    items: List<OfflineAsset>?) {
        val label = extras.label
        // A label takes the line under the title, so the title drops to one line; without a label,
        // its text and icon are cleared and the title may use two lines.
        if (label != null) {
            containerView.findViewById<TextView>(R.id.mediaItemLabel)!!.text = label.text
            containerView.findViewById<TextView>(R.id.mediaItemLabel)!!.setCompoundDrawablesWithIntrinsicBounds(label.drawableResId, 0, 0, 0)
            containerView.findViewById<TextView>(R.id.mediaItemTitle)!!.maxLines = 1
        } else {
            containerView.findViewById<TextView>(R.id.mediaItemLabel)!!.text = ""
            containerView.findViewById<TextView>(R.id.mediaItemTitle)!!.maxLines = 2
            containerView.findViewById<TextView>(R.id.mediaItemLabel)!!.setCompoundDrawablesWithIntrinsicBounds(null as Drawable?, null, null, null)
        }
        val rating = extras.rating
        // A rating wins over the type label: when extras.rating is set, showTypeLabel is ignored;
        // when neither applies, the hovering label is hidden.
        if (rating != null) {
            showHoveringLabel(rating, R.color.media_item_rating_label)
        } else if (extras.showTypeLabel) {
            showHoveringLabel(mediaItem.type.labelResId, getTypeLabelColor(mediaItem.type))
        } else {
            containerView.findViewById<TextView>(R.id.hoveringLabel)!!.hide()
        }
        containerView.findViewById<ImageView>(R.id.isViewedImage)!!.visibility = if (extras.viewed) View.VISIBLE else View.GONE
        // Progress is drawn only for unviewed items with non-zero progress, and mediaItem.duration
        // is used as the bar's max.
        if (!extras.viewed && extras.progress != 0) {
            containerView.findViewById<ProgressBar>(R.id.mediaItemProgress)!!.apply {
                show()
                max = mediaItem.duration
                progress = mediaItem.duration.getMinimumThreshold(extras.progress)
            }
        } else {
            containerView.findViewById<ProgressBar>(R.id.mediaItemProgress)!!.hide()
        }

        // Загрузки на устройство
        val mediaItemDownloads = items?.filter { it.mediaItemId == mediaItem.id }
        // Only offline assets whose mediaItemId matches this item count. When items is null or
        // nothing matches, all three lookups are null and every badge stays hidden.
        val loadingAsset = mediaItemDownloads?.firstOrNull { (it.state is Loading) }
        val addedToQueue = mediaItemDownloads?.firstOrNull { (it.state is AddedToQueue) }
        val loaded = mediaItemDownloads?.firstOrNull { (it.state is Loaded) }

        hideDownloadIcons()

        // The order is Loading, then AddedToQueue, then Loaded. For example, an item with one
        // asset Loaded and another Loading shows the circular bar at the Loading asset's percent,
        // not the downloaded icon.
        if (loadingAsset != null) {
            containerView.findViewById<CircularProgressBar>(R.id.downloadProgressBar)!!.show()
            containerView.findViewById<CircularProgressBar>(R.id.downloadProgressBar)!!.progress = (loadingAsset.state as Loading).percent.toFloat()
        } else if (addedToQueue != null) {
            containerView.findViewById<FrameLayout>(R.id.addedToQueueIconLayout)!!.show()
        } else if (loaded != null) {
            containerView.findViewById<FrameLayout>(R.id.downloadedIconLayout)!!.show()
        }
    }

    companion object {

        fun getTypeLabelColor(mediaItemType: MediaItemType): Int {
            // Because this is a when expression over the enum, it must cover every MediaItemType,
            // so a new type will not compile until it gets a colour here.
            return when (mediaItemType) {
                MediaItemType.SERIES -> R.color.media_item_type_label_series
                MediaItemType.EPISODE -> R.color.media_item_type_label_episode
                MediaItemType.SEASON -> R.color.media_item_type_label_season
                MediaItemType.FILM -> R.color.media_item_type_label_film
            }
        }

        fun create(parent: ViewGroup, data: UiCalculator.RowLayoutData?): MediaItemViewHolder {
            val itemView = parent.inflate(R.layout.media_item_card)
            // With null data, the card keeps the size from the inflated layout.
            data?.let { itemView.setLayoutSize(it.mediaItemCardSize) }
            return MediaItemViewHolder(itemView)
        }

        fun createEpisode(parent: ViewGroup, rowData: UiCalculator.RowLayoutData): MediaItemViewHolder {
            val itemView = parent.inflate(R.layout.media_item_episode_card)
            itemView.setLayoutSize(rowData.mediaItemCardSize)
            return MediaItemViewHolder(itemView)
        }
    }
}
