/*
 * Non-recoverable error for ViewRight client failures other than code 38.
 */
package com.quadenex.viewrightplayer2.util

class VmxPlayerException(cause: Throwable) : PlayerException(cause, false)
