/*
 * Replaces the current screen with the VOD catalog and passes the event's data on uncast, so any
 * payload type reaches the router.
 */
package com.tordaria.zabava.v4.ui.vod.view

import io.reactivex.functions.Consumer
import ru.rt.video.app.common.ui.UiEventsHandler.UiEventData
import ru.rt.video.app.navigation.api.Screens

internal class VodCatalogConsumer(private val fragment: MediaItemFragment) : Consumer<Any> {

    override fun accept(uiEventData: Any) {
        uiEventData as UiEventData<*>
        fragment.router.replaceWithScreenData(Screens.VOD_CATALOG, uiEventData.data)
    }
}
