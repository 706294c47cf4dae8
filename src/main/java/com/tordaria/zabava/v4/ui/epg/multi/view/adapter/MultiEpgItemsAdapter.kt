/*
 * Maps each Key of the multi-EPG grid to an item through findItemContaining, which picks the
 * current-time cell, a channel's cache item, a half-hour timeline cell or a cached programme. Keys
 * are one-based: key.day selects channels[day - 1], and key.minute is one more than the items'
 * zero-based start minutes. Seven delegates render the item types, and DataHelper passes grid size
 * and item spans to the layout. currentMinuteOffset stays 0 and the clock text stays empty until
 * updateCurrentTime runs.
 */
package com.tordaria.zabava.v4.ui.epg.multi.view.adapter

import android.text.format.DateUtils
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AbsDelegationAdapter
import com.tordaria.zabava.v4.ui.epg.multi.presenter.MultiEpgItemsCache
import com.tordaria.zabava.v4.ui.epg.multi.view.layout.Key
import com.tordaria.zabava.v4.ui.epg.multi.view.layout.MultiEpgDataHelper
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.domain.interactors.tv.TvInteractor
import ru.rt.video.app.ext.util.shiftDate
import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.recycler.uiitem.ChannelEpgItem
import ru.rt.video.app.recycler.uiitem.CurrentTimeItem
import ru.rt.video.app.recycler.uiitem.FillerEpgItem
import ru.rt.video.app.recycler.uiitem.MultiEpgItem
import ru.rt.video.app.recycler.uiitem.TimelineItem
import ru.rt.video.app.utils.timesync.SyncedTime
import ru.rt.video.app.utils.timesync.formatAsString
import ru.rt.video.app.utils.timesync.getStartOfDay
import java.util.Date
import java.util.concurrent.TimeUnit

class MultiEpgItemsAdapter(
    private val itemsCache: MultiEpgItemsCache,
    uiEventsHandler: UiEventsHandler
) : AbsDelegationAdapter<List<ChannelEpgItem>>() {

    /**
     * itemStart runs 0, 30, …, 8640, giving 289 cells of 30 minutes each except the last, whose
     * length is min(0, 30) = 0; their minutes count from the start of the shifted day, not from
     * baseDate.
     */
    private val timelineItems: List<TimelineItem> = mutableListOf<TimelineItem>().also { timelineItems ->
        val baseDate = SyncedTime.syncedTimeMillis
            .let(::Date)
            .shiftDate(-2L)
            .getStartOfDay()

        // Generate timeline items every half an hour.
        for (itemStart in 0..MINUTES_IN_SIX_DAYS step 30) {
            val startDate = Date(baseDate.time + itemStart * DateUtils.MINUTE_IN_MILLIS)
            val startTime = startDate.formatAsString(TIME_FORMAT)
            val maxHalfHour = Math.min(MINUTES_IN_SIX_DAYS - itemStart, 30)
            timelineItems.add(TimelineItem(startTime, itemStart, maxHalfHour))
        }
    }

    var baseDate = SyncedTime.syncedTimeMillis
        .let(::Date)
        .getStartOfDay()

    val dataHelper = DataHelper()

    private var currentTimeItem: CurrentTimeItem = CurrentTimeItem("")

    // Current time in minutes relative to midnight of the [baseDate].
    var currentMinuteOffset: Int = 0

    val channels = mutableListOf<Channel>()

    init {
        items = mutableListOf<ChannelEpgItem>()
        delegatesManager = DelegatesManager(this)
        delegatesManager.also { manager ->
            manager.addDelegate(SingleEpgItemDelegate(uiEventsHandler, this))
            manager.addDelegate(TimelineItemDelegate(this))
            manager.addDelegate(ChannelItemDelegate(uiEventsHandler, this))
            manager.addDelegate(CurrentTimeItemDelegate(this))
            manager.addDelegate(PlaceholderItemDelegate(this))
            manager.addDelegate(FillerEpgItemDelegate(this))
            manager.addDelegate(BatchEpgItemDelegate(uiEventsHandler, this))
        }
    }

    /**
     * Whole minutes from baseDate, truncated; 14:37:50 on baseDate's day gives 877.
     */
    private fun toMinuteOffset(date: Date): Int {
        return ((date.time - baseDate.time) / DateUtils.MINUTE_IN_MILLIS).toInt()
    }

    /**
     * One slot per minute for every channel plus one extra row: 3 channels give 4 * 8640 = 34560.
     */
    override fun getItemCount(): Int {
        return if (channels.size == 0)
            0
        else
            (channels.size + 1) * MINUTES_IN_SIX_DAYS
    }

    /**
     * Both ends are clamped to 0..channels.size and range.last is exclusive, so 2..5 over 4
     * channels returns indices 2 and 3.
     */
    fun getChannelsInRange(range: IntRange) =
        channels.subList(
            Math.min(channels.size, Math.max(0, range.first)),
            Math.min(channels.size, Math.max(0, range.last))
        )

    fun getItem(key: Key): MultiEpgItem =
        findItemContaining(key)

    /**
     * Returns the item containing the minute of the [key].
     * May return a [FillerEpgItem] if no such item is found in the cache.
     */
    fun findItemContaining(key: Key): MultiEpgItem {
        if (key.isZero) {
            return currentTimeItem
        }

        if (key.isDayOnly) {
            return itemsCache.getChannelItem(channels[key.day - 1])
        }

        // Looked up only when needed.
        fun getChannel() = channels[key.day - 1]

        val all = if (key.isMinuteOnly) {
            timelineItems
        } else {
            itemsCache.getChannelItem(getChannel()).epgs
        }

        // Converts to the items' zero-based minutes: key minute 31 becomes 30.
        val minute = key.minute - 1

        // Item ranges are inclusive: start 30, length 30 covers minutes 30..59.
        val foundItem = all.find { it.start <= minute && minute <= it.start + it.length - 1 }

        if (foundItem != null) {
            return foundItem
        }

        // On a gap, the filler runs from the end of the last item starting before the minute to
        // the next item starting after that end; items 0+30 and 90+30 with minute 60 give a filler
        // at 30 of length 60.
        val previousItem = all.findLast { it.start < key.minute - 1 }

        val previousItemEndMinute = previousItem?.run { start + length } ?: 0

        val nextItem = all.find { it.start > previousItemEndMinute }

        val nextItemStartMinute = nextItem?.start ?: MINUTES_IN_SIX_DAYS

        MultiEpgErrorReporter.reportMissingData(key, getChannel())

        return FillerEpgItem(start = previousItemEndMinute, length = nextItemStartMinute - previousItemEndMinute)
    }

    /**
     * Pool sizes are set per view type; delegates mapped to -1 keep the default pool size.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        (delegatesManager as DelegatesManager).also { manager ->
            manager.forEachDelegate { delegate, viewType ->
                val maxPoolSize: Int = when (delegate) {
                    is SingleEpgItemDelegate -> 50
                    is ChannelItemDelegate -> 20
                    is TimelineItemDelegate -> 10
                    is PlaceholderItemDelegate -> 50
                    is BatchEpgItemDelegate -> 20
                    else -> -1
                }
                if (maxPoolSize != -1) {
                    recyclerView.recycledViewPool.setMaxRecycledViews(viewType, maxPoolSize)
                }
            }
        }
    }

    /** Called when the screen holding this adapter is destroyed: stops the placeholders' pulse. */
    fun release() {
        (delegatesManager as DelegatesManager).forEachDelegate { delegate, _ ->
            (delegate as? PlaceholderItemDelegate)?.cancelAnimation()
        }
    }

    /**
     * Mutates the shared currentTimeItem in place and recomputes the offset without notifying the
     * adapter.
     */
    fun updateCurrentTime() {
        val currentDate = SyncedTime.syncedTimeMillis.let(::Date)
        currentTimeItem.text = currentDate.formatAsString(TIME_FORMAT)
        currentMinuteOffset = toMinuteOffset(currentDate)
    }

    /**
     * Data keys are rebuilt one-based from item.start + 1, keeping the caller's day.
     */
    inner class DataHelper : MultiEpgDataHelper {

        override val channelCount: Int
            get() = this@MultiEpgItemsAdapter.channels.size

        override val minuteCount: Int
            get() = currentMinuteOffset

        /**
         * Whole minutes from baseDate to TvInteractor.archiveThreshold, negative when the
         * threshold is earlier.
         */
        override val dayCount: Int
            get() = TimeUnit.MILLISECONDS.toMinutes(
                TvInteractor.archiveThreshold - baseDate.time
            ).toInt()

        override fun getDataAt(key: Key): MultiEpgDataHelper.Data {
            val item = findItemContaining(key)
            return MultiEpgDataHelper.Data(Key(key.day, item.start + 1), item.length)
        }

        /**
         * Resolves the same item as getDataAt, since getItem only calls findItemContaining.
         */
        override fun getDataEndingAt(key: Key): MultiEpgDataHelper.Data {
            val item = getItem(key)
            return MultiEpgDataHelper.Data(Key(key.day, item.start + 1), item.length)
        }

        /**
         * Start 600, length 60 matches offsets 600..659.
         */
        fun isCurrentItem(item: MultiEpgItem): Boolean {
            return currentMinuteOffset in item.start..item.run { start + length - 1 }
        }
    }

    companion object {
        private const val TIME_FORMAT: String = "HH:mm"

        private const val MINUTES_IN_SIX_DAYS: Int = 6 * 24 * 60
    }
}
