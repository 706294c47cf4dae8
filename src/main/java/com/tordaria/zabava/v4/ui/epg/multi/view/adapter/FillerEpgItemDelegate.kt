/*
 * Draws FillerEpgItem cards in the multi-EPG grid. matches accepts only FillerEpgItem, and
 * onCreateViewHolder inflates the filler layout. bindItem picks the label from the filler's start
 * value alone.
 */
package com.tordaria.zabava.v4.ui.epg.multi.view.adapter

import ru.rt.video.app.recycler.uiitem.ChannelEpgItem
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.widget.VectorCompatTextView
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.recycler.uiitem.FillerEpgItem
import ru.rt.video.app.recycler.uiitem.MultiEpgItem
import ru.rt.video.app.recycler.viewholder.DumbViewHolder

class FillerEpgItemDelegate(adapter: MultiEpgItemsAdapter) : BaseMultiEpgDelegate<MultiEpgItem, RecyclerView.ViewHolder>(adapter) {
    override fun matches(item: MultiEpgItem): Boolean {
        return item is FillerEpgItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return DumbViewHolder(parent.inflate(R.layout.multi_epg_filler_item))
    }

    override fun bindItem(item: MultiEpgItem, items: List<ChannelEpgItem>, holder: RecyclerView.ViewHolder) {
        val filler = item as FillerEpgItem
        val dumbViewHolder = holder as DumbViewHolder
        // Only a start of exactly 0 gives the end-of-archive text. Any other start, for example
        // 3600, gives the pause-in-broadcasting text.
        val textRes = if (filler.start == 0) {
            R.string.multi_epg_end_of_archive
        } else {
            R.string.multi_epg_pause_in_broadcasting
        }
        dumbViewHolder.containerView.requireViewById<VectorCompatTextView>(R.id.fillerItemText).text = dumbViewHolder.itemView.context.getString(textRes)
    }

}
