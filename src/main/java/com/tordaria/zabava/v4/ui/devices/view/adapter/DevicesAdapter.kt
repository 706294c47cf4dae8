/*
 * Shows a list that mixes device rows, a warning row and a device-limit row by registering one
 * delegate per item kind, each claiming only its own item type. removeDevice then drops a single
 * device row by uid and tells the RecyclerView which position went away, so only that row animates
 * out.
 */
package com.tordaria.zabava.v4.ui.devices.view.adapter

import com.tordaria.zabava.v4.ui.devices.DeviceItem
import com.tordaria.zabava.v4.ui.devices.view.delegates.DeviceAdapterDelegate
import com.tordaria.zabava.v4.ui.devices.view.delegates.DeviceWarningAdapterDelegate
import com.tordaria.zabava.v4.ui.devices.view.delegates.DevicesLimitAdapterDelegate
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.recycler.uiitem.UiItemsAdapter

class DevicesAdapter @JvmOverloads constructor(
    uiEventsHandler: UiEventsHandler,
    deleteEnabled: Boolean = false
) : UiItemsAdapter() {

    /**
     * The delete flag and event handler go only to the device-row delegate; the warning and limit
     * rows take no input.
     */
    init {
        delegatesManager.addDelegate(DeviceAdapterDelegate(uiEventsHandler, deleteEnabled))
        delegatesManager.addDelegate(DeviceWarningAdapterDelegate())
        delegatesManager.addDelegate(DevicesLimitAdapterDelegate())
    }

    /**
     * No-op when no DeviceItem has this uid; if several share it, only the first is removed.
     */
    fun removeDevice(uid: String) {
        items.firstOrNull { it is DeviceItem && it.device.uid == uid }?.let {
            // Position is read before removal, since the item can no longer be found once it is
            // gone and notifyItemRemoved needs its old index.
            val position = items.indexOf(it)
            (items as MutableCollection<UiItem>).remove(it)
            notifyItemRemoved(position)
        }
    }
}
