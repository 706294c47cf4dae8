/*
 * Bitrate option mobile_min, with its title, menu item and icon resources.
 */
package com.tordaria.zabava.v4.ui.player.data

import com.tordaria.zabava.v4.app4.R

class LOW : MobileBitrate(
    "mobile_min",
    R.string.tv_low_bitrate_option,
    R.id.bitrate_low_menu_item,
    R.drawable.tv_bitrate_low
)
