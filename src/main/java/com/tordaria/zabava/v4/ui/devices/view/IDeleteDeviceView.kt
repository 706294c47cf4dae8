/*
 * Declares what a presenter can call on a view that lists devices with a maximum-limit item, asks
 * to confirm deleting one device and hears of finished deletions.
 */
package com.tordaria.zabava.v4.ui.devices.view

import com.tordaria.zabava.v4.ui.devices.DeviceItem
import ru.rt.video.app.networkdata.data.Device
import ru.rt.video.app.recycler.uiitem.DevicesLimitItem

interface IDeleteDeviceView : IDeviceView {
    fun showDevicesAndMaxLimit(devices: List<DeviceItem>, maxLimit: DevicesLimitItem)
    fun onDeleteCompleted(deviceToDelete: Device)
    fun onAlertConfirm()
    fun notifyDeleted(deletedDeviceUniqueId: String)
    fun showDeleteConfirmationDialog(device: Device)

    companion object
}
