/*
 * Row that wraps one service so it can be shown in a list.
 */
package ru.rt.video.app.recycler.uiitem

import ru.rt.video.app.networkdata.data.Service

data class ServiceItem(val service: Service) : UiItem
