/*
 * Identity mapping that returns the incoming UiEventData object unchanged, leaving its payload
 * untyped.
 */
package com.tordaria.zabava.v4.ui.epg.view

import io.reactivex.functions.Function
import ru.rt.video.app.common.ui.UiEventsHandler.UiEventData

object CustomPlayerControlViewMapper : Function<UiEventData<*>, UiEventData<*>> {
    override fun apply(it: UiEventData<*>): UiEventData<*> {
        return it
    }
}
