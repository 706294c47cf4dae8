/*
 * Keeps only UI events whose payload is a CustomPlayerControlView. Kotlin's is-check also accepts
 * subclasses, and a null payload returns false.
 */
package com.tordaria.zabava.v4.ui.epg.view

import com.quadenex.viewrightplayer2.ui.views.CustomPlayerControlView
import io.reactivex.functions.Predicate
import ru.rt.video.app.common.ui.UiEventsHandler.UiEventData

object CustomPlayerControlViewFilter : Predicate<UiEventData<*>> {
    override fun test(it: UiEventData<*>): Boolean {
        return it.data is CustomPlayerControlView
    }
}
