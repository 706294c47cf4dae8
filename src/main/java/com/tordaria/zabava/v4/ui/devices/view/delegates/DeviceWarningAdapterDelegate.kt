/*
 * Renders the warning row: it claims only DeviceWarningItem, inflates the device_warning_item
 * layout into a DumbViewHolder and binds nothing, so each such item shows the same fixed layout.
 */
package com.tordaria.zabava.v4.ui.devices.view.delegates

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.devices.DeviceWarningItem
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.recycler.viewholder.DumbViewHolder

class DeviceWarningAdapterDelegate :
        AbsListItemAdapterDelegate<DeviceWarningItem, UiItem, DumbViewHolder>() {

    /**
     * Claims only DeviceWarningItem, so the device and limit rows never reach this delegate.
     */
    override fun isForViewType(item: UiItem, items: MutableList<UiItem>, position: Int): Boolean {
        return item is DeviceWarningItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): DumbViewHolder {
        return DumbViewHolder(parent.inflate(R.layout.device_warning_item))
    }

    override fun onBindViewHolder(item: DeviceWarningItem, viewHolder: DumbViewHolder, payloads: MutableList<Any>) {
        // The warning layout is static, nothing to bind
    }
}
