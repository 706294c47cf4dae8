/*
 * Hands the player control view carried by a UI event to the VOD player fragment; data of any
 * other type makes the cast throw.
 */
package com.tordaria.zabava.v4.ui.vod.view

import com.quadenex.viewrightplayer2.ui.views.CustomPlayerControlView
import io.reactivex.functions.Consumer
import ru.rt.video.app.common.ui.UiEventsHandler.UiEventData

internal class PlayerControlsConsumer(private val fragment: MediaItemFragment) : Consumer<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(uiEventData: Any) {
        uiEventData as UiEventData<*>
        fragment.vodPlayerFragment.setPlayerControlView(uiEventData.data as CustomPlayerControlView)
    }
}
