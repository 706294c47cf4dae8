/*
 * Recoverable fallback error for playback failures that no other player exception matches.
 */
package com.quadenex.viewrightplayer2.util

class DefaultPlaybackException(cause: Throwable?) : PlayerException(cause)
