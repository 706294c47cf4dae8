/*
 * Binds payment method items to a card with a title, a subtitle, a logo and an optional refill
 * icon, and turns taps into events on the shared UiEventsHandler. The delegate claims every
 * PaymentMethodItem, inflates payment_method_card and reads child views through the holder's cache
 * on each bind. Title and subtitle text come from the holder's companion functions. For prepaid
 * and account-credit methods these prefer account summary data and fall back when it is absent.
 */
package com.tordaria.zabava.v4.ui.common.adapterdelegate.payment

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.tordaria.zabava.v4.app4.R

import java.util.HashMap

import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.feature.payment.uiitem.PaymentMethodItem
import ru.rt.video.app.networkdata.data.PaymentName
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.recycler.uiitem.UiItemAdapterDelegate
import ru.rt.video.app.recycler.viewholder.DumbViewHolder
import ru.rt.video.app.utils.IResourceResolver

class PaymentMethodAdapterDelegate(
    private val uiEventsHandler: UiEventsHandler,
    private val resourceResolver: IResourceResolver
) : UiItemAdapterDelegate<PaymentMethodItem, PaymentMethodAdapterDelegate.PaymentMethodViewHolder>() {
    override fun isForViewType(item: UiItem, items: List<UiItem>, position: Int) = item is PaymentMethodItem

    override fun onCreateViewHolder(parent: ViewGroup): PaymentMethodViewHolder {
        val view = parent.inflate(R.layout.payment_method_card)
        return PaymentMethodViewHolder(view)
    }

    override fun onBindViewHolder(item: PaymentMethodItem, viewHolder: PaymentMethodViewHolder, payloads: List<Any>) {
        val paymentMethod = item.paymentMethod
        val isRefillAvailable = item.isRefillAvailable

        val paymentMethodTitle = viewHolder.findCachedView(R.id.paymentMethodTitle) as TextView
        paymentMethodTitle.text = PaymentMethodViewHolder.resolveTitle(item, resourceResolver)

        val paymentMethodSubtitle = viewHolder.findCachedView(R.id.paymentMethodSubtitle) as TextView
        paymentMethodSubtitle.text = PaymentMethodViewHolder.resolveSubtitle(item, resourceResolver)

        (viewHolder.findCachedView(R.id.paymentMethodAddIcon) as ImageView).visibility =
            if (isRefillAvailable) View.VISIBLE else View.GONE
        (viewHolder.findCachedView(R.id.paymentMethodAddIcon) as ImageView).setOnClickListener {
            // The icon posts the bare payment method, while a card tap posts the whole item, so
            // handlers can tell them apart by id and payload type.
            uiEventsHandler.postEvent(R.id.paymentMethodAddIcon, item.paymentMethod)
        }

        // EXTERNAL gets the Google Play icon, and every other name shares the wallet drawable.
        if (paymentMethod.name == PaymentName.EXTERNAL) {
            (viewHolder.findCachedView(R.id.paymentMethodLogo) as ImageView)
                .setImageResource(R.drawable.purchase_history_google_play_icon)
        } else {
            (viewHolder.findCachedView(R.id.paymentMethodLogo) as ImageView).setImageResource(R.drawable.wallet)
        }

        // Only PREPAID and ACCOUNT_CREDIT cards are enabled. A disabled view performs no click, so
        // the listener below fires only for those two.
        viewHolder.itemView.isEnabled = paymentMethod.name in arrayOf(PaymentName.PREPAID, PaymentName.ACCOUNT_CREDIT)

        viewHolder.itemView.setOnClickListener {
            uiEventsHandler.postEvent(R.id.paymentMethodCard, item)
        }
    }

    class PaymentMethodViewHolder(view: View) : DumbViewHolder(view) {
        companion object {
            fun resolveTitle(item: PaymentMethodItem, resolver: IResourceResolver): String {
                // EXTERNAL uses a fixed string, and any name other than the three handled ones
                // shows its enum constant name verbatim.
                return when (item.paymentMethod.name) {
                    PaymentName.EXTERNAL -> resolver.getStringById(R.string.purchase_history_google_play_account)
                    PaymentName.PREPAID, PaymentName.ACCOUNT_CREDIT -> {
                        // ossBalance is divided by 100 as a float, so 12345 becomes 123.45 for
                        // account_balance. A missing summary or balance falls back to
                        // personal_account.
                        val balance = item.accountSummary.valueOrNull()?.ossBalance?.let { it.toFloat() / 100 }
                        balance?.let { resolver.getString(R.string.account_balance, it) }
                            ?: resolver.getStringById(R.string.personal_account)
                    }
                    else -> item.paymentMethod.name.name
                }
            }

            fun resolveSubtitle(item: PaymentMethodItem, resolver: IResourceResolver): String? {
                return when (item.paymentMethod.name) {
                    PaymentName.PREPAID, PaymentName.ACCOUNT_CREDIT -> {
                        // With a known account number the subtitle uses personal_account_format.
                        // Otherwise, and for all other names, the method's description is used,
                        // and the return type allows null.
                        item.accountSummary.valueOrNull()?.ossAccountNumber?.let { number ->
                            resolver.getString(R.string.personal_account_format, number)
                        } ?: item.paymentMethod.description
                    }
                    else -> item.paymentMethod.description
                }
            }
        }

        /**
         * The map is created on the first lookup. A null result is stored too, but it fails the
         * null check below, so it is looked up again next time.
         */
        private var viewCache: HashMap<Int, View?>? = null

        // Looks up a child view by id once and keeps it for later binds.
        override fun findCachedView(id: Int): View? {
            if (viewCache == null) {
                viewCache = HashMap()
            }

            val view = viewCache!![id]

            if (view != null) {
                return view
            }

            val newlyFoundView = itemView.findViewById<View>(id)
            viewCache!![id] = newlyFoundView

            return newlyFoundView
        }
    }
}
