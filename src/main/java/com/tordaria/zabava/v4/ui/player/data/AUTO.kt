/*
 * Bitrate option named mobile_auto, with its title, menu item and icon resources.
 */
package com.tordaria.zabava.v4.ui.player.data

import com.tordaria.zabava.v4.app4.R

class AUTO : MobileBitrate(
    "mobile_auto",
    R.string.tv_auto_bitrate_option,
    R.id.bitrate_auto_menu_item,
    R.drawable.tv_bitrate_auto
)
