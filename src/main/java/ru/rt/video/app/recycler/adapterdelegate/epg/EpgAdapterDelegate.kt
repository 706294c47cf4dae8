/*
 * Adapts EpgItem entries for a recycler list. EpgViewHolder instances are created with the shared
 * UiCalculator, and each bind passes the item's epg and the UiEventsHandler to the holder.
 */
package ru.rt.video.app.recycler.adapterdelegate.epg

import android.view.ViewGroup

import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.recycler.uiitem.EpgItem
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.recycler.uiitem.UiItemAdapterDelegate
import ru.rt.video.app.recycler.viewholder.EpgViewHolder

class EpgAdapterDelegate(
        private val uiCalculator: UiCalculator,
        private val uiEventsHandler: UiEventsHandler) : UiItemAdapterDelegate<EpgItem, EpgViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): EpgViewHolder {
        return EpgViewHolder.create(parent, uiCalculator)
    }

    /**
     * Payloads are never inspected, so a partial update still rebinds the full epg entry.
     */
    override fun onBindViewHolder(item: EpgItem, viewHolder: EpgViewHolder, payloads: List<Any>) {
        // extrasFunc reads item.extras whenever it is called.
        viewHolder.bind(item.epg, uiEventsHandler, extrasFunc = { item.extras })
    }

    override fun isForViewType(item: UiItem, items: List<UiItem>, position: Int): Boolean {
        // The item is matched purely by its runtime type, so any EpgItem at any position goes to
        // this delegate.
        return item is EpgItem
    }
}
