/*
 * Wraps an Epg entry as a media block item whose only image is its logo.
 */
package ru.rt.video.app.networkdata.data.mediaview

import ru.rt.video.app.networkdata.data.Epg

class MediaBlockEpgItem(val epg: Epg) : MediaBlockBaseItem<Epg>() {

    override val item: Epg
        get() = epg

    override fun getImages(): List<String>? = listOf(epg.logo)
}
