/*
 * Binds a PurchaseOptionItem to a purchase option row and reports taps to the UiEventsHandler.
 * onBindViewHolder fills the icon, title, short description and amount text. It shows a details
 * button only for service-type options, and shows a progress bar while PurchaseOptionsHolder holds
 * the option. Each tap is posted as an event keyed by an id, which lets a listener tell a details
 * tap from a whole-row tap.
 */
package com.tordaria.zabava.v4.ui.purchase.options.view.adapter

import android.view.View
import android.view.ViewGroup
import com.tordaria.zabava.utils.CorePreferences
import com.tordaria.zabava.v4.app4.R
import kotlinx.android.synthetic.main.purchase_option_item.*
import ru.rt.video.app.common.PurchaseOptionsHolder
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.ext.view.makeGone
import ru.rt.video.app.ext.view.makeVisible
import ru.rt.video.app.glide.imageview.loadImageWithoutPlaceholder
import ru.rt.video.app.networkdata.data.UsageModel
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.recycler.uiitem.UiItemAdapterDelegate
import ru.rt.video.app.recycler.viewholder.DumbViewHolder

class PurchaseOptionAdapterDelegate(
    private val uiEventsHandler: UiEventsHandler,
    private val corePreferences: CorePreferences,
    private val purchaseOptionsHolder: PurchaseOptionsHolder
): UiItemAdapterDelegate<PurchaseOptionItem, DumbViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup): DumbViewHolder {
        return DumbViewHolder(parent.inflate(R.layout.purchase_option_item))
    }

    override fun onBindViewHolder(item: PurchaseOptionItem, viewHolder: DumbViewHolder, payloads: List<Any>) {
        val purchaseOption = item.purchaseOption
        viewHolder.purchaseOptionImage.loadImageWithoutPlaceholder(purchaseOption.icon)
        viewHolder.purchaseOptionTitle.text = purchaseOption.purchaseInfo.title
        viewHolder.purchaseOptionDescription.text = purchaseOption.purchaseInfo.shortDescription
        viewHolder.purchaseOptionAmount.text = corePreferences.getPurchaseOptionKey(purchaseOption)

        // Both branches set the divider and details visibility, so a recycled row never keeps the
        // state of the option it showed before.
        if (purchaseOption.usageModel == UsageModel.SERVICE) {
            viewHolder.divider.makeVisible()
            viewHolder.purchaseOptionDetails.makeVisible()

            viewHolder.purchaseOptionDetails.setOnClickListener {
                // Keyed by the details view's id and carrying only the serviceId, unlike the row
                // tap, which sends the whole option.
                uiEventsHandler.postEvent(viewHolder.purchaseOptionDetails.id, purchaseOption.serviceId)
            }
        } else {
            viewHolder.divider.makeGone()
            viewHolder.purchaseOptionDetails.makeGone()
        }

        // Visible only when purchaseOptionsHolder reports this option; both outcomes are set
        // explicitly because holders are reused.
        viewHolder.purchaseProgressBar.visibility = if (purchaseOptionsHolder.hasPurchaseOption(purchaseOption)) {
            View.VISIBLE
        } else {
            View.GONE
        }

        viewHolder.itemView.setOnClickListener {
            uiEventsHandler.postEvent(R.layout.purchase_option_item, purchaseOption)
        }
    }

    override fun isForViewType(item: UiItem, items: List<UiItem>, position: Int): Boolean = item is PurchaseOptionItem
}
