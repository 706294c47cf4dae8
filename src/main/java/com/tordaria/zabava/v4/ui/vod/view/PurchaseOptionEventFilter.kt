/*
 * Passes a UI event only when its data is a PurchaseOption; input that is not a UiEventData throws
 * on the cast rather than being filtered out.
 */
package com.tordaria.zabava.v4.ui.vod.view

import io.reactivex.functions.Predicate
import ru.rt.video.app.common.ui.UiEventsHandler.UiEventData
import ru.rt.video.app.networkdata.data.PurchaseOption

/**
 * A filter which passes only purchase options UiEventData.
 */
class PurchaseOptionEventFilter : Predicate<Any> {
    override fun test(uiEventData: Any): Boolean {
        uiEventData as UiEventData<*>
        return uiEventData.data is PurchaseOption
    }

    companion object {
        val instance = PurchaseOptionEventFilter()
    }
}
