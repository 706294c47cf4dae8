/*
 * Sealed base of the mobile bitrate options; it passes the name to Bitrate and keeps three
 * resource ids for menus.
 */
package com.tordaria.zabava.v4.ui.player.data

import com.quadenex.viewrightplayer2.services.Bitrate

sealed class MobileBitrate(
    name: String,
    titleRes: Int,
    menuItemId: Int,
    iconRes: Int
) : Bitrate(name) {

    val titleRes = titleRes
    val menuItemId = menuItemId
    val iconRes = iconRes
}
