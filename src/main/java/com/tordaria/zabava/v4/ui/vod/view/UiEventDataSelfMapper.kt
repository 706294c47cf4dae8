/*
 * Returns each event unchanged after checking that it is a UiEventData, so any other value makes
 * the stream fail with a cast error.
 */
package com.tordaria.zabava.v4.ui.vod.view

import io.reactivex.functions.Function
import ru.rt.video.app.common.ui.UiEventsHandler.UiEventData

class UiEventDataSelfMapper : Function<Any, Any> {
    override fun apply(uiEventData: Any): Any {
        uiEventData as UiEventData<*>
        return uiEventData
    }

    companion object {
        val instance = UiEventDataSelfMapper()
    }
}
