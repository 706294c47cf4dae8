/*
 * Shows programme guide entries that are not flagged for detailed display as compact cards in a
 * RecyclerView built from adapter delegates. onCreateViewHolder inflates the card and
 * onBindViewHolder fills in the time, name, genre, reminder and live icons, the name colour and
 * the background. Binding also reads the next item in the list to decide whether to show the
 * divider. Each bind sets a click listener that posts the entry to the shared UiEventsHandler, and
 * onViewRecycled removes it.
 */
package com.tordaria.zabava.v4.ui.epg.view.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.epg.view.data.EpgInfo

import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.ext.content.getColorCompat
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.recycler.viewholder.DumbViewHolder
import ru.rt.video.app.utils.timesync.formatAsString

class EpgListItemAdapterDelegate(private val uiEventsHandler: UiEventsHandler) :
    AdapterDelegate<MutableList<EpgInfo>>() {

    /** Text colour of future entries; null uses white_70. */
    var disabledItemsColor: Int? = null

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return EpgListItemViewHolder(parent.inflate(R.layout.epg_list_card), uiEventsHandler)
    }

    /**
     * Only entries without isEpgToShowWithDetails use this card, so detailed entries need another
     * delegate that claims them.
     */
    override fun isForViewType(items: MutableList<EpgInfo>, position: Int): Boolean =
        !items[position].isEpgToShowWithDetails

    override fun onBindViewHolder(
        items: MutableList<EpgInfo>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val epgInfo = items[position]
        // For the last item getOrNull gives null, so nextDate is null, it never equals
        // currentDate, and the divider is hidden.
        val epgToCheckEqualDate = items.getOrNull(position + 1)
        val itemHolder = holder as EpgListItemViewHolder
        val epgData = epgInfo.epgData
        // Both branches set the colour because holders are reused; without the else branch a
        // recycled card could keep the dimmed colour.
        if (epgInfo.epgData.epg.isFutureEpg()) {
            itemHolder.containerView.requireViewById<TextView>(R.id.name).setTextColor(disabledItemsColor ?: itemHolder.itemView.context.getColorCompat(R.color.white_70))
        } else {
            itemHolder.containerView.requireViewById<TextView>(R.id.name).setTextColor(itemHolder.itemView.context.getColorCompat(R.color.white))
        }

        itemHolder.containerView.apply {
            requireViewById<TextView>(R.id.time).text =
                epgData.epg.startTime.formatAsString("HH:mm")
            requireViewById<TextView>(R.id.name).text = epgData.epg.name
            requireViewById<TextView>(R.id.genre).text = epgData.epgGenre?.name ?: ""
            requireViewById<ConstraintLayout>(R.id.epgMainContainer).isSelected = epgData.isSelected
            // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift
            // between rows.
            requireViewById<ImageView>(R.id.reminder).visibility =
                if (epgData.epg.hasReminder && epgData.epg.isFutureEpg()) View.VISIBLE else View.INVISIBLE
            requireViewById<ImageView>(R.id.onlineEpg).visibility =
                if (epgInfo.epgData.epg.isCurrentEpg()) View.VISIBLE else View.INVISIBLE

            // Days are compared as formatted strings. Two programmes on the same day give equal
            // strings, so the divider stays visible between them.
            val currentDate = epgInfo.epgData.epg.startTime.formatAsString("EEEE, dd MMMM")
            val nextDate =
                epgToCheckEqualDate?.epgData?.epg?.startTime?.formatAsString("EEEE, dd MMMM")

            // The divider is hidden when the next item falls on another day
            requireViewById<View>(R.id.divider).visibility =
                if (currentDate != nextDate) View.INVISIBLE else View.VISIBLE
            setBackgroundColor(epgInfo.darkColor)
        }

        // The listener captures this bind's epgInfo, so each rebind replaces it with the current
        // entry.
        itemHolder.containerView.setOnClickListener {
            itemHolder.uiEventsHandler.postDefaultEvent(epgInfo)
        }
    }

    /**
     * Clearing the listener stops a holder waiting for reuse from holding the last bound entry.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as EpgListItemViewHolder).containerView.setOnClickListener(null)
        super.onViewRecycled(holder)
    }

    class EpgListItemViewHolder(
        view: View,
        val uiEventsHandler: UiEventsHandler
    ) : DumbViewHolder(view)
}
