/*
 * Binds one LoadMoreErrorItem to the events handler. A click posts the item itself as the retry
 * event's data, so the receiver can read its payload.
 */
package ru.rt.video.app.recycler.viewholder

import android.view.View
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.recycler.R
import ru.rt.video.app.recycler.uiitem.LoadMoreErrorItem

// Reports a click on the retry button of the load-more error item.
class RetryClickListener(
    private val handler: UiEventsHandler,
    private val item: LoadMoreErrorItem
) : View.OnClickListener {
    /**
     * The event id is always the retry button id, whichever view was clicked.
     */
    override fun onClick(view: View) {
        handler.postEvent(R.id.errorRetryButton, item)
    }
}
