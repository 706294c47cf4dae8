/*
 * Passes the touch MotionEvent from a UI event to the player view's control handler; when the
 * player fragment has no player view, the event is dropped.
 */
package com.tordaria.zabava.v4.ui.vod.view

import android.view.MotionEvent
import io.reactivex.functions.Consumer
import ru.rt.video.app.common.ui.UiEventsHandler.UiEventData

internal class PlayerTouchConsumer(private val fragment: MediaItemFragment) : Consumer<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(uiEventData: Any) {
        uiEventData as UiEventData<*>
        fragment.vodPlayerFragment.playerView?.handleTouchOnControls(uiEventData.data as MotionEvent)
    }
}
