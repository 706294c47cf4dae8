/*
 * Picks the string resource, if any, that explains why a programme cannot be played through DVR on
 * a channel.
 */
package com.tordaria.zabava.utils

import com.tordaria.zabava.R
import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.networkdata.data.Epg

object StreamManagementType {

    fun getBlockReason(channel: Channel): Int? {
        return getBlockReason(channel, null)
    }

    fun getBlockReason(channel: Channel, epg: Epg?): Int? {
        // A message is returned only for a non-blocked channel without OTT DVR and a programme
        // that is not in the future; blocked channels, future programmes and a null epg give null.
        return when {
            channel.isBlocked -> null

            epg != null -> when {
                epg.isFutureEpg() -> null
                channel.isOttDvr -> null
                else -> R.string.ott_dvr_disabled_for_channel
            }

            else -> null
        }
    }
}
