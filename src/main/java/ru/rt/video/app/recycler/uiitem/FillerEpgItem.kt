/*
 * Multi-epg row with only a start and an adjustable length, and no content.
 */
package ru.rt.video.app.recycler.uiitem

data class FillerEpgItem(override val start: Int, override var length: Int) : MultiEpgItem()
