/*
 * Base contract for turning a typed dictionary and a resource resolver into an ordered list of
 * media filters.
 */
package com.tordaria.zabava.common.filter.filters

import com.tordaria.zabava.common.filter.MediaFilter
import ru.rt.video.app.networkdata.data.Dictionary
import ru.rt.video.app.utils.IResourceResolver

abstract class MediaFilterCreator {
    abstract fun createFilters(
        dictionary: Dictionary,
        resourceResolver: IResourceResolver
    ): List<MediaFilter>
}
