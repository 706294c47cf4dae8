/*
 * Multi-epg row carrying editable text, with start and length fixed at -1.
 */
package ru.rt.video.app.recycler.uiitem

data class CurrentTimeItem(var text: String) : MultiEpgItem() {
    override val start = -1
    override var length = -1
}
