/*
 * Renders a PurchaseItem as a row showing its logo and name. The adapter's delegate manager routes
 * PurchaseItem entries here through isForViewType. onCreateViewHolder inflates
 * purchase_option_media_item, and onBindViewHolder then fills that holder's logo and title views
 * through the synthetic view accessors.
 */
package com.tordaria.zabava.v4.ui.purchase.options.view.adapter

import android.view.View
import android.view.ViewGroup
import com.tordaria.zabava.v4.app4.R
import kotlinx.android.synthetic.main.purchase_option_media_item.*
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.glide.imageview.loadImageWithoutPlaceholder
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.recycler.uiitem.UiItemAdapterDelegate
import ru.rt.video.app.recycler.viewholder.DumbViewHolder

class PurchaseItemAdapterDelegate :
    UiItemAdapterDelegate<PurchaseItem, PurchaseItemAdapterDelegate.PurchaseMediaItemViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup): PurchaseMediaItemViewHolder {
        return PurchaseMediaItemViewHolder(parent.inflate(R.layout.purchase_option_media_item))
    }

    /**
     * Payloads are ignored, so every bind, including a partial update, reloads the logo and resets
     * the title.
     */
    override fun onBindViewHolder(item: PurchaseItem, viewHolder: PurchaseMediaItemViewHolder, payloads: List<Any>) {
        viewHolder.mediaItemLogo.loadImageWithoutPlaceholder(item.logo)
        viewHolder.mediaItemTitle.text = item.name
    }

    override fun isForViewType(item: UiItem, items: List<UiItem>, position: Int): Boolean = item is PurchaseItem

    class PurchaseMediaItemViewHolder(view: View) : DumbViewHolder(view)
}
