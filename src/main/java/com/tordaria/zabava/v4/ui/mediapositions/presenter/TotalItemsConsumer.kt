/*
 * Copies the response's totalItems into the paginator's itemLimit on every page, before
 * ItemsMapper drops the rest of the response.
 */
package com.tordaria.zabava.v4.ui.mediapositions.presenter

import io.reactivex.functions.Consumer
import ru.rt.video.app.networkdata.data.MediaPositionsResponse

class TotalItemsConsumer(val loader: MediaPositionsLoader) : Consumer<MediaPositionsResponse> {
    override fun accept(response: MediaPositionsResponse) {
        loader.presenter.paginator.itemLimit = response.totalItems
    }
}
