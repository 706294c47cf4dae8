/*
 * Builds the service MediaFilter from a ServiceDictionary as an OptionsMap keyed by group name.
 * Each group's list starts with its own "all services" option, followed by one
 * ServiceTabItemFilterOption per item in that group. The filter is created with an empty title.
 */
package com.tordaria.zabava.common.filter.factory

import com.tordaria.zabava.R
import com.tordaria.zabava.common.filter.FilterOption
import com.tordaria.zabava.common.filter.FilterOptions
import com.tordaria.zabava.common.filter.FilterType
import com.tordaria.zabava.common.filter.MediaFilter
import com.tordaria.zabava.common.filter.ServiceDetailsMediaFilter
import com.tordaria.zabava.common.filter.ServiceTabItemFilterOption
import com.tordaria.zabava.common.filter.StringFilterOption
import ru.rt.video.app.networkdata.data.Dictionary
import ru.rt.video.app.networkdata.data.ServiceDictionary
import ru.rt.video.app.networkdata.data.ServiceTabItem
import ru.rt.video.app.utils.IResourceResolver

object ServiceFactory : FilterFactory() {
    fun createMediaFilter(dictionary: Dictionary, resourceResolver: IResourceResolver): MediaFilter {
        val serviceDictionary = dictionary as ServiceDictionary
        val allOption = StringFilterOption(resourceResolver.getStringById(R.string.media_filters_all_services)).apply { isSelected = true }
        val serviceTabItemsMap = FilterOptions.OptionsMap()
        serviceDictionary.items.forEach { serviceTabGroup ->
            val list = mutableListOf<FilterOption>(allOption.copy())
            val options = serviceTabGroup.items.map {
                // Rebuilds each ServiceTabItem with the group's type, so every option carries its
                // group's type alongside the item's id and name.
                ServiceTabItemFilterOption(ServiceTabItem(serviceTabGroup.type, it.id, it.name))
            }
            list.addAll(options)
            // Keyed by group name, so a later group with the same name replaces the earlier list;
            // toList() stores a read-only list rather than the mutable one.
            serviceTabItemsMap.options[serviceTabGroup.name] = list.toList()
        }
        return ServiceDetailsMediaFilter(FilterType.SERVICE, "", serviceTabItemsMap)
    }
}
