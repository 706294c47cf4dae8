/*
 * Bitrate option named mobile_high, with its title, menu item and icon resources.
 */
package com.tordaria.zabava.v4.ui.player.data

import com.tordaria.zabava.v4.app4.R

class HIGH : MobileBitrate(
    "mobile_high",
    R.string.tv_high_bitrate_option,
    R.id.bitrate_high_menu_item,
    R.drawable.tv_bitrate_high
)
