/*
 * Shows a downloaded OfflineAsset in the standard media card and takes part in
 * recyclerview-selection. bind stores the item, fills the title, background and logo from the
 * asset's saved media item fields, shows selection through the activated state, and sets a click
 * that posts the item. getItemDetails gives the selection library the current adapter position and
 * the last bound item. create inflates the media card layout and sizes it from the UiCalculator
 * row layout.
 */
package ru.rt.video.app.recycler.viewholder

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.selection.SelectionTracker
import com.bumptech.glide.RequestBuilder
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.ext.lang.parseColor
import ru.rt.video.app.glide.imageview.loadImageWithoutPlaceholder
import android.view.ViewGroup

import androidx.recyclerview.selection.ItemDetailsLookup

import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.ext.content.getColorCompat
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.ext.view.setLayoutSize
import ru.rt.video.app.recycler.R
import ru.rt.video.app.recycler.ViewHolderWithDetails
import ru.rt.video.app.recycler.uiitem.OfflineAssetItem

class OfflineAssetViewHolder(view: View) : DumbViewHolder(view), ViewHolderWithDetails<OfflineAssetItem> {

    /**
     * Set only by bind, so calling getItemDetails before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var item: OfflineAssetItem
    val defaultColor = view.context.getColorCompat(R.color.medium_jungle_green)

    /**
     * Shows the downloaded item's card, marks it activated while selected and posts the item on
     * a tap.
     */
    fun bind(
        item: OfflineAssetItem,
        uiEventsHandler: UiEventsHandler,
        requestBuilder: RequestBuilder<Drawable>?,
        selectionTracker: SelectionTracker<OfflineAssetItem>?
    ) {
        this.item = item
        val asset = item.offlineAsset
        containerView.findViewById<TextView>(R.id.mediaItemTitle)!!.text = asset.mediaItemName
        containerView.findViewById<CardView>(R.id.mediaItemCard)!!
            .setCardBackgroundColor(asset.mediaItemPosterBgColor.parseColor(defaultColor))
        containerView.findViewById<ImageView>(R.id.mediaItemImage)!!
            .loadImageWithoutPlaceholder(asset.mediaItemLogo, builder = requestBuilder?.load(asset.mediaItemLogo))
        // With no selection tracker, the card is never activated; the value is rewritten on each
        // bind, so a recycled card drops an earlier selection.
        containerView.isActivated = selectionTracker?.isSelected(item) == true
        containerView.setOnClickListener { uiEventsHandler.postDefaultEvent(item) }
    }

    override fun getItemDetails(): ItemDetailsLookup.ItemDetails<OfflineAssetItem> {
        return OfflineAssetDetails(adapterPosition, item)
    }

    companion object {
        fun create(parent: ViewGroup, uiCalculator: UiCalculator): OfflineAssetViewHolder {
            val itemView = parent.inflate(R.layout.media_item_card)
            itemView.setLayoutSize(uiCalculator.rowLayout.mediaItemCardSize)
            return OfflineAssetViewHolder(itemView)
        }
    }
}
