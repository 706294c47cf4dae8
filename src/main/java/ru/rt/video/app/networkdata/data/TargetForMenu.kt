/*
 * A menu target entry pairing an optional link with a title and type, all nullable.
 */
package ru.rt.video.app.networkdata.data

import ru.rt.video.app.networkdata.data.mediaview.TargetLink

data class TargetForMenu(
    val link: TargetLink?,
    val title: String?,
    val type: String?
)
