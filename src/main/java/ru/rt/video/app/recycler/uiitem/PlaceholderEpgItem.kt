/*
 * Schedule row with a start and a mutable length that carries no program.
 */
package ru.rt.video.app.recycler.uiitem

data class PlaceholderEpgItem(
    override val start: Int,
    override var length: Int
) : MultiEpgItem()
