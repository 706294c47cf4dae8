/*
 * A list marker item for a device warning, with no data.
 */
package com.tordaria.zabava.v4.ui.devices

import ru.rt.video.app.recycler.uiitem.UiItem

class DeviceWarningItem : UiItem
