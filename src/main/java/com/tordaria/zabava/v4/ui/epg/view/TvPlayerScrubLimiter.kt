/*
 * Returns true past the live moment: a current programme that started 600000 ms ago gives true for
 * position 700000 and false for 500000; no epg, or one not current, gives false.
 */
package com.tordaria.zabava.v4.ui.epg.view

import com.tordaria.zabava.v4.ui.player.view.TvPlayerFragment
import ru.rt.video.app.utils.timesync.SyncedTime

/**
 * Stops scrubbing of a live programme past the present moment; positions count from the
 * programme start.
 */
internal class TvPlayerScrubLimiter(
    private val tvPlayerFragment: TvPlayerFragment
) : (Long) -> Boolean {

    override fun invoke(position: Long): Boolean {
        val epg = tvPlayerFragment.epg ?: return false
        return epg.isCurrentEpg() && position > SyncedTime.syncedTimeMillis - epg.startTime.time
    }
}
