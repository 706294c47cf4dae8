/*
 * Builds the list adapter for the complex options screen by registering the option row delegate
 * and the button delegate with its delegate manager.
 */
package com.tordaria.zabava.v4.ui.service.adapters

import ru.rt.video.app.recycler.uiitem.UiItemsAdapter

class ServiceDetailsComplexOptionAdapter(
    serviceDetailsComplexItemDelegate: ServiceDetailsComplexItemDelegate,
    serviceDetailsComplexButtonDelegate: ServiceDetailsComplexButtonDelegate
) : UiItemsAdapter() {
    init {
        delegatesManager.addDelegate(serviceDetailsComplexItemDelegate)
        delegatesManager.addDelegate(serviceDetailsComplexButtonDelegate)
    }
}
