/*
 * Schedule row that ties one program to a start and a mutable length.
 */
package ru.rt.video.app.recycler.uiitem

import ru.rt.video.app.networkdata.data.Epg

data class SingleEpgItem(
    val epg: Epg,
    override val start: Int,
    override var length: Int
) : MultiEpgItem()
