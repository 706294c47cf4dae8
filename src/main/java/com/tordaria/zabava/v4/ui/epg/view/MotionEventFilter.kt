/*
 * Keeps only UI events whose payload is a MotionEvent; any other payload, or null, is dropped.
 */
package com.tordaria.zabava.v4.ui.epg.view

import android.view.MotionEvent
import io.reactivex.functions.Predicate
import ru.rt.video.app.common.ui.UiEventsHandler.UiEventData

object MotionEventFilter : Predicate<UiEventData<*>> {
    override fun test(it: UiEventData<*>): Boolean {
        return it.data is MotionEvent
    }
}
