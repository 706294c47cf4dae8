/*
 * List item wrapping one Target of any type argument.
 */
package ru.rt.video.app.recycler.uiitem

import ru.rt.video.app.networkdata.data.mediaview.Target

data class MediaItemTargetItem(val target: Target<*>) : UiItem
