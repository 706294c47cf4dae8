/*
 * Lists the three aspect ratio modes: automatic, 16:9 and 4:3.
 */
package com.quadenex.viewrightplayer2.util

enum class AspectRatioMode {
    ASPECT_RATIO_AUTO,
    ASPECT_RATIO_16_9,
    ASPECT_RATIO_4_3
}
