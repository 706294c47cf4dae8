package com.tordaria.zabava.v4.ui.epg.view.adapter

import android.view.View
import android.view.ViewGroup
import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter
import com.hannesdorfmann.adapterdelegates3.ListDelegationAdapter
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.epg.view.data.EpgInfo
import kotlinx.android.synthetic.main.epg_date.*
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.recycler.viewholder.DumbViewHolder
import ru.rt.video.app.utils.timesync.formatAsString

class EpgListAdapter(
    epgInfoAdapterDelegate: EpgInfoAdapterDelegate,
    private val epgListItemAdapterDelegate: EpgListItemAdapterDelegate
) : ListDelegationAdapter<MutableList<EpgInfo>>(), StickyHeaderAdapter<EpgListAdapter.HeaderHolder> {

    companion object {
        /**
         * Full weekday name, then day of month and month name.
         */
        private const val EPG_DATE_FORMAT = "EEEE, dd MMMM"
    }

    private val headerIdsMap: HashMap<String, Long> = hashMapOf()

    var headersEnabled: Boolean = true
    var headerBackgroundColor = 0

    /** Cleared by the screen in landscape. */
    var isPortraitMode = true

    /** Text colour of the programmes that have not started yet; null keeps the default. */
    var disabledItemsColor: Int?
        get() = epgListItemAdapterDelegate.disabledItemsColor
        set(value) {
            epgListItemAdapterDelegate.disabledItemsColor = value
        }

    init {
        items = mutableListOf()
        delegatesManager.addDelegate(epgInfoAdapterDelegate)
        delegatesManager.addDelegate(epgListItemAdapterDelegate)
    }

    /**
     * Items whose start times format to the same day string share one cached id, so they fall
     * under one sticky header. A new day gets one more than the number of days cached, starting at 1.
     */
    override fun getHeaderId(position: Int): Long {
        // With headers disabled, only position 0 returns -1. Later positions still get day ids.
        if (position == 0 && !headersEnabled) return -1
        val listTime = items[position].epgData.epg.startTime
        val formattedTime = listTime.formatAsString(EPG_DATE_FORMAT)
        return headerIdsMap[formattedTime] ?: run {
            val newId = headerIdsMap.size.toLong() + 1
            headerIdsMap[formattedTime] = newId
            newId
        }
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): HeaderHolder {
        val view = parent.inflate(R.layout.epg_date)
        // The colour is applied only when a header is created. A later colour change reaches only
        // headers created after it.
        view.setBackgroundColor(headerBackgroundColor)
        return HeaderHolder(view)
    }

    fun updateEpgTimes(lightColor: Int, darkColor: Int, textColor: Int, headerBackgroundColor: Int) {
        this.headerBackgroundColor = headerBackgroundColor
        // The first item's light colour stands for the whole list. The full rebind happens only
        // when that colour changes.
        if (items.isNotEmpty() && items[0].lightColor != lightColor) { // Чтобы понять что цвета изменились
            items.forEach {
                it.lightColor = lightColor
                it.darkColor = darkColor
                it.textColor = textColor
            }
            notifyDataSetChanged()
        }
    }

    override fun onBindHeaderViewHolder(holder: HeaderHolder, position: Int) {
        // Weekday names can start lowercase in some locales, hence the capitalisation.
        holder.date.text =
            items[position].epgData.epg.startTime.formatAsString(EPG_DATE_FORMAT).capitalize()
    }

    fun replaceItems(data: MutableList<EpgInfo>) {
        items = data
        notifyDataSetChanged()
    }

    class HeaderHolder(itemView: View) : DumbViewHolder(itemView)
}
