/*
 * Builds the list adapter for reminder rows by registering delegates in its init block: one draws
 * EPG items using the given UiCalculator and UiEventsHandler, and the others draw load-more
 * progress rows and load-more error rows. The EPG delegate and the error-row delegates get the
 * same events handler, so item actions and error-row actions reach one receiver.
 */
package com.tordaria.zabava.v4.ui.reminders.adapters

import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.recycler.adapterdelegate.epg.EpgAdapterDelegate
import ru.rt.video.app.recycler.adapterdelegate.loadmore.LoadMoreErrorViewAdapterDelegate
import ru.rt.video.app.recycler.adapterdelegate.loadmore.LoadMoreProgressAdapterDelegate
import ru.rt.video.app.recycler.uiitem.UiItemsAdapter

class RemindersAdapter(
        uiEventsHandler: UiEventsHandler,
        private val uiCalculator: UiCalculator
) : UiItemsAdapter() {
    init {
        delegatesManager.addDelegate(EpgAdapterDelegate(uiCalculator, uiEventsHandler))
        delegatesManager.addDelegate(LoadMoreProgressAdapterDelegate())
        delegatesManager.addDelegate(LoadMoreErrorViewAdapterDelegate(uiEventsHandler))
        delegatesManager.addDelegate(LoadMoreProgressAdapterDelegate())
        delegatesManager.addDelegate(LoadMoreErrorViewAdapterDelegate(uiEventsHandler))
    }
}
