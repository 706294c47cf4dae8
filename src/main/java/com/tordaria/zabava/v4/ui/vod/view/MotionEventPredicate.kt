package com.tordaria.zabava.v4.ui.vod.view

import android.view.MotionEvent
import io.reactivex.functions.Predicate
import ru.rt.video.app.common.ui.UiEventsHandler

/**
 * A predicate to check if UI events are about [MotionEvent].
 */
object MotionEventPredicate : Predicate<UiEventsHandler.UiEventData<*>> {
    /**
     * Passes only events whose data is a MotionEvent. Null data fails.
     */
    override fun test(eventData: UiEventsHandler.UiEventData<*>) = eventData.data is MotionEvent
}
