/*
 * Autoplay settings choices, each pairing a string resource with a fixed index.
 */
package com.tordaria.zabava.v4.utils

import com.tordaria.zabava.v4.app4.R

enum class AutoPlayMode(val resId: Int, val position: Int) {
    ALWAYS(R.string.settings_autoplay_always, 0),
    WIFI_ONLY(R.string.settings_autoplay_wifi, 1),
    NEVER(R.string.settings_autoplay_never, 2)
}
