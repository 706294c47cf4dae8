/*
 * Keeps only UI events whose payload is an EpgInfo; other types and a null payload fail the
 * is-check.
 */
package com.tordaria.zabava.v4.ui.epg.view

import com.tordaria.zabava.v4.ui.epg.view.data.EpgInfo
import io.reactivex.functions.Predicate
import ru.rt.video.app.common.ui.UiEventsHandler.UiEventData

object EpgInfoFilter : Predicate<UiEventData<*>> {
    override fun test(it: UiEventData<*>): Boolean {
        return it.data is EpgInfo
    }
}
