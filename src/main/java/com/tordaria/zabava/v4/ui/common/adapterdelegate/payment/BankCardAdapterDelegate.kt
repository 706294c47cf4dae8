/*
 * Renders bank card items in a delegate-based list: isForViewType claims any BankCardItem,
 * onCreateViewHolder leaves inflation to BankCardViewHolder.create, and onBindViewHolder hands the
 * item, event handler and resource resolver to the holder's bind.
 */
package com.tordaria.zabava.v4.ui.common.adapterdelegate.payment

import android.view.ViewGroup

import com.tordaria.zabava.v4.ui.common.viewholder.BankCardViewHolder

import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.feature.payment.uiitem.BankCardItem
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.recycler.uiitem.UiItemAdapterDelegate
import ru.rt.video.app.utils.IResourceResolver

class BankCardAdapterDelegate(
    private val uiEventsHandler: UiEventsHandler,
    private val resourceResolver: IResourceResolver
) : UiItemAdapterDelegate<BankCardItem, BankCardViewHolder>() {
    override fun isForViewType(item: UiItem, items: List<UiItem>, position: Int) = item is BankCardItem

    override fun onCreateViewHolder(parent: ViewGroup): BankCardViewHolder {
        return BankCardViewHolder.create(parent)
    }

    override fun onBindViewHolder(item: BankCardItem, viewHolder: BankCardViewHolder, payloads: List<Any>) {
        // Payloads are ignored, so every rebind is a full bind.
        viewHolder.bind(item, uiEventsHandler, resourceResolver)
    }
}
