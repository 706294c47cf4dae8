/*
 * Renders list entries that no other registered delegate claims. Each one is inflated from
 * fallback_item and filled with the item's toString().
 */
package ru.rt.video.app.recycler.adapterdelegate.fallback

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates3.AbsFallbackAdapterDelegate

import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.recycler.R
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.recycler.viewholder.DumbViewHolder

class FallbackAdapterDelegate : AbsFallbackAdapterDelegate<MutableList<UiItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder
        = DumbViewHolder(parent.inflate(R.layout.fallback_item))

    override fun onBindViewHolder(items: MutableList<UiItem>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        ((holder as DumbViewHolder).findCachedView(R.id.fallbackText) as TextView).text = items[position].toString()
        // The text set above is kept, but the row is made INVISIBLE, so it still takes its layout
        // space while showing nothing.
        holder.containerView.visibility = View.INVISIBLE
    }
}
