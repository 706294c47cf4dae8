/*
 * Renders one purchase-history row for a RecyclerView built from adapter delegates. isForViewType
 * claims PurchasePlaceholderItem entries, onCreateViewHolder inflates purchase_item into a
 * DumbViewHolder, and onBindViewHolder fills that row from the item's purchase. The purchase
 * status decides the second text line, its colour and which of two indicators is shown: a
 * cancelled icon or a tinted pending spinner. Taps go to the UiEventsHandler given to the
 * constructor and carry the bound purchase.
 */
package ru.rt.video.app.recycler.adapterdelegate

import android.graphics.PorterDuff
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.ext.content.getColorCompat
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.ext.view.makeGone
import ru.rt.video.app.ext.view.makeVisible
import ru.rt.video.app.networkdata.data.PurchaseStatus
import ru.rt.video.app.recycler.R
import ru.rt.video.app.recycler.uiitem.PurchasePlaceholderItem
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.recycler.viewholder.DumbViewHolder
import ru.rt.video.app.utils.timesync.formatAsString

/**
 * Keeps no per-row state; its only field is the events handler, so one instance can bind any
 * number of rows.
 */
class PurchaseHistoryDelegate(private val uiEventsHandler: UiEventsHandler) :
    AbsListItemAdapterDelegate<UiItem, UiItem, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return DumbViewHolder(parent.inflate(R.layout.purchase_item))
    }

    /**
     * The casts below rely on isForViewType having matched. Each !! lookup throws if purchase_item
     * lacks paymentDescription, paymentMethod, purchaseCanceled, purchasePending or paymentPrice.
     */
    override fun onBindViewHolder(
        item: UiItem,
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val itemMyPurchase = (item as PurchasePlaceholderItem)
        val viewHolder = viewHolder as DumbViewHolder
        val purchase = itemMyPurchase.purchase
        viewHolder.itemView.findViewById<TextView>(R.id.paymentDescription)!!.apply {
            this.text = purchase.description
        }
        // Each branch sets the paymentMethod text and colour and the visibility of both
        // indicators, because a recycled row still carries whatever the previous purchase left on
        // it.
        when (purchase.status) {
            // A rejected or failed purchase shows its own statusText in coquelicot in place of the
            // payment method, with the cancelled icon shown and no spinner.
            PurchaseStatus.REJECTED, PurchaseStatus.ERROR -> {
                viewHolder.itemView.findViewById<TextView>(R.id.paymentMethod)!!.apply {
                    this.text = purchase.statusText
                }
                viewHolder.itemView.findViewById<TextView>(R.id.paymentMethod)!!.apply {
                    this.setTextColor(ContextCompat.getColor(viewHolder.itemView.context, R.color.coquelicot))
                }
                viewHolder.itemView.findViewById<ImageView>(R.id.purchaseCanceled)!!.apply {
                    makeVisible()
                }
                viewHolder.itemView.findViewById<ProgressBar>(R.id.purchasePending)!!.apply {
                    makeGone()
                }
            }
            // All three in-progress states look the same: the payment method description in white,
            // and the spinner shown in place of the cancelled icon, recoloured main_blue by
            // multiplying its indeterminate drawable.
            PurchaseStatus.PENDING, PurchaseStatus.PROCESSING, PurchaseStatus.WAIT_PAYMENT -> {
                viewHolder.itemView.findViewById<TextView>(R.id.paymentMethod)!!.apply {
                    this.text = purchase.paymentMethod.description
                }
                viewHolder.itemView.findViewById<TextView>(R.id.paymentMethod)!!.apply {
                    this.setTextColor(ContextCompat.getColor(viewHolder.itemView.context, R.color.white))
                }
                viewHolder.itemView.findViewById<ImageView>(R.id.purchaseCanceled)!!.apply {
                    makeGone()
                }
                viewHolder.itemView.findViewById<ProgressBar>(R.id.purchasePending)!!.apply {
                    this.indeterminateDrawable.setColorFilter(
                        ContextCompat.getColor(viewHolder.itemView.context, R.color.main_blue),
                        PorterDuff.Mode.MULTIPLY
                    )
                }
                viewHolder.itemView.findViewById<ProgressBar>(R.id.purchasePending)!!.apply {
                    makeVisible()
                }
            }
            PurchaseStatus.SUCCESSFUL -> {
                viewHolder.itemView.findViewById<TextView>(R.id.paymentMethod)!!.apply {
                    // Joins the purchase date and the payment method with " / ", with the date
                    // formatted by formatAsString using the day.month.year pattern.
                    this.text = "${purchase.timestamp.formatAsString("dd.MM.yyyy")} / ${purchase.paymentMethod.description}"
                }
                viewHolder.itemView.findViewById<TextView>(R.id.paymentMethod)!!.apply {
                    this.setTextColor(ContextCompat.getColor(viewHolder.itemView.context, R.color.white))
                }
                viewHolder.itemView.findViewById<ImageView>(R.id.purchaseCanceled)!!.apply {
                    makeGone()
                }
                viewHolder.itemView.findViewById<ProgressBar>(R.id.purchasePending)!!.apply {
                    makeGone()
                }
            }
        }
        // The price is set in white outside the when, so it looks the same for every status.
        viewHolder.itemView.findViewById<TextView>(R.id.paymentPrice)!!.apply {
            this.setTextColor(viewHolder.itemView.context.getColorCompat(android.R.color.white))
        }
        viewHolder.itemView.findViewById<TextView>(R.id.paymentPrice)!!.apply {
            text = purchase.textAmount
        }
        // Set again on every bind, so it replaces the listener left by the row's previous
        // purchase; it posts the Purchase itself, not the PurchasePlaceholderItem.
        viewHolder.itemView.setOnClickListener {
            uiEventsHandler.postDefaultEvent(itemMyPurchase.purchase)
        }
    }

    override fun isForViewType(item: UiItem, items: MutableList<UiItem>, position: Int): Boolean {
        return item is PurchasePlaceholderItem
    }

    companion object
}
