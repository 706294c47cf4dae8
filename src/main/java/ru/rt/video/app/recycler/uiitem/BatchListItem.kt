/*
 * List row holding one Epg and a flag marking whether it is last.
 */
package ru.rt.video.app.recycler.uiitem

import ru.rt.video.app.networkdata.data.Epg

data class BatchListItem(val epg: Epg, val isLastItem: Boolean) : UiItem
