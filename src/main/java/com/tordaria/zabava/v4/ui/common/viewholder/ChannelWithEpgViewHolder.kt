/*
 * Fills the channel_with_current_epg_card layout with the channel's lock state and the programme
 * now on air: its name, HH:mm time range and progress bar. bindAllViews picks the current Epg from
 * the item's list and hands it to bindEpg, which hides all three programme views when no programme
 * is current. updateLock and bindEpg are public, so either can be called alone to refresh part of
 * an already bound card.
 */
package com.tordaria.zabava.v4.ui.common.viewholder

import android.view.View
import android.view.ViewGroup
import com.tordaria.zabava.v4.app4.R
import kotlinx.android.synthetic.main.channel_with_current_epg_card.*
import ru.rt.video.app.ext.view.hide
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.ext.view.show
import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.networkdata.data.Epg
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.recycler.uiitem.ChannelWithEpgsItem
import ru.rt.video.app.recycler.viewholder.DumbViewHolder
import ru.rt.video.app.utils.timesync.formatAsString

class ChannelWithEpgViewHolder(view: View) : DumbViewHolder(view) {

    /**
     * Shows the channel's lock and its current programme; a tap posts the channel.
     */
    fun bindAllViews(item: ChannelWithEpgsItem, uiEventsHandler: UiEventsHandler, payloads: List<Any>) {
        updateLock(item.channel)
        // Uses the first Epg whose isCurrentEpg is true. If none matches, or the list is empty,
        // null is passed and the programme views are hidden.
        bindEpg(item.epgList.firstOrNull { it.isCurrentEpg() })
        containerView.setOnClickListener { uiEventsHandler.postDefaultEvent(item.channel) }
    }

    companion object {
        fun create(parent: ViewGroup): ChannelWithEpgViewHolder {
            return ChannelWithEpgViewHolder(parent.inflate(R.layout.channel_with_current_epg_card))
        }

        private fun formatEpgTime(epg: Epg): String {
            // A programme from 09:00 to 10:30 gives "09:00 - 10:30".
            return "${epg.startTime.formatAsString("HH:mm")} - ${epg.endTime.formatAsString("HH:mm")}"
        }
    }

    private fun bindProgress(epg: Epg) {
        epgProgressBar.progress = epg.getCurrentProgress()
    }

    fun updateLock(channel: Channel) {
        // Uses GONE rather than INVISIBLE, so an unblocked channel's lock takes up no space.
        lock.visibility = if (channel.isBlocked) View.VISIBLE else View.GONE
    }

    fun bindEpg(epg: Epg?) {
        if (epg == null) {
            epgName.hide()
            epgTime.hide()
            epgProgressBar.hide()
            return
        }

        // The views must be shown again because a recycled holder may have hidden them for an
        // earlier channel that had no current programme.
        epgName.show()
        epgTime.show()
        epgProgressBar.show()

        epgTime.text = formatEpgTime(epg)
        epgName.text = epg.name
        bindProgress(epg)
    }
}
