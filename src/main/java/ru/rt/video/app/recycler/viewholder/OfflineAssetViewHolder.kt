package ru.rt.video.app.recycler.viewholder

import android.view.View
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
     * Must be assigned before getItemDetails is called, or the lateinit access throws.
     */
    lateinit var item: OfflineAssetItem
    val defaultColor = view.context.getColorCompat(R.color.medium_jungle_green)

    override fun getItemDetails(): ItemDetailsLookup.ItemDetails<OfflineAssetItem> {
        // adapterPosition is NO_POSITION (-1) while the holder is not bound to an adapter
        // position.
        return OfflineAssetDetails(adapterPosition, item)
    }

    companion object {
        fun create(parent: ViewGroup, uiCalculator: UiCalculator): OfflineAssetViewHolder {
            // Uses the same card layout and size as the media item cards.
            val itemView = parent.inflate(R.layout.media_item_card)
            itemView.setLayoutSize(uiCalculator.rowLayout.mediaItemCardSize)
            return OfflineAssetViewHolder(itemView)
        }
    }
}
