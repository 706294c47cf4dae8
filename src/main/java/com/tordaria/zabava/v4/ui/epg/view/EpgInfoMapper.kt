/*
 * Identity mapping that returns the same UiEventData object without touching it.
 */
package com.tordaria.zabava.v4.ui.epg.view

import io.reactivex.functions.Function
import ru.rt.video.app.common.ui.UiEventsHandler.UiEventData

object EpgInfoMapper : Function<UiEventData<*>, UiEventData<*>> {
    override fun apply(it: UiEventData<*>): UiEventData<*> {
        return it
    }
}
