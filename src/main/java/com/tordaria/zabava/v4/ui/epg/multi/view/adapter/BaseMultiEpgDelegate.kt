/*
 * Base for adapter delegates that draw one kind of MultiEpgItem inside a list whose data is a
 * List<ChannelEpgItem>. An item is not taken from that list by position. Instead, the position is
 * turned into a Key and the item comes from the owning MultiEpgItemsAdapter. Subclasses supply
 * matches(), which the adapter must use to pick a delegate, and bindItem() for the typed item and
 * holder. The shared helper picks a title colour from an Epg's time state.
 */
package com.tordaria.zabava.v4.ui.epg.multi.view.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.epg.multi.view.layout.Key
import ru.rt.video.app.ext.content.getColorCompat
import ru.rt.video.app.networkdata.data.Epg
import ru.rt.video.app.recycler.uiitem.ChannelEpgItem
import ru.rt.video.app.recycler.uiitem.MultiEpgItem
import timber.log.Timber

/**
 * Base multi epg delegate
 *
 * @param ItemType type of epg item
 * @param VH holder view
 */
abstract class BaseMultiEpgDelegate<ItemType : MultiEpgItem, VH : RecyclerView.ViewHolder>(protected val adapter: MultiEpgItemsAdapter) :
    AdapterDelegate<List<ChannelEpgItem>>() {
    /**
     * This is final and always throws, so delegate selection has to go through matches(). Any code
     * path that still calls isForViewType fails loudly.
     */
    public final override fun isForViewType(items: List<ChannelEpgItem>, position: Int): Boolean {
        throw IllegalStateException(" should never be called")
    }

    public final override fun onBindViewHolder(
        items: List<ChannelEpgItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The position is turned into a Key, and the item comes from adapter.getItem(key), not
        // from items[position].
        val key: Key = Key.fromIndex(position)
        // Unchecked casts: if matches() accepts an item that is not ItemType, or the holder is not
        // VH, a ClassCastException surfaces in bindItem.
        @Suppress("UNCHECKED_CAST")
        val item: ItemType = adapter.getItem(key) as ItemType
        @Suppress("UNCHECKED_CAST")
        bindItem(item, items, holder as VH)
    }

    abstract fun bindItem(item: ItemType, items: List<ChannelEpgItem>, holder: VH)

    abstract fun matches(item: MultiEpgItem): Boolean

    companion object {
        /**
         * Current and past programmes get white and future ones white_70. An Epg that is none of
         * the three is logged and falls back to white.
         */
        @JvmStatic
        protected fun getEpgTitleColor(context: Context, epg: Epg): Int {
            if (epg.isCurrentEpg()) {
                return context.getColorCompat(R.color.white)
            } else if (epg.isPastEpg()) {
                return context.getColorCompat(R.color.white)
            } else if (epg.isFutureEpg()) {
                return context.getColorCompat(R.color.white_70)
            }
            Timber.d("Epg is neither current, past or future o_O")
            return context.getColorCompat(R.color.white)
        }
    }
}
