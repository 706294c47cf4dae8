/*
 * Logs a missing-data error through Timber at most once per channel id. Reported ids stay in a
 * process-wide set that is never cleared, so repeated gaps for one channel produce a single logged
 * exception.
 */
package com.tordaria.zabava.v4.ui.epg.multi.view.adapter

import com.tordaria.zabava.v4.ui.epg.multi.view.layout.Key
import ru.rt.video.app.networkdata.data.Channel
import timber.log.Timber

object MultiEpgErrorReporter {

    private val reportedChannelIds = mutableSetOf<Int>()

    @JvmStatic
    fun reportMissingData(missingKey: Key, channel: Channel) {
        if (!reportedChannelIds.contains(channel.id)) {
            reportedChannelIds.add(channel.id)
            Timber.e(MissingMultiEpgDataException(missingKey, channel))
        }
    }

    class MissingMultiEpgDataException(
        missingKey: Key,
        channel: Channel
    ) : Exception("Key not found: $missingKey. Adapter is responsible to provide data with no gaps in it! Channel: $channel")
}
