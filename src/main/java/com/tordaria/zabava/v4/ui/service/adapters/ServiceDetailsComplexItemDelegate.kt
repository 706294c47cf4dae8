/*
 * Binds one complex option row: it loads the option's icon, shows its name and motto, and turns a
 * tap on the row into a UI event that carries the option. The options adapter registers it, and
 * the options helper listens for that event.
 */
package com.tordaria.zabava.v4.ui.service.adapters

import android.view.ViewGroup
import com.tordaria.zabava.v4.app4.R
import kotlinx.android.synthetic.main.service_details_complex_option_item.view.*
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.glide.imageview.loadImageWithoutPlaceholder
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.recycler.uiitem.UiItemAdapterDelegate
import ru.rt.video.app.recycler.viewholder.DumbViewHolder

class ServiceDetailsComplexItemDelegate(private val uiEventsHandler: UiEventsHandler) :
    UiItemAdapterDelegate<ServiceComplexOptionItem, DumbViewHolder>() {

    override fun isForViewType(item: UiItem, items: List<UiItem>, position: Int): Boolean {
        return item is ServiceComplexOptionItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): DumbViewHolder {
        return DumbViewHolder(parent.inflate(R.layout.service_details_complex_option_item))
    }

    override fun onBindViewHolder(item: ServiceComplexOptionItem, holder: DumbViewHolder, payloads: List<Any>) {
        with(holder) {
            containerView.icon.loadImageWithoutPlaceholder(item.complexOption.icon)
            containerView.title.text = item.complexOption.name
            containerView.subTitle.text = item.complexOption.motto
            // The event is keyed by the container's view id, which is the id the options helper
            // subscribes to. Setting the listener on every bind makes a recycled row post its
            // current option.
            containerView.complexContainer.setOnClickListener { uiEventsHandler.postEvent(containerView.complexContainer.id, item.complexOption) }
        }
    }
}
