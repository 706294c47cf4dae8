package com.tordaria.zabava.v4.ui.vod.view

import io.reactivex.functions.Predicate
import ru.rt.video.app.common.ui.PurchaseOptionsData
import ru.rt.video.app.common.ui.UiEventsHandler

/**
 * A predicate to check if UI events are about [PurchaseOptionsData].
 */
object PurchaseOptionsPredicate : Predicate<UiEventsHandler.UiEventData<*>> {
    /**
     * Passes only events whose data is PurchaseOptionsData. Null data fails.
     */
    override fun test(eventData: UiEventsHandler.UiEventData<*>) = eventData.data is PurchaseOptionsData
}
