/*
 * Turns one channel's programmes into grid items for the window from windowStart to windowEnd,
 * placed in minutes from origin. fillGaps pads the list with fake programmes so nothing inside the
 * window is left uncovered. generateItems walks that list in order, emits a single or filler item
 * for each span of at least 15 minutes and gathers shorter spans into batch items. Item lengths
 * are then rewritten so each item reaches the next one's start and the last reaches the window
 * end.
 */
package com.tordaria.zabava.v4.ui.epg.multi.view.layout

import java.util.Date

import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.networkdata.data.Epg
import ru.rt.video.app.recycler.uiitem.BatchEpgItem
import ru.rt.video.app.recycler.uiitem.FillerEpgItem
import ru.rt.video.app.recycler.uiitem.MultiEpgItem
import ru.rt.video.app.recycler.uiitem.SingleEpgItem

/**
 * Алгоритм работы MultiEpgItemsGenerator:
 * 1. Добаваляем фейковые данные, если вдруг нет передачи. Сразу с проверками, которые нет ли между передачами. Если нет - добавляем. Не нужна сортировка.
 * 2. Добавить первую первую передачу в сгенерированный лист итемов. Если очередная передача не соответсвует общим требованием - проскипать, отложить для дополнительной обработки.
 * 3. Обрезать всё, что выходит за "видимые" границы.
 * 4. Распихиваем оставшиеся передачи внутри окна видимости
 * 5. Смотрим что осталось "в запасе", если не пусто - суём в послений лист.
 */
class MultiEpgItemsGenerator(
    private val windowStart: Long,
    private val windowEnd: Long,
    private val origin: Long,
) {
    // минимальная длина MultiEpgItem [в минутах]
    private val minItemMinutes = 15

    /**
     * The result is in minutes from origin, and starts before windowStart are clamped to it: with
     * origin 0, windowStart at minute 120 and a programme starting at minute 100, the clamp gives
     * 0 and the result is 120.
     */
    private fun calculateStartOffset(epg: Epg): Int {
        // смещение данной передачи [в минутах] от левого края экрана
        val startOffsetMinutes = ((epg.startTime.time - windowStart) / 60_000).toInt().coerceAtLeast(minimumValue = 0)
        // смещение [в минутах & с учетом смещения] от точки отсчета экрана до левого края экрана
        val screenOffsetMinutes = ((windowStart - origin) / 60000).toInt()
        // смещение данной передачи [в минутах] от начала таймлайна
        val startOffset = screenOffsetMinutes + startOffsetMinutes
        return startOffset
    }

    /**
     * Keeps the input order and compares each programme only with the one kept before it: an exact
     * duplicate of that one is dropped, a gap after it gets a fake programme, and overlaps pass
     * through unchanged.
     */
    private fun fillGaps(channelId: Int, epgs: List<Epg>): List<Epg> {
        val epgsWithGaps = mutableListOf<Epg>()
        // With no programmes at all, the result is one fake covering the whole window.
        val firstEpg = epgs.getOrNull(0) ?: Epg.generateFakeEpg(Date(windowStart), Date(windowEnd), channelId)
        if (firstEpg.startTime.time > windowStart) {
            val fakeBegin = Epg.generateFakeEpg(Date(windowStart), Date(firstEpg.startTime.time), channelId)
            epgsWithGaps += fakeBegin
        }
        epgsWithGaps += firstEpg
        var timeStart = firstEpg.startTime.time
        var timeEnd = firstEpg.endTime.time
        for (index in 1..epgs.lastIndex) {
            val epg = epgs[index]
            if (timeStart == epg.startTime.time && timeEnd == epg.endTime.time) continue
            if (timeEnd < epg.startTime.time) {
                epgsWithGaps += Epg.generateFakeEpg(Date(timeEnd), Date(epg.startTime.time), channelId)
            }
            epgsWithGaps += epg
            timeStart = epg.startTime.time
            timeEnd = epg.endTime.time
        }
        if (epgsWithGaps.last().endTime.time < windowEnd) {
            epgsWithGaps += Epg.generateFakeEpg(Date(timeEnd), Date(windowEnd), channelId)
        }
        return epgsWithGaps
    }

    fun generateItems(channel: Channel, epgs: List<Epg>): List<MultiEpgItem> {
        val items = mutableListOf<MultiEpgItem>()

        var accumulator: MutableList<Epg>? = null
        var accumulatorLength = 0

        val updatedEpgs = fillGaps(channel.id, epgs)
        val firstEpg = updatedEpgs.first()

        val firstOffset = calculateStartOffset(firstEpg)

        // Counts the minutes of the first programme that lie after windowStart: a 40-minute
        // programme starting 10 minutes before the window gives 30.
        val initialItemLength = ((firstEpg.getDuration() - (windowStart - firstEpg.startTime.time)) / 60000).toInt()
        if (initialItemLength >= minItemMinutes) {
            val initialItem: MultiEpgItem = if (firstEpg.isFake()) {
                FillerEpgItem(firstOffset, initialItemLength)
            } else {
                SingleEpgItem(firstEpg, firstOffset, initialItemLength)
            }
            items.add(initialItem)
        } else {
            accumulator = mutableListOf(firstEpg)
            accumulatorLength = initialItemLength
        }
        for (index in 1..updatedEpgs.lastIndex) {
            val epg = updatedEpgs[index]
            // While a batch is open, every real programme joins it whatever its length; a fake one
            // joins whole only if the total stays at most 15 minutes, otherwise it is split.
            if (accumulator != null) {
                if (!epg.isFake()) {
                    accumulator.add(epg)
                    accumulatorLength += epg.getDurationInMinutes()
                } else if (epg.getDurationInMinutes() + accumulatorLength <= minItemMinutes) {
                    accumulator.add(epg)
                    accumulatorLength += epg.getDurationInMinutes()
                } else {
                    // The split point makes the batch exactly 15 minutes: with 5 minutes collected
                    // and a 30-minute fake, the first 10 minutes close a batch of 15 and the other
                    // 20 become a filler; a remainder under 15 starts the next batch instead.
                    val remainderStartTime = Date(epg.startTime.time + (minItemMinutes - accumulatorLength) * 60_000)
                    val remainderPair = Pair(epg.copy(endTime = remainderStartTime), epg.copy(startTime = remainderStartTime))

                    accumulator.add(remainderPair.first)
                    items.add(BatchEpgItem(accumulator, calculateStartOffset(accumulator.first()), minItemMinutes))
                    if (remainderPair.second.getDurationInMinutes() >= minItemMinutes) {
                        items.add(FillerEpgItem(calculateStartOffset(remainderPair.second), remainderPair.second.getDurationInMinutes()))
                        accumulator = null
                        accumulatorLength = 0
                    } else {
                        accumulator = mutableListOf(remainderPair.second)
                        accumulatorLength = remainderPair.second.getDurationInMinutes()
                    }
                }
                // Closes a batch that the steps above pushed to 15 minutes or more, e.g. 5
                // collected minutes plus a 40-minute show emit a batch of 45.
                if (accumulatorLength >= minItemMinutes) {
                    items.add(BatchEpgItem(accumulator!!, calculateStartOffset(accumulator.first()), accumulatorLength))
                    accumulator = null
                    accumulatorLength = 0
                }
            } else if (epg.getDurationInMinutes() >= minItemMinutes) {
                val item: MultiEpgItem = if (epg.isFake()) {
                    FillerEpgItem(calculateStartOffset(epg), epg.getDurationInMinutes())
                } else {
                    SingleEpgItem(epg, calculateStartOffset(epg), epg.getDurationInMinutes())
                }
                items.add(item)
            } else {
                accumulator = mutableListOf(epg)
                accumulatorLength = epg.getDurationInMinutes()
            }
        }

        // Whatever remains after the last programme is emitted even when it is shorter than 15
        // minutes; a lone programme becomes a plain single or filler item.
        if (accumulator != null) {
            val epg = accumulator.first()
            if (accumulator.size == 1) {
                items.add(if (epg.isFake())
                    FillerEpgItem(calculateStartOffset(epg), epg.getDurationInMinutes())
                else SingleEpgItem(epg, calculateStartOffset(epg), epg.getDurationInMinutes()))
            } else {
                items.add(BatchEpgItem(accumulator, calculateStartOffset(epg), accumulatorLength))
            }
        }

        val summaryDuration = (windowEnd - windowStart) / 60_000
        // When the items add up to the window length or more, the last item is cut so it ends at
        // firstOffset plus the window minutes.
        if (items.sumBy { it.length } >= summaryDuration) {
            items.last().apply {
                length = (summaryDuration - (start - firstOffset)).toInt()
            }
        }

        // Recomputes each length from the start positions so that the items tile without gaps:
        // starts 120, 135 and 180 give the first two items lengths of 15 and 45. This loop can
        // only lengthen the last item, up to the window end.
        items.forEachIndexed { index, multiEpgItem ->
            if (index != items.lastIndex) {
                multiEpgItem.length = items[index + 1].start - multiEpgItem.start
            } else {
                if (multiEpgItem.start + multiEpgItem.length < firstOffset + summaryDuration) {
                    multiEpgItem.length = (firstOffset + summaryDuration).toInt() - multiEpgItem.start
                }
            }
        }
        return items
    }

    companion object
}
