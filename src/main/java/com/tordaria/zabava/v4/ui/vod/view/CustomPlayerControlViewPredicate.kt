package com.tordaria.zabava.v4.ui.vod.view

import com.quadenex.viewrightplayer2.ui.views.CustomPlayerControlView
import io.reactivex.functions.Predicate
import ru.rt.video.app.common.ui.UiEventsHandler

/**
 * A predicate to check if UI events are about [CustomPlayerControlView].
 */
object CustomPlayerControlViewPredicate : Predicate<UiEventsHandler.UiEventData<*>> {
    /**
     * Passes only events whose data is a CustomPlayerControlView. Null data fails.
     */
    override fun test(eventData: UiEventsHandler.UiEventData<*>) = eventData.data is CustomPlayerControlView
}
