/*
 * Passes the channel from a ChannelFavEvent payload to the presenter's onFavoriteIconClicked. If
 * the payload is not a ChannelFavEvent, including null, the cast throws.
 */
package com.tordaria.zabava.v4.ui.epg.view

import com.tordaria.zabava.utils.ChannelFavEvent
import io.reactivex.functions.Consumer
import ru.rt.video.app.common.ui.UiEventsHandler.UiEventData

class FavoriteIconClickConsumer(private val fragment: EpgFragment) : Consumer<UiEventData<*>> {
    override fun accept(t: UiEventData<*>) {
        (t.data as ChannelFavEvent).apply {
            fragment.presenter.onFavoriteIconClicked(channel)
        }
    }
}
