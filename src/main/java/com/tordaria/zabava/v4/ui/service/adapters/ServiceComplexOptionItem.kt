package com.tordaria.zabava.v4.ui.service.adapters

import ru.rt.video.app.networkdata.data.ServiceComplexOption
import ru.rt.video.app.recycler.uiitem.UiItem

/**
 * One sub-service row of a complex service.
 */
data class ServiceComplexOptionItem(val complexOption: ServiceComplexOption) : UiItem
