package com.tordaria.zabava.v4.ui.vod.view

import io.reactivex.functions.Predicate
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.networkdata.data.MediaItemFullInfo

/**
 * A predicate to check if UI events are about [MediaItemFullInfo].
 */
object MediaItemFullInfoPredicate : Predicate<UiEventsHandler.UiEventData<*>> {
    /**
     * Passes only events whose data is a MediaItemFullInfo. Null data fails the check.
     */
    override fun test(eventData: UiEventsHandler.UiEventData<*>) = eventData.data is MediaItemFullInfo
}
