/*
 * Forwards touch events from the EPG screen to the controls of the TV player view.
 */
package com.tordaria.zabava.v4.ui.epg.view

import android.view.MotionEvent
import io.reactivex.functions.Consumer
import ru.rt.video.app.common.ui.UiEventsHandler

/**
 * Forwards touch events to the TV player view.
 */
internal class TouchEventConsumer(
    private val epgFragment: EpgFragment
) : Consumer<Any> {

    override fun accept(eventData: Any) {
        val uiEventData = eventData as UiEventsHandler.UiEventData<*>
        // The event is dropped when there is no player view; a non-MotionEvent payload makes the
        // cast throw.
        epgFragment.tvPlayerFragment.playerView?.handleTouchOnControls(uiEventData.data as MotionEvent)
    }

}
