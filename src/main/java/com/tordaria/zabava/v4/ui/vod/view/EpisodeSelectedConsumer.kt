/*
 * Forwards the episode in a UI event to the presenter's selectEpisode; data that is not an Episode
 * fails the cast and throws.
 */
package com.tordaria.zabava.v4.ui.vod.view

import io.reactivex.functions.Consumer
import ru.rt.video.app.common.ui.UiEventsHandler.UiEventData
import ru.rt.video.app.networkdata.data.Episode

internal class EpisodeSelectedConsumer(private val fragment: MediaItemFragment) : Consumer<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(uiEventData: Any) {
        uiEventData as UiEventData<*>
        fragment.presenter.selectEpisode(uiEventData.data as Episode)
    }
}
