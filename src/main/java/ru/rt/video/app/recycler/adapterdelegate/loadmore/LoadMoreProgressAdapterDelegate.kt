/*
 * Shows a loading row for LoadMoreProgressItem entries. The height is chosen from the item's
 * position: a full-height row or a fixed-height footer.
 */
package ru.rt.video.app.recycler.adapterdelegate.loadmore

import android.view.ViewGroup

import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.ext.view.setHeight
import ru.rt.video.app.recycler.R
import ru.rt.video.app.recycler.uiitem.LoadMoreProgressItem
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.recycler.uiitem.UiItemAdapterDelegate
import ru.rt.video.app.recycler.viewholder.DumbViewHolder

class LoadMoreProgressAdapterDelegate : UiItemAdapterDelegate<LoadMoreProgressItem, DumbViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): DumbViewHolder =
            DumbViewHolder(parent.inflate(R.layout.progress_item))

    override fun onBindViewHolder(item: LoadMoreProgressItem, viewHolder: DumbViewHolder, payloads: List<Any>) {
        // Inside with(itemView), context and setHeight act on the row's root view.
        with(viewHolder.itemView) {
            val res = context.resources
            // When item.position is 0, the row gets MATCH_PARENT and fills its parent. Any other
            // position, for example 5, uses the support_item_height dimension, read in pixels.
            setHeight(if (item.position == 0) ViewGroup.LayoutParams.MATCH_PARENT else res.getDimensionPixelSize(R.dimen.support_item_height))
        }
    }

    override fun isForViewType(item: UiItem, items: List<UiItem>, position: Int) = item is LoadMoreProgressItem
}
