/*
 * Schedule row with its own text label, a start and a mutable length.
 */
package ru.rt.video.app.recycler.uiitem

data class TimelineItem(
    val text: String,
    override val start: Int,
    override var length: Int
) : MultiEpgItem()
