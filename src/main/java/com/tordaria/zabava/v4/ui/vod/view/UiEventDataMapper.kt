/*
 * Casts each value to UiEventData, which throws ClassCastException otherwise, and returns it
 * unchanged; instance is one shared copy.
 */
package com.tordaria.zabava.v4.ui.vod.view

import io.reactivex.functions.Function
import ru.rt.video.app.common.ui.UiEventsHandler.UiEventData

class UiEventDataMapper : Function<Any, Any> {
    override fun apply(uiEventData: Any): Any {
        uiEventData as UiEventData<*>
        return uiEventData
    }

    companion object {
        val instance = UiEventDataMapper()
    }
}
