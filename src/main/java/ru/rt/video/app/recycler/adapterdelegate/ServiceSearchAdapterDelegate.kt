/*
 * Binds ServiceItem entries to the search-result holder. A holder made by
 * ServiceSearchViewHolder.create with the UiCalculator receives only the item's service and the
 * events handler, unlike ServiceAdapterDelegate, which also passes billing, purchase and profile
 * state.
 */
package ru.rt.video.app.recycler.adapterdelegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.recycler.uiitem.ServiceItem
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.recycler.uiitem.UiItemAdapterDelegate
import ru.rt.video.app.recycler.viewholder.ServiceSearchViewHolder

class ServiceSearchAdapterDelegate(
    private val uiCalculator: UiCalculator,
    private val uiEventsHandler: UiEventsHandler
) : UiItemAdapterDelegate<UiItem, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ServiceSearchViewHolder.create(parent, uiCalculator)
    }

    override fun onBindViewHolder(
        item: UiItem,
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val itemService = item as ServiceItem
        val viewHolder = viewHolder as ServiceSearchViewHolder
        val service = itemService.service
        // Payloads are never read, so every bind, partial or full, rebinds the whole service.
        viewHolder.bind(service, uiEventsHandler)
    }

    override fun isForViewType(item: UiItem, items: MutableList<UiItem>, position: Int): Boolean {
        return item is ServiceItem
    }
}
