/*
 * Returns each UI event it receives as the same object, unchanged, so using it in a stream
 * transforms nothing.
 */
package com.tordaria.zabava.v4.ui.vod.view

import io.reactivex.functions.Function
import ru.rt.video.app.common.ui.UiEventsHandler

/**
 * Mapper to take UI events about [CustomPlayerControlView].
 */
object CustomPlayerControlViewMapper : Function<UiEventsHandler.UiEventData<*>, UiEventsHandler.UiEventData<*>> {
    override fun apply(eventData: UiEventsHandler.UiEventData<*>) = eventData
}
