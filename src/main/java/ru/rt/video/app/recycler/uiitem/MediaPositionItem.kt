/*
 * Open list item pairing a MediaPosition with its Extras, so subclasses can extend it.
 */
package ru.rt.video.app.recycler.uiitem

import ru.rt.video.app.networkdata.data.MediaPosition
import ru.rt.video.app.utils.Extras

open class MediaPositionItem(
    val mediaPosition: MediaPosition,
    val extras: Extras
) : UiItem
