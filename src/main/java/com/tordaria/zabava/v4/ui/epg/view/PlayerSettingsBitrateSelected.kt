package com.tordaria.zabava.v4.ui.epg.view

import ru.rt.video.app.preferences.MainPreferences

import com.tordaria.zabava.v4.ui.player.data.MobileBitrate
import com.tordaria.zabava.v4.ui.player.view.TvPlayerFragment

class PlayerSettingsBitrateSelected(private val epgFragment: EpgFragment) :
    (MobileBitrate) -> Unit {

    override fun invoke(bitrate: MobileBitrate) {
        val tvPlayerFragment = epgFragment.tvPlayerFragment
        TvPlayerFragment.currentBitrate = bitrate
        tvPlayerFragment.player.setBitrate(bitrate)
        MainPreferences.tvBitrate.set(bitrate.profile)
        val channel = tvPlayerFragment.channel
        val epg = tvPlayerFragment.epg
        // Reload only when a channel and a current or past programme are set; otherwise the new
        // bitrate is just stored for later.
        if (channel != null && epg != null && !epg.isFutureEpg()) {
            tvPlayerFragment.setupPlayerWithChannelAndEpg(epg, channel, false)
            tvPlayerFragment.player.setPlayWhenReady(true)
        }
    }
}
