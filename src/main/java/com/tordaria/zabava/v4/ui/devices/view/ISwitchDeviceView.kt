/*
 * Declares calls for a view that lists devices, asks to confirm switching to one and learns of
 * deletions.
 */
package com.tordaria.zabava.v4.ui.devices.view

import com.tordaria.zabava.v4.ui.devices.DeviceItem
import ru.rt.video.app.networkdata.data.Device

interface ISwitchDeviceView : IDeviceView {
	fun showDevices(devices: List<DeviceItem>)
	fun onDeleteCompleted(deviceToDelete: Device)
	fun notifyDeleted(deletedDeviceUniqueId: String)
	fun showSwitchConfirmationDialog(selectedDevice: Device)
}
