/*
 * Identity mapping that hands back the incoming UiEventData object unchanged, payload and all.
 */
package com.tordaria.zabava.v4.ui.epg.view

import io.reactivex.functions.Function
import ru.rt.video.app.common.ui.UiEventsHandler.UiEventData

object ChannelWithEpgsItemMapper : Function<UiEventData<*>, UiEventData<*>> {
    override fun apply(it: UiEventData<*>): UiEventData<*> {
        return it
    }
}
