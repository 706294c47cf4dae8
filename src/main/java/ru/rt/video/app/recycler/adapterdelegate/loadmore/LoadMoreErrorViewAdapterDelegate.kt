/*
 * Binds LoadMoreErrorItem rows. It picks one of two constraint layouts from the item's mode, wires
 * the retry button to the UiEventsHandler through a RetryClickListener, and fills the main message
 * and subtitle views.
 */
package ru.rt.video.app.recycler.adapterdelegate.loadmore

import android.widget.Button
import android.widget.TextView
import android.view.ViewGroup

import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.recycler.R
import ru.rt.video.app.recycler.uiitem.LoadMoreErrorItem
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.recycler.uiitem.UiItemAdapterDelegate
import ru.rt.video.app.recycler.viewholder.LoadMoreErrorViewHolder
import ru.rt.video.app.recycler.viewholder.RetryClickListener

class LoadMoreErrorViewAdapterDelegate(private val uiEventsHandler: UiEventsHandler) : UiItemAdapterDelegate<LoadMoreErrorItem, LoadMoreErrorViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup) = LoadMoreErrorViewHolder.create(parent)

    override fun onBindViewHolder(item: LoadMoreErrorItem, viewHolder: LoadMoreErrorViewHolder, payloads: List<Any>) {
        // Every bind resets the layout, the retry listener and both texts, so nothing from the
        // item this recycled holder showed before is left behind.
        with(viewHolder) {
            // A mode of exactly 0 applies defaultConstraints. Any other value, such as 1 or -1,
            // falls through to collapsedConstraints.
            if (item.mode == 0) {
                defaultConstraints.applyTo(layout)
            } else {
                collapsedConstraints.applyTo(layout)
            }
            (viewHolder.findCachedView(R.id.errorRetryButton) as Button).setOnClickListener(RetryClickListener(uiEventsHandler, item))

            // The main message and subtitle each go through the same setTextOrHide helper, each
            // with its own cached TextView.
            LoadMoreErrorViewHolder.setTextOrHide(viewHolder.findCachedView(R.id.errorMainMessage) as TextView, item.mainMessage)
            LoadMoreErrorViewHolder.setTextOrHide(viewHolder.findCachedView(R.id.errorSubtitle) as TextView, item.subtitle)
        }
    }

    override fun isForViewType(item: UiItem, items: List<UiItem>, position: Int) = item is LoadMoreErrorItem
}
