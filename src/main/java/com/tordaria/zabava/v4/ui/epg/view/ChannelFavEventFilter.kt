/*
 * Keeps only UI events whose payload is a ChannelFavEvent; a null payload or any other type fails
 * the is-check.
 */
package com.tordaria.zabava.v4.ui.epg.view

import com.tordaria.zabava.utils.ChannelFavEvent
import io.reactivex.functions.Predicate
import ru.rt.video.app.common.ui.UiEventsHandler.UiEventData

object ChannelFavEventFilter : Predicate<UiEventData<*>> {
    override fun test(it: UiEventData<*>): Boolean {
        return it.data is ChannelFavEvent
    }
}
