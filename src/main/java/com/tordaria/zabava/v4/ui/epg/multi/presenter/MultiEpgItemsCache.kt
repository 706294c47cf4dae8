/*
 * Caches channels, the sorted list of loaded days and each day's programmes per channel, and
 * builds one ChannelEpgItem per channel for the multi-EPG grid. setChannels must run first: it
 * stores the channels and dates and builds every channel's item. setEpg then stores a day's
 * programmes and rebuilds only the channels that response names. To build an item, the dates are
 * split into runs of adjacent days. Days with programmes become generated items, and days without
 * them become placeholder blocks, all placed in minutes from the earliest date. clear empties all
 * four collections.
 */
package com.tordaria.zabava.v4.ui.epg.multi.presenter

import com.tordaria.zabava.v4.ui.epg.multi.view.layout.MultiEpgItemsGenerator
import java.util.Date
import java.util.Random
import java.util.concurrent.TimeUnit
import kotlin.math.min
import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.networkdata.data.Epg
import ru.rt.video.app.networkdata.data.EpgResponse
import ru.rt.video.app.recycler.uiitem.ChannelEpgItem
import ru.rt.video.app.recycler.uiitem.MultiEpgItem
import ru.rt.video.app.recycler.uiitem.PlaceholderEpgItem
import ru.rt.video.app.utils.CacheManager
import ru.rt.video.app.utils.timesync.getEndOfDay
import ru.rt.video.app.utils.timesync.getStartOfDay
import timber.log.Timber

class MultiEpgItemsCache: CacheManager.Clearable {

    /** store dates from currently all loaded epg in ascending order */
    private val dates = mutableListOf<Date>()

    /** store channels **/
    internal val channels = mutableListOf<Channel>()

    /** store created EPG items for different channels*/
    internal val channelItems = mutableMapOf<Int, ChannelEpgItem>()

    /** store epg programs themselves **/
    internal val epgsByKey = mutableMapOf<Key, List<Epg>>()

    override fun clear() {
        channels.clear()
        dates.clear()
        channelItems.clear()
        epgsByKey.clear()
    }

    /**
     * The dates are sorted by time, so dates.first() is the earliest one and sets minute zero for
     * every item position. Each channel's item is rebuilt from whatever epgsByKey already holds.
     * The date list must not be empty, because building an item calls dates.first().
     */
    fun setChannels(list: List<Channel>, dates: List<Date>) {
        Timber.d("setChannels, cache cleared")
        channels.clear()
        channels.addAll(list)
        this.dates.clear()
        this.dates.addAll(dates.sortedBy { it.time })
        channels.forEach { channel ->
            channelItems[channel.id] = createChannelItem(channel)
        }
    }

    /**
     * Stores the programmes of the response under the given day and rebuilds the items of each
     * channel it names.
     */
    fun setEpg(date: Date, response: EpgResponse) {
        // Entries whose channelId matches no stored channel are skipped. A later response for the
        // same day and channel replaces the earlier list.
        response.items.forEach { epgList ->
            val channel = channels.firstOrNull { it.id == epgList.channelId } ?: return@forEach
            epgsByKey[Key(date, channel)] = epgList.channelPrograms
            channelItems[channel.id] = createChannelItem(channel)
        }
    }

    /**
     * If no item exists, this returns a placeholder-only item spanning minutes 0 to 8640 and
     * stores it. Later calls get that same item until setChannels or setEpg builds a real one.
     */
    fun getChannelItem(channel: Channel): ChannelEpgItem {
        return channelItems[channel.id]
            ?: ChannelEpgItem(channel, createPlaceholders(0, 24 * 60 * 6)) // six days in minutes
                .also {
                    Timber.d("initChannelWithPlaceholderData for channel ${channel.id}")
                    channelItems[channel.id] = it
                }

    }

    /**
     * Within each run of adjacent days, the programmes of days that have data are pooled.
     * MultiEpgItemsGenerator renders them over the span from the first such day's start to the
     * last one's end. A day with no data first flushes the pooled programmes, then adds
     * placeholders covering that day, measured in minutes from startPeriod.
     */
    private fun createItems(days: ArrayList<ArrayList<Date>>, channel: Channel): List<MultiEpgItem> {
        val startPeriod = dates.first().time
        val items = mutableListOf<MultiEpgItem>()
        days.forEach { batchDays ->
            var dayEpgs = ArrayList<Epg>()
            var batchStartTime = 0L
            var batchEndTime = 0L
            batchDays.forEach { date ->
                val epgs = epgsByKey[Key(date, channel)]
                if (epgs != null) {
                    dayEpgs.addAll(epgs)

                    if (batchStartTime == 0L) {
                        batchStartTime = date.getStartOfDay().time
                    }
                    batchEndTime = date.getEndOfDay().time
                } else {
                    if (dayEpgs.isNotEmpty()) {
                        items += (MultiEpgItemsGenerator(batchStartTime, batchEndTime, startPeriod)
                            .generateItems(channel, dayEpgs))
                        dayEpgs = ArrayList()
                    }
                    items += createPlaceholders(
                            startMinutes = TimeUnit.MILLISECONDS.toMinutes(date.getStartOfDay().time - startPeriod).toInt(),
                            endMinutes = TimeUnit.MILLISECONDS.toMinutes(date.getEndOfDay().time - startPeriod).toInt()
                    )

                }

            }
            // Both times stay 0 when no day in the run had programmes, and in that case the
            // generator is skipped.
            if (batchStartTime != batchEndTime) {
                items += MultiEpgItemsGenerator(batchStartTime, batchEndTime, startPeriod).generateItems(channel, dayEpgs)
            }
        }

        return items
    }

    /**
     * Splits the sorted dates into runs. A date joins the current run when its start of day equals
     * the previous date's end of day, as getStartOfDay and getEndOfDay compute them.
     */
    private fun groupDatesByDay(): ArrayList<ArrayList<Date>> {
        val days: ArrayList<ArrayList<Date>> = ArrayList<ArrayList<Date>>()
        var group = arrayListOf(dates.first())

        for ((index, date) in dates.subList(1, dates.size).withIndex()) {
            if (date.getStartOfDay().time == group.last().getEndOfDay().time) {
                group.add(date)
            } else {
                days.add(group)
                group = arrayListOf(date)
            }
            // The index counts from the second date, so size - 2 marks the final iteration and
            // closes the last run. With a single date the loop never runs, and the check below
            // adds that date's run instead.
            if (index == dates.size - 2 ) {
                days.add(group)
            }
        }
        if (dates.size == 1) {
            days.add(group)
        }
        return days
    }

    internal fun createChannelItem(channel: Channel): ChannelEpgItem {
        return ChannelEpgItem(channel, createItems(groupDatesByDay(), channel))
    }

    /**
     * The private constructor forces callers through the Date constructor, which cuts the time to
     * the start of its day. Any moment of one day, paired with the same channel id, therefore
     * gives an equal key.
     */
    data class Key private constructor(val dateStart: Long, val channelId: Int) {
        constructor(date: Date, channelId: Int): this(
                dateStart = date.getStartOfDay().time,
                channelId = channelId
        )

        constructor(date: Date, channel: Channel): this(date, channel.id)

    }

    companion object {
        // offsets in minutes that vary the duration of generated placeholders
        private val timeOffsets = listOf(-15, 0, 15)
    }

    /** returns placeholders for next region [startMinutes, endMinutes]
     * @param startMinutes - minutes from start period
     * @param endMinutes - minutes from start period
    */
    private fun createPlaceholders(startMinutes: Int, endMinutes: Int): List<MultiEpgItem> {
        val placeholders = mutableListOf<MultiEpgItem>()
        val fillerDurationInterval = 120
        val randomDuration = Random()

        var startTime = startMinutes
        val range = IntRange(start = startMinutes, endInclusive = endMinutes)
        // Each step is 120 minutes plus a random offset of -15, 0 or 15, and the last duration is
        // clipped to the minutes left. For 0 to 300 with offsets 0, 15 and -15, the result is (0,
        // 120), (120, 135) and (255, 45). The range is inclusive, so a start equal to endMinutes
        // adds a placeholder of duration zero.
        while (startTime in range) {
            val randomInt = randomDuration.nextInt(timeOffsets.size)
            val time = timeOffsets[randomInt] + fillerDurationInterval
            val restMinutes = endMinutes - startTime
            val dur = min(time, restMinutes)

            placeholders.add(PlaceholderEpgItem(startTime, dur))
            startTime += time
        }

        return placeholders
    }
}
