/*
 * List item that wraps a single DevicesLimit value for display.
 */
package ru.rt.video.app.recycler.uiitem

import ru.rt.video.app.networkdata.data.DevicesLimit

data class DevicesLimitItem(val devicesLimit: DevicesLimit) : UiItem
