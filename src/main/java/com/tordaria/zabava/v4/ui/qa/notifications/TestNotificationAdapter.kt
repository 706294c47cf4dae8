/*
 * Sets up a recycler adapter for EPG items, wiring its only added delegate to the given events
 * handler and calculator.
 */
package com.tordaria.zabava.v4.ui.qa.notifications

import com.tordaria.zabava.v4.ui.common.SimpleUiEventsHandler

import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.networkdata.data.EpgFromHistory
import ru.rt.video.app.recycler.adapterdelegate.epg.EpgAdapterDelegate
import ru.rt.video.app.recycler.uiitem.UiItemsAdapter

class TestNotificationAdapter(uiEventsHandler: UiEventsHandler, uiCalculator: UiCalculator) : UiItemsAdapter() {

    /**
     * The cast throws ClassCastException unless the handler is a SimpleUiEventsHandler.
     * EpgFromHistory is removed from its supported types before the EPG delegate is registered
     * with that same handler.
     */
    init {
        (uiEventsHandler as SimpleUiEventsHandler).removeSupportedType(EpgFromHistory::class.java)
        delegatesManager.addDelegate(EpgAdapterDelegate(uiCalculator, uiEventsHandler))
    }
}
