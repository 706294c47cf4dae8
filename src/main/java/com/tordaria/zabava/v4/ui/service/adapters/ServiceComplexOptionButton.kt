package com.tordaria.zabava.v4.ui.service.adapters

import ru.rt.video.app.networkdata.data.Service
import ru.rt.video.app.recycler.uiitem.UiItem

/**
 * The button after the sub-service rows that selects the whole complex service.
 */
data class ServiceComplexOptionButton(val service: Service) : UiItem
