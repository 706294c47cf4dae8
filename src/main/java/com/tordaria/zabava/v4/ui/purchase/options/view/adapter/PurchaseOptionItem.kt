/*
 * Wraps a PurchaseOption as a UiItem for PurchaseOptionAdapterDelegate.
 */
package com.tordaria.zabava.v4.ui.purchase.options.view.adapter

import ru.rt.video.app.networkdata.data.PurchaseOption
import ru.rt.video.app.recycler.uiitem.UiItem

data class PurchaseOptionItem(val purchaseOption: PurchaseOption) : UiItem
