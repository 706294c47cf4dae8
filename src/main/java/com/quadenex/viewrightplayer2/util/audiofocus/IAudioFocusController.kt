/*
 * Binds audio focus handling to an HlsPlayer and later releases it.
 */
package com.quadenex.viewrightplayer2.util.audiofocus

import com.quadenex.viewrightplayer2.services.HlsPlayer

interface IAudioFocusController {
    fun attach(playerWrapper: HlsPlayer)
    fun detach()
}
