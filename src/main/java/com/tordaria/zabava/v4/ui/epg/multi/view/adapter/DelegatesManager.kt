/*
 * Picks the view type for each adapter position by looking the item up through the adapter, not
 * through the list passed in. The position becomes a Key via Key.fromIndex and is fetched with
 * adapter.getItem. The first registered delegate whose matches accepts the item gives its
 * view-type key.
 */
package com.tordaria.zabava.v4.ui.epg.multi.view.adapter

import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager
import com.tordaria.zabava.v4.ui.epg.multi.view.layout.Key
import ru.rt.video.app.recycler.uiitem.ChannelEpgItem

class DelegatesManager(private val adapter: MultiEpgItemsAdapter) : AdapterDelegatesManager<List<ChannelEpgItem>>() {

    override fun getItemViewType(items: List<ChannelEpgItem>, position: Int): Int {
        // The items argument is never read. A delegate that isn't a BaseMultiEpgDelegate throws
        // IllegalStateException as soon as the loop reaches it before a match.
        val delegatesCount = delegates.size()
        val item = adapter.getItem(Key.fromIndex(position))
        for (i in 0 until delegatesCount) {
            val delegate = delegates.valueAt(i)
            if (delegate is BaseMultiEpgDelegate<*, *>) {
                if (delegate.matches(item)) {
                    return delegates.keyAt(i)
                }
            } else {
                throw IllegalStateException("All adapter delegates must implement BaseMultiEpgDelegate!")
            }
        }
        // When nothing matches, a registered fallback delegate gets the reserved Int.MAX_VALUE - 1
        // type; without one, NullPointerException is thrown.
        if (fallbackDelegate != null) {
            // View type of the fallback delegate
            return Int.MAX_VALUE - 1
        }
        throw NullPointerException("No AdapterDelegate added that matches position=$position in data source")
    }

    /**
     * Calls func for each delegate, passing the loop index as the viewType argument.
     */
    fun forEachDelegate(func: (BaseMultiEpgDelegate<*, *>, viewType: Int) -> Unit) {
        for (index in 0 until delegates.size()) {
            val baseMultiEpgDelegate = delegates.get(index) as BaseMultiEpgDelegate<*, *>
            func(baseMultiEpgDelegate, index)
        }
    }
}
