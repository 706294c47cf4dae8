/*
 * Identity mapping that returns the same UiEventData object unchanged, so its payload keeps the
 * wildcard type.
 */
package com.tordaria.zabava.v4.ui.epg.view

import io.reactivex.functions.Function
import ru.rt.video.app.common.ui.UiEventsHandler.UiEventData

object ChannelFavEventMapper : Function<UiEventData<*>, UiEventData<*>> {
    override fun apply(it: UiEventData<*>): UiEventData<*> {
        return it
    }
}
