/*
 * Keeps a mutable list of rows, edits it in place, and sends RecyclerView a change notice after
 * each edit. Support rows are a load-more error item or a load-more progress item. Each method
 * that adds one first removes any already there, so paging code can call addLoadMoreProgress and
 * addLoadMoreError in turn. itemCount follows the list size, so it gives the index the next
 * appended row will take.
 */
package ru.rt.video.app.recycler.uiitem

import com.hannesdorfmann.adapterdelegates3.ListDelegationAdapter

import ru.rt.video.app.recycler.adapterdelegate.fallback.FallbackAdapterDelegate

abstract class UiItemsAdapter : ListDelegationAdapter<MutableList<UiItem>>() {

    init {
        // The list starts empty, so later edits need no null checks. Rows that no delegate claims
        // go to the fallback delegate.
        items = ArrayList()
        delegatesManager.setFallbackDelegate(FallbackAdapterDelegate())
    }

    fun addLoadMoreError(title: CharSequence? = null, message: CharSequence? = null, payload: Any? = null) {
        items.removeAll { it is LoadMoreErrorItem || it is LoadMoreProgressItem }
        // itemCount is read after the removal, so it is the index where the error row lands. For
        // example, five content rows plus a progress row leave five rows, so the error row goes at
        // index 5.
        items.add(LoadMoreErrorItem(itemCount, title, message, payload))
        notifyDataSetChanged()
    }

    override fun setItems(items: MutableList<UiItem>) {
        super.setItems(items)
        notifyDataSetChanged()
    }

    /** Shows [items] in place of everything shown before. */
    open fun replaceItems(items: List<UiItem>) {
        setItems(ArrayList(items))
    }

    fun removeItem(item: UiItem) {
        // The index is found before removal because the row can no longer be located afterwards. A
        // row that is not in the list changes nothing.
        val index = items.indexOf(item)
        if (index >= 0) {
            items.remove(item)
            notifyItemRemoved(index)
        }
    }

    fun updateItem(item: UiItem) {
        // This only redraws the row, so the caller changes the item itself before calling.
        val index = items.indexOf(item)
        if (index >= 0) {
            notifyItemChanged(index)
        }
    }

    fun addItems(list: List<UiItem>) {
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    fun addLoadMoreProgress() {
        val replaced = items.removeAll { it is LoadMoreErrorItem || it is LoadMoreProgressItem }
        items.add(LoadMoreProgressItem(itemCount))
        // After the add, itemCount - 1 is the new progress item's index. It is a changed row where
        // it took an error or progress row's place, and a new row otherwise.
        if (replaced) notifyItemChanged(itemCount - 1) else notifyItemInserted(itemCount - 1)
    }

    open fun isLoadMoreItem(position: Int): Boolean {
        return if (!items.isEmpty()) {
            val item = items[position]
            item is LoadMoreErrorItem || item is LoadMoreProgressItem
        } else {
            false
        }
    }

    fun removeSupportItems() {
        val sizeBefore = items.size
        items.removeAll { it is LoadMoreErrorItem || it is LoadMoreProgressItem }
        if (items.size != sizeBefore) {
            // After the removal, itemCount equals the old index of a single trailing support row.
            notifyItemRemoved(itemCount)
        }
    }

    fun hasSupportItems(): Boolean = items.any { it is LoadMoreErrorItem || it is LoadMoreProgressItem }

    fun hasLoadMoreAtEnd(): Boolean {
        // last() throws on an empty list, so call this only when rows exist.
        val item = items.last()
        return (item is LoadMoreErrorItem || item is LoadMoreProgressItem)
    }
}
