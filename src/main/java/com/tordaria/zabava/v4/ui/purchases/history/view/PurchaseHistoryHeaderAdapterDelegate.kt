/*
 * Renders a PurchaseHeaderList row as a horizontal nested RecyclerView. The delegate claims only
 * PurchaseHeaderList items and inflates a holder whose init configures the inner list once. On
 * each bind it attaches the single PurchaseHistoryHeaderAdapter it was built with and replaces
 * that adapter's items with the row's list. Because that one adapter instance is shared, its
 * contents always reflect the most recent bind.
 */
package com.tordaria.zabava.v4.ui.purchases.history.view

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.utils.decoration.SpaceItemDecoration
import kotlinx.android.synthetic.main.purchase_header_recycler_view.*
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.recycler.uiitem.PurchaseHeaderList
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.recycler.uiitem.UiItemAdapterDelegate
import ru.rt.video.app.recycler.viewholder.DumbViewHolder

class PurchaseHistoryHeaderAdapterDelegate(private val purchaseHistoryHeaderAdapter: PurchaseHistoryHeaderAdapter) : UiItemAdapterDelegate<PurchaseHeaderList, PurchaseHistoryHeaderAdapterDelegate.RecyclerViewViewHolder>() {

    override fun isForViewType(item: UiItem, items: List<UiItem>, position: Int): Boolean = item is PurchaseHeaderList

    override fun onBindViewHolder(item: PurchaseHeaderList, holder: RecyclerViewViewHolder, payloads: List<Any>) {
        val purchaseHeaderList = item
        holder.setData(purchaseHeaderList, purchaseHistoryHeaderAdapter)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerViewViewHolder {
        return RecyclerViewViewHolder(parent.inflate(R.layout.purchase_header_recycler_view))
    }

    class RecyclerViewViewHolder(view: View) : DumbViewHolder(view) {

        /**
         * Layout manager and spacing are set here, once per holder, so rebinding does not stack
         * another SpaceItemDecoration on the inner list.
         */
        init {
            recyclerView.apply {
                layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                addItemDecoration(SpaceItemDecoration(view.resources.getDimensionPixelSize(R.dimen.payment_method_card_space), true, false, false))
            }
        }

        fun setData(purchaseHeaderList: PurchaseHeaderList, purchaseHistoryHeaderAdapter: PurchaseHistoryHeaderAdapter) {
            recyclerView.adapter = purchaseHistoryHeaderAdapter
            // toMutableList hands the adapter a fresh copy, so the header item's own list is not
            // shared with the adapter.
            purchaseHistoryHeaderAdapter.replaceItems(purchaseHeaderList.list.toMutableList())
        }
    }
}
