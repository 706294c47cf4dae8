/*
 * Pairs a network device with whether it is the current device.
 */
package com.tordaria.zabava.v4.ui.devices

import ru.rt.video.app.networkdata.data.Device
import ru.rt.video.app.recycler.uiitem.UiItem

data class DeviceItem(val device: Device, val isCurrentDevice: Boolean) : UiItem
