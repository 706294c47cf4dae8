/*
 * Keeps only UI events whose payload is a ChannelWithEpgsItem; other payload types and null are
 * rejected by the is-check.
 */
package com.tordaria.zabava.v4.ui.epg.view

import io.reactivex.functions.Predicate
import ru.rt.video.app.common.ui.UiEventsHandler.UiEventData
import ru.rt.video.app.recycler.uiitem.ChannelWithEpgsItem

object ChannelWithEpgsItemFilter : Predicate<UiEventData<*>> {
    override fun test(it: UiEventData<*>): Boolean {
        return it.data is ChannelWithEpgsItem
    }
}
