/*
 * Exits fullscreen and then asks the router to navigate with the event's data, which must be
 * Serializable or the cast throws.
 */
package com.tordaria.zabava.v4.ui.vod.view

import io.reactivex.functions.Consumer
import java.io.Serializable
import ru.rt.video.app.common.ui.UiEventsHandler.UiEventData

internal class ExitAndNavigateConsumer(private val fragment: MediaItemFragment) : Consumer<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(uiEventData: Any) {
        uiEventData as UiEventData<*>
        fragment.exitFromFullscreen()
        fragment.router.navigateWithData(uiEventData.data as Serializable)
    }
}
