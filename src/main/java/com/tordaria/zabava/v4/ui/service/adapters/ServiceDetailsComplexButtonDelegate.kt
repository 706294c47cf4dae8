/*
 * Renders a ServiceComplexOptionButton as an inflated row and turns a tap on its allServicesButton
 * into an event. The event carries that button item, so the listener gets the Service inside it.
 */
package com.tordaria.zabava.v4.ui.service.adapters

import android.view.ViewGroup
import com.tordaria.zabava.v4.app4.R
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.recycler.uiitem.UiItemAdapterDelegate
import ru.rt.video.app.recycler.viewholder.DumbViewHolder

/**
 * Renders the all-services button; a tap posts the button item under the allServicesButton id,
 * which ServiceDetailsComplexOptionsHelper listens for.
 */
class ServiceDetailsComplexButtonDelegate(private val uiEventsHandler: UiEventsHandler) :
    UiItemAdapterDelegate<ServiceComplexOptionButton, DumbViewHolder>() {

    /**
     * Only ServiceComplexOptionButton items match; every other UiItem is left to the adapter's
     * other delegates.
     */
    override fun isForViewType(item: UiItem, items: List<UiItem>, position: Int): Boolean = item is ServiceComplexOptionButton

    override fun onCreateViewHolder(parent: ViewGroup): DumbViewHolder =
        DumbViewHolder(parent.inflate(R.layout.service_details_complex_button_item))

    /**
     * The listener is set again on every bind, so a recycled row always posts the item it
     * currently shows.
     */
    override fun onBindViewHolder(item: ServiceComplexOptionButton, holder: DumbViewHolder, payloads: List<Any>) {
        // The !! throws a NullPointerException if the inflated layout has no allServicesButton.
        holder.itemView.findViewById<android.view.View>(R.id.allServicesButton)!!
            .setOnClickListener { uiEventsHandler.postEvent(R.id.allServicesButton, item) }
    }
}
