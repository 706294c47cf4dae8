package ru.rt.video.app.recycler.uiitem

import ru.rt.video.app.networkdata.data.Epg

/**
 * Construction throws NoSuchElementException if epgs is empty or all placeholders.
 */
data class BatchEpgItem(val epgs: List<Epg>, override val start: Int, override var length: Int) : MultiEpgItem() {
    // First real (non-placeholder) epg of the batch
    val epg = epgs.first { it.id != Epg.FAKE_EPG_ID }
}
