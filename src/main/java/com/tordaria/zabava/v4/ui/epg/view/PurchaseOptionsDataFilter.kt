/*
 * Keeps only UI events whose payload is a PurchaseOptionsData; other payload types and null fail
 * the is-check.
 */
package com.tordaria.zabava.v4.ui.epg.view

import io.reactivex.functions.Predicate
import ru.rt.video.app.common.ui.PurchaseOptionsData
import ru.rt.video.app.common.ui.UiEventsHandler.UiEventData

object PurchaseOptionsDataFilter : Predicate<UiEventData<*>> {
    override fun test(it: UiEventData<*>): Boolean {
        return it.data is PurchaseOptionsData
    }
}
