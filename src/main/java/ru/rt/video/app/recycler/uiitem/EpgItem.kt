/*
 * List item for one Epg whose stable id is the epg id; the one-argument constructor adds a default
 * Extras().
 */
package ru.rt.video.app.recycler.uiitem

import ru.rt.video.app.networkdata.data.Epg
import ru.rt.video.app.utils.Extras

data class EpgItem(
    val epg: Epg,
    val extras: Extras
) : UiItem {
    constructor(epg: Epg) : this(epg, Extras())

    override val stableId: Long
        get() = epg.id.toLong()
}
