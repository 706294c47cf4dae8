/*
 * Bitrate option named mobile_middle, with its title, menu item and icon resources.
 */
package com.tordaria.zabava.v4.ui.player.data

import com.tordaria.zabava.v4.app4.R

class MIDDLE : MobileBitrate(
    "mobile_middle",
    R.string.tv_middle_bitrate_option,
    R.id.bitrate_middle_menu_item,
    R.drawable.tv_bitrate_middle
)
