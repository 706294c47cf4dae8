/*
 * Passes a UI event only when its data is a MediaItem; a value that is not a UiEventData makes the
 * cast throw instead of returning false.
 */
package com.tordaria.zabava.v4.ui.vod.view

import io.reactivex.functions.Predicate
import ru.rt.video.app.common.ui.UiEventsHandler.UiEventData
import ru.rt.video.app.networkdata.data.MediaItem

/**
 * A filter which passes only media items UiEventData.
 */
class MediaItemEventFilter : Predicate<Any> {
    override fun test(uiEventData: Any): Boolean {
        uiEventData as UiEventData<*>
        return uiEventData.data is MediaItem
    }

    companion object {
        val instance = MediaItemEventFilter()
    }
}
