/*
 * Produces the one filter for service details by passing a ServiceDictionary to ServiceFactory.
 */
package com.tordaria.zabava.common.filter.filters

import com.tordaria.zabava.common.filter.MediaFilter
import com.tordaria.zabava.common.filter.factory.ServiceFactory
import ru.rt.video.app.networkdata.data.Dictionary
import ru.rt.video.app.networkdata.data.ServiceDictionary
import ru.rt.video.app.utils.IResourceResolver

class ServiceDetailsFilter : MediaFilterCreator() {

    override fun createFilters(
        dictionary: Dictionary,
        resourceResolver: IResourceResolver
    ): List<MediaFilter> {
        // Any other dictionary type throws IllegalStateException naming its class.
        if (dictionary !is ServiceDictionary) throw IllegalStateException("Unknown dictionary type - ${dictionary::class.java.name}")

        return listOf(ServiceFactory.createMediaFilter(dictionary, resourceResolver))
    }
}
