/*
 * Identity mapping that returns the incoming UiEventData object as is, payload unchanged.
 */
package com.tordaria.zabava.v4.ui.epg.view

import io.reactivex.functions.Function
import ru.rt.video.app.common.ui.UiEventsHandler.UiEventData

object MotionEventMapper : Function<UiEventData<*>, UiEventData<*>> {
    override fun apply(it: UiEventData<*>): UiEventData<*> {
        return it
    }
}
