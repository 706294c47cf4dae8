/*
 * Turns a touch event into selection details: it finds the RecyclerView row under the touch point
 * and asks that row's view holder for its item details.
 */
package com.tordaria.zabava.v4.ui.common.offlineassetselection

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView
import ru.rt.video.app.recycler.ViewHolderWithDetails
import ru.rt.video.app.recycler.uiitem.OfflineAssetItem

class OfflineAssetLookup(private val recyclerView: RecyclerView) : ItemDetailsLookup<OfflineAssetItem>() {
    /**
     * Returns null when no child is under the touch or the holder isn't a ViewHolderWithDetails.
     * The generic cast is unchecked, so the holder's key type is not verified.
     */
    override fun getItemDetails(e: MotionEvent): ItemDetails<OfflineAssetItem>? =
            recyclerView.findChildViewUnder(e.x, e.y)
                    ?.let { recyclerView.findContainingViewHolder(it) }
                    ?.let { it as? ViewHolderWithDetails<OfflineAssetItem> }
                    ?.getItemDetails()
}
