/*
 * Renders the device-limit row, which tells the user the maximum number of devices. The delegate
 * claims only DevicesLimitItem, inflates devices_limit_item and fills its warning text with the
 * limit from the item. Its own view-holder subclass gives the delegate a distinct holder type.
 */
package com.tordaria.zabava.v4.ui.devices.view.delegates

import android.view.View
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import com.tordaria.zabava.v4.app4.R
import kotlinx.android.synthetic.main.devices_limit_item.*
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.recycler.uiitem.DevicesLimitItem
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.recycler.viewholder.DumbViewHolder

class DevicesLimitAdapterDelegate :
        AbsListItemAdapterDelegate<DevicesLimitItem, UiItem, DevicesLimitAdapterDelegate.DevicesLimitViewHolder>() {

    override fun isForViewType(item: UiItem, items: MutableList<UiItem>, position: Int): Boolean {
        return item is DevicesLimitItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): DevicesLimitViewHolder {
        return DevicesLimitViewHolder(parent.inflate(R.layout.devices_limit_item))
    }

    override fun onBindViewHolder(item: DevicesLimitItem, viewHolder: DevicesLimitViewHolder, payloads: MutableList<Any>) {
        // The limit number is passed as a format argument, so devices_max_limit must hold a
        // placeholder for it.
        viewHolder.warningText.text =
                viewHolder.itemView.context.getString(
                    R.string.devices_max_limit,
                    item.devicesLimit.deviceLimit
                )
    }

    /**
     * Adds nothing to DumbViewHolder; it only gives this delegate its own holder type.
     */
    class DevicesLimitViewHolder(view: View) : DumbViewHolder(view)
}
