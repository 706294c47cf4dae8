/*
 * Progress row whose stable id is -3 for every instance, holding an optional position that
 * defaults to -1.
 */
package ru.rt.video.app.recycler.uiitem

class LoadMoreProgressItem(
    val position: Int = -1
) : UiItem {
    override val stableId: Long
        get() = -3
}
