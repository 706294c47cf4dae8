/*
 * Keeps only UI events whose payload is an Android View, subclasses included; null is rejected.
 */
package com.tordaria.zabava.v4.ui.epg.view

import android.view.View
import io.reactivex.functions.Predicate
import ru.rt.video.app.common.ui.UiEventsHandler.UiEventData

object ViewFilter : Predicate<UiEventData<*>> {
    override fun test(it: UiEventData<*>): Boolean {
        return it.data is View
    }
}
