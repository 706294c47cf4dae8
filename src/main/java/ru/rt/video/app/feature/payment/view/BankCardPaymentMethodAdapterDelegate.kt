/*
 * Renders a bank card as a payment method row in a RecyclerView of UiItems. isForViewType claims
 * every BankCardItem, onCreateViewHolder inflates the bank card layout, and onBindViewHolder shows
 * only a masked card number built from a string resource. A click on the row posts the bound item
 * to the shared UiEventsHandler with R.id.bankCardLayout as the event id, so listeners receive the
 * same BankCardItem that was shown.
 */
package ru.rt.video.app.feature.payment.view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.feature.payment.R
import ru.rt.video.app.feature.payment.uiitem.BankCardItem
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.recycler.uiitem.UiItemAdapterDelegate
import ru.rt.video.app.recycler.viewholder.DumbViewHolder
import ru.rt.video.app.utils.IResourceResolver

class BankCardPaymentMethodAdapterDelegate(
    private val uiEventsHandler: UiEventsHandler,
    private val resourceResolver: IResourceResolver
) : UiItemAdapterDelegate<BankCardItem, BankCardPaymentMethodAdapterDelegate.BankCardViewHolder>() {

    class BankCardViewHolder(view: View) : DumbViewHolder(view) {
    }

    override fun onCreateViewHolder(parent: ViewGroup): BankCardViewHolder {
        return BankCardViewHolder(parent.inflate(R.layout.bank_card_payment_method))
    }

    override fun onBindViewHolder(item: BankCardItem, holder: BankCardViewHolder, payloads: List<Any>) {
        val bankCardItem = item as BankCardItem
        with(holder as BankCardViewHolder) {

            val bankCardHiddenNumber: String =
                resourceResolver.getString(R.string.bank_card_hidden_number, bankCardItem.bankCard.cardNumber.takeLast(4))

            itemView.findViewById<TextView>(R.id.bankCardNumber)!!.text = bankCardHiddenNumber

            // The listener is replaced on every bind, so a recycled holder always posts its
            // current item and not the one it showed before.
            holder.itemView.setOnClickListener { uiEventsHandler.postEvent(R.id.bankCardLayout, item) }

        }
    }

    override fun isForViewType(item: UiItem, items: List<UiItem>, position: Int): Boolean {
        // Matching is by type alone; position and the other items are ignored.
        return item is BankCardItem
    }

}
