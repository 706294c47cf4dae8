/*
 * Base for multi-epg rows: a fixed start and a mutable length.
 */
package ru.rt.video.app.recycler.uiitem

abstract class MultiEpgItem : UiItem {
    abstract val start: Int
    abstract var length: Int
}
