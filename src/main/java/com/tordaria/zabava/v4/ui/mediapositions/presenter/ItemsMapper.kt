/*
 * Extracts the page's position list from the response; in the loader this runs after
 * TotalItemsConsumer has read the response total.
 */
package com.tordaria.zabava.v4.ui.mediapositions.presenter

import io.reactivex.functions.Function
import ru.rt.video.app.networkdata.data.MediaPosition
import ru.rt.video.app.networkdata.data.MediaPositionsResponse

object ItemsMapper : Function<MediaPositionsResponse, List<MediaPosition>> {
    override fun apply(response: MediaPositionsResponse): List<MediaPosition> {
        return response.items
    }
}
