package com.tordaria.zabava.v4.ui.vod.view

import io.reactivex.functions.Predicate
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.networkdata.data.Genre

/**
 * A predicate to check if UI events are about [Genre].
 */
object GenrePredicate : Predicate<UiEventsHandler.UiEventData<*>> {
    /**
     * Passes only events whose data is a Genre. Null data fails.
     */
    override fun test(eventData: UiEventsHandler.UiEventData<*>) = eventData.data is Genre
}
